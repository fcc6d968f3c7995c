package de.brasara.wildlife.inventa.dto.command;

import lombok.Data;

/**
 * This class represents the payload of commands send via coap to devices
 */
@Data
public class CoapRemoteCommandDto {
    private String commandId;
    /**
     * Boxed bytes, so individual entries can be null and the array is not a primitive byte[].
     */
    private Byte[] data;
    private String deviceId;
}
