/*
 * Carries a device type outward as a plain data holder. Lombok's @Data generates the accessors,
 * equals, hashCode and toString from all twelve fields, so any field added here also changes
 * equality and the logged form.
 */
package de.brasara.devicestorageservice.httpapi.dto;

import de.brasara.devicestorageservice.httpapi.model.CameraFormat;
import de.brasara.devicestorageservice.httpapi.model.DeviceTypeParameterConfig;
import de.brasara.devicestorageservice.httpapi.type.ComType;
import de.brasara.devicestorageservice.httpapi.type.ConfigurationOption;
import de.brasara.devicestorageservice.httpapi.type.DeviceClassWithOwnIdPool;

import lombok.Data;

import java.util.List;

@Data
public class DeviceTypeDto {
    private String id;
    private String name;
    private Integer identifier;
    private String deviceClassId;
    private List<DeviceTypeParameterConfig> availableParameters;
    private List<ConfigurationOption> configurationOptions;
    private DeviceClassWithOwnIdPool deviceClassWithOwnIdPool;
    private ComType comType;
    private String customerName;
    /**
     * These are boxed Integers, so a device type without camera bounds keeps null here rather than
     * 0.
     */
    private Integer minCameraId;
    private Integer maxCameraId;
    private List<CameraFormat> cameraFormats;
}
