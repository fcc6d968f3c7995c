/*
 * Pairs one device id with its feature types; Lombok supplies accessors, equality and toString.
 */
package de.brasara.devicestorageservice.httpapi.dto;

import de.brasara.devicestorageservice.httpapi.type.DeviceFeatureType;

import java.util.List;

import lombok.Data;

@Data
public class DeviceIdWithFeatureList {

    private String idDevice;
    private List<DeviceFeatureType> features;

}
