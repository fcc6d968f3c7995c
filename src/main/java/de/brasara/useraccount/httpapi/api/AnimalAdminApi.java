/*
 * Admin animal API that fixes the generic DTO to AnimalDto and keeps its base path in PATH.
 */
package de.brasara.useraccount.httpapi.api;

import de.brasara.useraccount.httpapi.dto.AnimalDto;

import io.swagger.v3.oas.annotations.tags.Tag;

@Tag(name = "Animals", description = "API for Animals and Animal Groups")
public interface AnimalAdminApi extends AbstractAdminGroupableShareableApi<AnimalDto> {
    String PATH = "/admin/animals";
}
