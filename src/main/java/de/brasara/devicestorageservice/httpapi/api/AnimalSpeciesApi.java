/*
 * Declares the animal species endpoints: listing all species, fetching chosen ones by id, and
 * adding one. Every method receives the forwarded user and admin-permission headers as hidden
 * parameters, as the device APIs do.
 */
package de.brasara.devicestorageservice.httpapi.api;

import static de.brasara.devicestorageservice.httpapi.Static.ADMIN_PERMISSIONS_HEADER;
import static de.brasara.devicestorageservice.httpapi.Static.USER_HEADER;

import de.brasara.devicestorageservice.httpapi.dto.AnimalSpeciesDto;

import io.swagger.v3.oas.annotations.Parameter;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.List;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;

/**
 * Groups these endpoints under one tag in the generated OpenAPI documentation.
 */
@Tag(name = "Animal Species", description = "API for animal species")
public interface AnimalSpeciesApi {

    /**
     * Base path for this API. The mapping annotations below hold only relative paths.
     */
    public static final String PATH = "/animal-species";

    @GetMapping
    public List<AnimalSpeciesDto> get(@Parameter(hidden = true) @RequestHeader(USER_HEADER) String userId,
                                      @Parameter(hidden = true) @RequestHeader(ADMIN_PERMISSIONS_HEADER) String adminPermissions
    );

    /**
     * Lookup by ids is a POST, so the id list can be sent as a JSON body.
     */
    @PostMapping("/get-by-ids")
    List<AnimalSpeciesDto> getByIds(@Parameter(hidden = true) @RequestHeader(USER_HEADER) String userId,
                                    @Parameter(hidden = true) @RequestHeader(ADMIN_PERMISSIONS_HEADER) String adminPermissions, @RequestBody List<String> ids
    );

    /**
     * Adds the species given in the body and returns a species DTO.
     */
    @PostMapping()
    AnimalSpeciesDto add(@Parameter(hidden = true) @RequestHeader(USER_HEADER) String userId,
                         @Parameter(hidden = true) @RequestHeader(ADMIN_PERMISSIONS_HEADER) String adminPermissions, @RequestBody AnimalSpeciesDto species
    );
}
