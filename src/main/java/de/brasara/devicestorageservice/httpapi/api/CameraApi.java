/*
 * Binds the shared device endpoints to cameras, using the plain DeviceRequestDto as filter and
 * CameraDto as result, with no endpoints of its own.
 */
package de.brasara.devicestorageservice.httpapi.api;

import de.brasara.devicestorageservice.httpapi.dto.CameraDto;
import de.brasara.devicestorageservice.httpapi.dto.DeviceRequestDto;

import io.swagger.v3.oas.annotations.tags.Tag;

/**
 * API for camera devices.
 */
@Tag(name = "Cameras", description = "Camera API")
public interface CameraApi extends AbstractDeviceApi<DeviceRequestDto, CameraDto> {

    public static final String PATH = "/devices/cameras";
}
