/*
 * Lists, creates and edits device classes. Listing needs only the forwarded user header, while
 * creating and editing also require the admin-permissions header.
 */
package de.brasara.devicestorageservice.httpapi.api;

import de.brasara.devicestorageservice.httpapi.dto.DeviceClassDto;

import io.swagger.v3.oas.annotations.Parameter;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.List;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;

@Tag(name = "Device Classes", description = "API for device classes")
public interface DeviceClassApi {

    String PATH = "/device-classes";

    /**
     * Takes no admin-permissions header, unlike the two write methods below.
     */
    @GetMapping()
    List<DeviceClassDto> getDeviceClasses(@Parameter(hidden = true) @RequestHeader("x-forwarded-user") String user);

    @PostMapping()
    DeviceClassDto addDeviceClass(@Parameter(hidden = true) @RequestHeader("x-forwarded-user") String user,
                           @Parameter(hidden = true) @RequestHeader("x-forwarded-admin-permissions") String adminPermissions,
                                  @RequestBody DeviceClassDto deviceClassDto);

    /**
     * The target id comes from the path, separately from the DTO in the body.
     */
    @PutMapping("/{deviceClassId}")
    DeviceClassDto editDeviceClass(@Parameter(hidden = true) @RequestHeader("x-forwarded-user") String user,
                                   @Parameter(hidden = true) @RequestHeader("x-forwarded-admin-permissions") String adminPermissions,
                                   @PathVariable("deviceClassId") String deviceClassId, @RequestBody DeviceClassDto deviceClassDto);
}
