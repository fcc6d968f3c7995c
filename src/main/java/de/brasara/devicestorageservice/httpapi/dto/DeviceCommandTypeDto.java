package de.brasara.devicestorageservice.httpapi.dto;

import lombok.Data;

/**
 * One DeviceCommandType as the API lists it.
 */
@Data
public class DeviceCommandTypeDto {

}
