/*
 * Gives admins create, edit, read, bulk-read and remove operations on parameters. Every operation
 * takes the same ParameterDto shape for both its input and its output, and every one needs the
 * forwarded user and admin-permissions headers. Single-item routes name the parameter by a string
 * id in the path. The bulk read takes its ids in a request body instead of the URL.
 */
package de.brasara.devicestorageservice.httpapi.api;

import de.brasara.devicestorageservice.httpapi.dto.ParameterDto;

import io.swagger.v3.oas.annotations.Parameter;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.List;

import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;

@Tag(name = "Parameters Admin", description = "Admin API for parameters")
public interface ParameterAdminApi {

    String PATH = "/parameters";

    @PostMapping
    ParameterDto addParameter(@Parameter(hidden = true) @RequestHeader("x-forwarded-user") String user,
                              @Parameter(hidden = true) @RequestHeader("x-forwarded-admin-permissions") String adminPermissions,
                              @RequestBody ParameterDto parameterDto);

    /**
     * The target is named by the path id, while the body holds a whole ParameterDto.
     */
    @PutMapping("/{id}")
    ParameterDto editParameter(@Parameter(hidden = true) @RequestHeader("x-forwarded-user") String user,
                               @Parameter(hidden = true) @RequestHeader("x-forwarded-admin-permissions") String adminPermissions,
                               @PathVariable("id") String id,
                               @RequestBody ParameterDto parameterDto);

    @GetMapping("/{id}")
    ParameterDto getParameter(@Parameter(hidden = true) @RequestHeader("x-forwarded-user") String user,
                              @Parameter(hidden = true) @RequestHeader("x-forwarded-admin-permissions") String adminPermissions,
                              @PathVariable("id") String id);

    @GetMapping
    List<ParameterDto> getParameters(@Parameter(hidden = true) @RequestHeader("x-forwarded-user") String user,
                                     @Parameter(hidden = true) @RequestHeader("x-forwarded-admin-permissions") String adminPermissions);

    /**
     * This is POST with the ids in a JSON array body, not GET with query values. An empty array
     * binds to an empty list.
     */
    @PostMapping("/get")
    List<ParameterDto> getParametersByIds(@Parameter(hidden = true) @RequestHeader("x-forwarded-user") String user,
                                          @Parameter(hidden = true) @RequestHeader("x-forwarded-admin-permissions") String adminPermissions,
                                          @RequestBody List<String> ids);

    /**
     * Answers with a ParameterDto body, not an empty response.
     */
    @DeleteMapping("/{id}")
    ParameterDto removeParameter(@Parameter(hidden = true) @RequestHeader("x-forwarded-user") String user,
                                 @Parameter(hidden = true) @RequestHeader("x-forwarded-admin-permissions") String adminPermissions,
                                 @PathVariable("id") String id);
}
