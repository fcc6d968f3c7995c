/*
 * Read-only endpoint that returns the available device features as DeviceFeatureType values rather
 * than DTOs. Its single method takes only the two forwarded headers.
 */
package de.brasara.devicestorageservice.httpapi.api;

import de.brasara.devicestorageservice.httpapi.type.DeviceFeatureType;

import io.swagger.v3.oas.annotations.Parameter;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.List;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestHeader;

@Tag(name = "Device Features", description = "API for device features")
public interface DeviceFeatureApi {

    String PATH = "/device-features";

    /**
     * Returns the type values directly, so their serialized form is exactly what clients receive.
     */
    @GetMapping
    List<DeviceFeatureType> getDeviceFeatures(@Parameter(hidden = true) @RequestHeader("x-forwarded-user") String user,
                                              @Parameter(hidden = true) @RequestHeader("x-forwarded-admin-permissions") String adminPermissions);
}
