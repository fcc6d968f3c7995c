/*
 * Declares the Spring MVC endpoints for deployments, reached either directly by deployment id or
 * through an animal id or a collar id. Every method takes the x-forwarded-user request header,
 * which is hidden from the generated OpenAPI docs. The header is required by Spring's default, so
 * a request without it is rejected before the method runs. Single-item lookups and changes return
 * one DeploymentDto, while the collection routes and the deployment request route return lists.
 */
package de.brasara.useraccount.httpapi.api;

import de.brasara.useraccount.httpapi.dto.DeploymentDto;

import io.swagger.v3.oas.annotations.Parameter;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.List;

import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PatchMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;

@Tag(name = "Deployments", description = "API for Deployments")
public interface DeploymentApi {

  /**
   * Binds the target animal from the path and the new deployment from the JSON body, so a request
   * must carry both.
   */
  @PostMapping("/animals/{animalId}/deployments")
  public DeploymentDto addDeploymentToAnimal(
      @PathVariable Long animalId,
      @RequestBody DeploymentDto deployment,
      @Parameter(hidden = true) @RequestHeader("x-forwarded-user") String forwardedUser);

  @DeleteMapping("/deployments/{id}")
  public DeploymentDto deleteDeployment(@PathVariable Long id,
                                        @Parameter(hidden = true) @RequestHeader("x-forwarded-user") String forwardedUser);

  /**
   * The active-deployment routes return a single DeploymentDto, unlike the list routes under the
   * same animal or collar prefix.
   */
  @GetMapping("/animals/{animalId}/deployments/active-deployment")
  public DeploymentDto getActiveDeploymentByAnimalId(
      @PathVariable Long animalId,
      @Parameter(hidden = true) @RequestHeader("x-forwarded-user") String forwardedUser);

  @GetMapping("/collars/{collarId}/deployments/active-deployment")
  public DeploymentDto getActiveDeploymentByCollarId(
      @PathVariable Long collarId,
      @Parameter(hidden = true) @RequestHeader("x-forwarded-user") String forwardedUser);

  @GetMapping("/deployments")
  public List<DeploymentDto> getAllDeployments(
                                               @Parameter(hidden = true) @RequestHeader("x-forwarded-user") String forwardedUser);

  @GetMapping("/deployments/{id}")
  public DeploymentDto getDeploymentById(@PathVariable Long id,
      @Parameter(hidden = true) @RequestHeader("x-forwarded-user") String forwardedUser);

  @GetMapping("/animals/{animalId}/deployments")
  public List<DeploymentDto> getDeploymentsByAnimalId(
          @PathVariable Long animalId,
          @Parameter(hidden = true) @RequestHeader("x-forwarded-user") String forwardedUser);

  @GetMapping("/collars/{collarId}/deployments")
  public List<DeploymentDto> getDeploymentsByCollarId(
      @PathVariable Long collarId,
      @Parameter(hidden = true) @RequestHeader("x-forwarded-user") String forwardedUser);

  /**
   * PATCH here and PUT below share the same path and take the body before the id; Spring binds by
   * annotation, so argument order does not affect request matching.
   */
  @PatchMapping("/deployments/{id}")
  public DeploymentDto patchDeployment(
      @RequestBody DeploymentDto deployment,
      @PathVariable Long id,
      @Parameter(hidden = true) @RequestHeader("x-forwarded-user") String forwardedUser);

  /**
   * Unlike the plain add route, this POST returns a list of DeploymentDto for a single request
   * body.
   */
  @PostMapping("/animals/{animalId}/deployments/request-for-deployment")
  public List<DeploymentDto> requestForDeploymentByAnimalId(
          @PathVariable Long animalId,
          @RequestBody DeploymentDto deployment,
          @Parameter(hidden = true) @RequestHeader("x-forwarded-user") String forwardedUser);

  @PutMapping("/deployments/{id}")
  public DeploymentDto updateDeployment(
          @RequestBody DeploymentDto deployment,
          @PathVariable Long id,
          @Parameter(hidden = true) @RequestHeader("x-forwarded-user") String forwardedUser);

}
