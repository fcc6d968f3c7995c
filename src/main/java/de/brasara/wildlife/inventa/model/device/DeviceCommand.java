/*
 * Pairs a command kind with its payload bytes; both fields start null.
 */
package de.brasara.wildlife.inventa.model.device;

import de.brasara.wildlife.inventa.types.command.DeviceCommandType;

import lombok.Data;

@Data
public class DeviceCommand {
    private DeviceCommandType deviceCommandType;
    private Byte[] data;
}
