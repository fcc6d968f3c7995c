/*
 * Specializes AbstractDeviceApi for external sensors, taking DeviceRequestDto and returning
 * ExternalSensorDto. It declares no extra endpoints.
 */
package de.brasara.devicestorageservice.httpapi.api;

import de.brasara.devicestorageservice.httpapi.dto.DeviceRequestDto;
import de.brasara.devicestorageservice.httpapi.dto.ExternalSensorDto;

import io.swagger.v3.oas.annotations.tags.Tag;

@Tag(name = "External Sensors", description = "External Sensor API")
public interface ExternalSensorApi extends AbstractDeviceApi<DeviceRequestDto, ExternalSensorDto> {

    String PATH = "/devices/external-sensors";

}
