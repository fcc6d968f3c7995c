/*
 * User animal API with AnimalDto as both the read type and the registration type. It adds one
 * lookup that returns the collar currently tied to an animal. The animal id comes from the path
 * and the login from the forwarded user header.
 */
package de.brasara.useraccount.httpapi.api;

import de.brasara.useraccount.httpapi.dto.AnimalDto;
import de.brasara.useraccount.httpapi.dto.CollarDto;

import io.swagger.v3.oas.annotations.Parameter;
import io.swagger.v3.oas.annotations.tags.Tag;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestHeader;

@Tag(name = "Animals", description = "API for Animals and Animal Groups")
public interface AnimalApi extends AbstractGroupableShareableApi<AnimalDto, AnimalDto> {
    String PATH = "/animals";

    @GetMapping("/{animalId}/current-collar")
    CollarDto getCurrentCollarByAnimalId(@PathVariable Long animalId, @Parameter(hidden = true) @RequestHeader("x-forwarded-user") String loginName);
}
