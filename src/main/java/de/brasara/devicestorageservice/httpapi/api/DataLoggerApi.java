/*
 * Binds the generic device contract to data loggers, taking DeviceRequestDto and returning
 * DataLoggerDto. All endpoints come from AbstractDeviceApi.
 */
package de.brasara.devicestorageservice.httpapi.api;

import de.brasara.devicestorageservice.httpapi.dto.DataLoggerDto;
import de.brasara.devicestorageservice.httpapi.dto.DeviceRequestDto;

import io.swagger.v3.oas.annotations.tags.Tag;

@Tag(name = "Data Loggers", description = "Data Logger API")
public interface DataLoggerApi extends AbstractDeviceApi<DeviceRequestDto, DataLoggerDto> {

    String PATH = "/devices/data-loggers";

}
