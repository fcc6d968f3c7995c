/*
 * Declares the battery type endpoints: add, delete, edit and list all. Writes take a separate
 * BatteryTypeInputDto, while reads and results use BatteryTypeDto. Both write endpoints mark the
 * input @Valid, so Bean Validation runs on the body before the implementation sees it.
 */
package de.brasara.devicestorageservice.httpapi.api;

import static de.brasara.devicestorageservice.httpapi.Static.ADMIN_PERMISSIONS_HEADER;
import static de.brasara.devicestorageservice.httpapi.Static.USER_HEADER;

import de.brasara.devicestorageservice.httpapi.dto.BatteryTypeDto;
import de.brasara.devicestorageservice.httpapi.dto.BatteryTypeInputDto;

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

/**
 * Groups the battery type endpoints under one tag in the generated OpenAPI documentation.
 */
@Tag(name = "Battery Types", description = "API for battery types")
public interface BatteryTypeApi {

    /**
     * Base path for this API. Delete and edit add an id segment to it.
     */
    public static final String PATH = "/battery-types";

    @PostMapping
    BatteryTypeDto addBatteryType(@Parameter(hidden = true) @RequestHeader(USER_HEADER) String userId,
                                  @Parameter(hidden = true) @RequestHeader(ADMIN_PERMISSIONS_HEADER) String adminPermissions,
                                  @Valid @RequestBody BatteryTypeInputDto newBatteryType
    );

    /**
     * Deletes the battery type named in the path and returns it as a BatteryTypeDto.
     */
    @DeleteMapping("/{id}")
    BatteryTypeDto deleteBatteryType(@Parameter(hidden = true) @RequestHeader(USER_HEADER) String userId,
                                     @Parameter(hidden = true) @RequestHeader(ADMIN_PERMISSIONS_HEADER) String adminPermissions,
                                     @PathVariable("id") String id
    );

    /**
     * The id comes from the path and the validated fields from the body. Both are needed, because
     * the input DTO is a different type from the returned one.
     */
    @PutMapping("/{id}")
    BatteryTypeDto editBatteryType(@Parameter(hidden = true) @RequestHeader(USER_HEADER) String userId,
                                   @Parameter(hidden = true) @RequestHeader(ADMIN_PERMISSIONS_HEADER) String adminPermissions,
                                   @PathVariable("id") String id,
                                   @Valid @RequestBody BatteryTypeInputDto battery
    );

    /**
     * Lists all battery types. It takes no filter, only the two headers.
     */
    @GetMapping
    List<BatteryTypeDto> getBatteryTypes(@Parameter(hidden = true) @RequestHeader(USER_HEADER) String userId,
                                         @Parameter(hidden = true) @RequestHeader(ADMIN_PERMISSIONS_HEADER) String adminPermissions
    );

}
