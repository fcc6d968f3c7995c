/*
 * Holds the input for adding a device type, with Jakarta Bean Validation constraints that reject a
 * blank name, device class id or customer name, a missing identifier, id-pool setting or
 * communication type, and an identifier outside 1 to 255. Configuration options and camera fields
 * carry no constraints, so they may be null.
 */
package de.brasara.devicestorageservice.httpapi.dto;

import de.brasara.devicestorageservice.httpapi.model.CameraFormat;
import de.brasara.devicestorageservice.httpapi.type.ComType;
import de.brasara.devicestorageservice.httpapi.type.ConfigurationOption;
import de.brasara.devicestorageservice.httpapi.type.DeviceClassWithOwnIdPool;

import jakarta.validation.constraints.Max;
import jakarta.validation.constraints.Min;
import jakarta.validation.constraints.NotBlank;
import jakarta.validation.constraints.NotNull;

import java.util.List;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class DeviceTypeAddDto {

    @NotBlank
    private String name;

    @NotNull
    @Min(1) // identifiers must be greater than 0
    @Max(255) // identifiers must not be greater than 255
    private Integer identifier;

    @NotBlank
    private String deviceClassId;

    // optional configuration options
    private List<ConfigurationOption> configurationOptions;

    @NotNull
    private DeviceClassWithOwnIdPool deviceClassWithOwnIdPool;

    @NotNull
    private ComType comType;

    @NotBlank
    private String customerName;

    // optional properties
    private Integer minCameraId;
    private Integer maxCameraId;
    private List<CameraFormat> cameraFormats;
}
