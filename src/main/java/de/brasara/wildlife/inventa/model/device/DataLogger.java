/*
 * Device subtype stored in the dataLogger collection and typed by a plain DeviceType; when
 * incoming JSON carries no "_class" property, Jackson falls back to building a DataLogger.
 */
package de.brasara.wildlife.inventa.model.device;

import com.fasterxml.jackson.annotation.JsonTypeInfo;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import org.springframework.data.mongodb.core.mapping.Document;

@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@Document(collection = "dataLogger")
@JsonTypeInfo(use = JsonTypeInfo.Id.CLASS, include = JsonTypeInfo.As.PROPERTY, property = "_class", defaultImpl =
        DataLogger.class)
public class DataLogger extends Device<DeviceType>{
}
