/*
 * Read-only endpoint that lists device command types as DTOs. Its single method takes both
 * forwarded headers and no other parameters.
 */
package de.brasara.devicestorageservice.httpapi.api;

import de.brasara.devicestorageservice.httpapi.dto.DeviceCommandTypeDto;

import io.swagger.v3.oas.annotations.Parameter;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.List;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestHeader;

@Tag(name = "Device Command Types", description = "API for Device Command Types")
public interface DeviceCommandTypeApi {

    String PATH = "/device-command-types";

    /**
     * Mapped to the base path with no sub-path and no query parameters.
     */
    @GetMapping
    List<DeviceCommandTypeDto> getDeviceCommandTypes(@Parameter(hidden = true) @RequestHeader("x-forwarded-user") String user,
                                                     @Parameter(hidden = true) @RequestHeader("x-forwarded-admin-permissions") String adminPermissions);
}
