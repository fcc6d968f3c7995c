/*
 * Holds the fields a client may send for a device type. It has no id, identifier, device class or
 * parameter list, so those cannot be set through it.
 */
package de.brasara.devicestorageservice.httpapi.dto;

import de.brasara.devicestorageservice.httpapi.model.CameraFormat;
import de.brasara.devicestorageservice.httpapi.type.ComType;
import de.brasara.devicestorageservice.httpapi.type.ConfigurationOption;

import jakarta.validation.constraints.NotBlank;
import jakarta.validation.constraints.NotNull;

import lombok.Data;

import java.util.List;

@Data
public class DeviceTypeEditDto {
    @NotBlank
    private String name;
    private List<ConfigurationOption> configurationOptions;
    @NotNull
    private ComType comType;
    @NotBlank
    private String customerName;
    private Integer minCameraId;
    private Integer maxCameraId;
    private List<CameraFormat> cameraFormats;
}
