/*
 * Declares the HTTP contract for creating, editing, deleting and listing housing types as a Spring
 * MVC interface, whose mapping annotations are inherited by any controller that implements it.
 * Every operation reads the caller from the x-forwarded-user header and the admin permissions from
 * the x-forwarded-admin-permissions header. Both headers are hidden from the generated OpenAPI
 * docs. Create and edit take the same input type and check it before the method runs, and every
 * operation answers with a full housing type or a list of them.
 */
package de.brasara.devicestorageservice.httpapi.api;

import de.brasara.devicestorageservice.httpapi.dto.HousingTypeDto;
import de.brasara.devicestorageservice.httpapi.dto.HousingTypeInputDto;

import io.swagger.v3.oas.annotations.Parameter;
import io.swagger.v3.oas.annotations.tags.Tag;

import jakarta.validation.Valid;

import java.util.List;

import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;

@Tag(name = "Housing Types", description = "API for housing types")
public interface HousingTypeApi {

    /**
     * The mapping annotations below hold only the part after this prefix, so the edit route is
     * /housing-types/{id} once the prefix is applied.
     */
    String PATH = "/housing-types";

    @PostMapping
    HousingTypeDto addHousingType(@Parameter(hidden = true) @RequestHeader("x-forwarded-user") String user,
                                  @Parameter(hidden = true) @RequestHeader("x-forwarded-admin-permissions") String adminPermissions,
                                  @RequestBody @Valid HousingTypeInputDto housingTypeInputDto);

    @DeleteMapping("/{id}")
    HousingTypeDto deleteHousingType(@Parameter(hidden = true) @RequestHeader("x-forwarded-user") String user,
                                     @Parameter(hidden = true) @RequestHeader("x-forwarded-admin-permissions") String adminPermissions,
                                     @PathVariable("id") String id);

    /**
     * The path id names the housing type to change, and the body carries the new values in the
     * same validated shape used for creation.
     */
    @PutMapping("/{id}")
    HousingTypeDto editHousingType(@Parameter(hidden = true) @RequestHeader("x-forwarded-user") String user,
                                   @Parameter(hidden = true) @RequestHeader("x-forwarded-admin-permissions") String adminPermissions,
                                   @PathVariable("id") String id,
                                   @RequestBody @Valid HousingTypeInputDto housingTypeInputDto);

    /**
     * There are no filter parameters. Both headers are required by default, so a request missing
     * either one fails with 400 before it reaches the implementation.
     */
    @GetMapping
    List<HousingTypeDto> getHousingTypes(@Parameter(hidden = true) @RequestHeader("x-forwarded-user") String user,
                                         @Parameter(hidden = true) @RequestHeader("x-forwarded-admin-permissions") String adminPermissions);
}
