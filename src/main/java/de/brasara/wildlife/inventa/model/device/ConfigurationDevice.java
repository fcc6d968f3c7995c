/*
 * Maps this device variant onto its own Mongo collection; JSON without a "_class" property still
 * deserializes into this type, and equality includes the inherited Device fields.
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
@Document(collection = "configurationDevice")
@JsonTypeInfo(use = JsonTypeInfo.Id.CLASS, include = JsonTypeInfo.As.PROPERTY, property = "_class",
        defaultImpl = ConfigurationDevice.class)
public class ConfigurationDevice extends Device<DeviceType>{

}
