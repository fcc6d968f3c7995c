/*
 * API form of a data logger; it adds nothing to DeviceDto except its own JSON type tag.
 */
package de.brasara.devicestorageservice.httpapi.dto;

import com.fasterxml.jackson.annotation.JsonTypeInfo;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * The _class property carries the fully qualified class name, and JSON without it is read as this
 * class.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@JsonTypeInfo(use = JsonTypeInfo.Id.CLASS, include = JsonTypeInfo.As.PROPERTY, property = "_class", defaultImpl = DataLoggerDto.class)
public class DataLoggerDto extends DeviceDto {

}
