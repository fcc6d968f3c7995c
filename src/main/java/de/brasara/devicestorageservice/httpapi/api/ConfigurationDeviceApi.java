/*
 * Specializes the generic device contract for configuration devices, with DeviceRequestDto as the
 * request type and ConfigurationDeviceDto as the response type. It adds no endpoints of its own.
 */
package de.brasara.devicestorageservice.httpapi.api;

import de.brasara.devicestorageservice.httpapi.dto.ConfigurationDeviceDto;
import de.brasara.devicestorageservice.httpapi.dto.DeviceRequestDto;

import io.swagger.v3.oas.annotations.tags.Tag;

@Tag(name = "Configuration Devices", description = "Configuration Device API")
public interface ConfigurationDeviceApi extends AbstractDeviceApi<DeviceRequestDto, ConfigurationDeviceDto> {

    String PATH = "/devices/configuration-devices";

}
