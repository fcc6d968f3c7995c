package de.brasara.devicestorageservice.httpapi.dto;

import de.brasara.devicestorageservice.httpapi.model.RemoteCommandUiConfig;

import lombok.Data;

/**
 * One DeviceCommandType as the API lists it: the constant name and its values.
 */
@Data
public class DeviceCommandTypeDto {

    private String name;
    private byte byteValue;
    private int dataByteLength;
    private RemoteCommandUiConfig remoteCommandUiConfig;
}
