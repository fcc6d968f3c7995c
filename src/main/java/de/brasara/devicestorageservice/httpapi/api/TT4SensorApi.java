/*
 * Declares no methods of its own. It takes the device endpoints of AbstractDeviceApi with
 * DeviceRequestDto as input and TT4SensorDto as the result, and adds its own base path.
 */
package de.brasara.devicestorageservice.httpapi.api;

import de.brasara.devicestorageservice.httpapi.dto.DeviceRequestDto;
import de.brasara.devicestorageservice.httpapi.dto.TT4SensorDto;

import io.swagger.v3.oas.annotations.tags.Tag;

@Tag(name = "TT4 Sensors", description = "TT4 Sensor API")
public interface TT4SensorApi extends AbstractDeviceApi<DeviceRequestDto, TT4SensorDto> {

    String PATH = "/devices/tt4-sensors";
}
