/*
 * Lombok data holder pairing a command type with its raw string payload.
 */
package de.brasara.devicestorageservice.httpapi.model;

import de.brasara.devicestorageservice.httpapi.type.DeviceCommandType;

import lombok.Data;

@Data
public class DeviceCommand {
    private DeviceCommandType deviceCommandType;
    private String data;
}
