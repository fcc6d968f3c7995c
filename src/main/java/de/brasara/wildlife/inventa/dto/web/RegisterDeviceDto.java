/*
 * Lombok @Data bean with a device's identity, display fields and the ComType channel it uses with
 * its comId.
 */
package de.brasara.wildlife.inventa.dto.web;

import de.brasara.wildlife.inventa.types.ComType;
import lombok.Data;

/**
 * DTO for registering devices.
 */
@Data
public class RegisterDeviceDto {
    private Long id;
    private String name;
    private String collarKey;
    private String label;
    private String colorRgbCode;
    private ComType comType;
    private String comId;
}
