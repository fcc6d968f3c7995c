package de.brasara.wildlife.inventa.model.device;

import com.fasterxml.jackson.annotation.JsonTypeInfo;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import org.springframework.data.mongodb.core.mapping.Document;

/**
 * {@link Device} which have a version and type.
 */
@Document(collection = "dropOff")
@Data
@EqualsAndHashCode(callSuper=true)
@ToString(callSuper=true)
@JsonTypeInfo(use = JsonTypeInfo.Id.CLASS, include = JsonTypeInfo.As.PROPERTY, property = "_class", defaultImpl = DropOff.class)
public class DropOff extends Device<DeviceType> {

}
