/*
 * Declares the battery endpoints: adding, editing, fetching one by id and fetching several by id.
 * Edit and add share the base path and differ only in HTTP method. The forwarded user and
 * admin-permission headers are required on every call and hidden from the docs.
 */
package de.brasara.devicestorageservice.httpapi.api;

import static de.brasara.devicestorageservice.httpapi.Static.ADMIN_PERMISSIONS_HEADER;
import static de.brasara.devicestorageservice.httpapi.Static.USER_HEADER;

import de.brasara.devicestorageservice.httpapi.dto.BatteryDto;

import io.swagger.v3.oas.annotations.Parameter;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.List;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;

/**
 * Groups the battery endpoints under one tag in the generated OpenAPI documentation.
 */
@Tag(name = "Batteries", description = "API for batteries")
public interface BatteryApi {

    /**
     * Base path for this API. The mapping annotations hold only the parts after it.
     */
    public static final String PATH = "/battery";

    /**
     * Adds the battery from the body and returns a BatteryDto for it.
     */
    @PostMapping
    BatteryDto addBattery(@Parameter(hidden = true) @RequestHeader(USER_HEADER) String userId,
                          @Parameter(hidden = true) @RequestHeader(ADMIN_PERMISSIONS_HEADER) String adminPermissions,
                          @RequestBody BatteryDto newBattery
    );

    /**
     * PUT on the base path with no id in the URL, so the battery to change can only be identified
     * from the body, unlike battery types, which take the id from the path.
     */
    @PutMapping
    BatteryDto editBattery(@Parameter(hidden = true) @RequestHeader(USER_HEADER) String userId,
                           @Parameter(hidden = true) @RequestHeader(ADMIN_PERMISSIONS_HEADER) String adminPermissions,
                           @RequestBody BatteryDto battery
    );

    /**
     * Bulk fetch by ids. POST lets the id list be a JSON body.
     */
    @PostMapping("/get-by-ids")
    List<BatteryDto> getBatteriesByIds(@Parameter(hidden = true) @RequestHeader(USER_HEADER) String userId,
                                       @Parameter(hidden = true) @RequestHeader(ADMIN_PERMISSIONS_HEADER) String adminPermissions, @RequestBody List<String> batteryIds
    );

    /**
     * Fetches a single battery by the id in the path.
     */
    @GetMapping("/{id}")
    BatteryDto getBattery(@Parameter(hidden = true) @RequestHeader(USER_HEADER) String userId,
                          @Parameter(hidden = true) @RequestHeader(ADMIN_PERMISSIONS_HEADER) String adminPermissions,
                          @PathVariable("id") String id
    );

}
