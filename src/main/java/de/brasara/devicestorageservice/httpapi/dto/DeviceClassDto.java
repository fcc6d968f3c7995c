/*
 * Plain data holder whose getters, setters, equals and toString come from Lombok.
 */
package de.brasara.devicestorageservice.httpapi.dto;

import lombok.Data;

/**
 * A device class as the API reads and writes it: id, unique name and unique identifier.
 */
@Data
public class DeviceClassDto {

    private String id;
    private String name;
    private Integer identifier;
}
