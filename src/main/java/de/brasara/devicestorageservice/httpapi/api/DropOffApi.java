/*
 * Binds the generic device contract to drop-offs, taking DeviceRequestDto and returning
 * DropOffDto, and adds no endpoints.
 */
package de.brasara.devicestorageservice.httpapi.api;

import de.brasara.devicestorageservice.httpapi.dto.DeviceRequestDto;
import de.brasara.devicestorageservice.httpapi.dto.DropOffDto;

import io.swagger.v3.oas.annotations.tags.Tag;

@Tag(name = "Drop Offs", description = "Drop Off API")
public interface DropOffApi extends AbstractDeviceApi<DeviceRequestDto, DropOffDto> {

    String PATH = "/devices/drop-offs";

}
