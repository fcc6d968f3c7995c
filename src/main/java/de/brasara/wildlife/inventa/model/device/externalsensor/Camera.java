/*
 * Camera device stored in its own MongoDB collection, typed by CameraType through Device's type
 * parameter.
 */
package de.brasara.wildlife.inventa.model.device.externalsensor;

import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeInfo.As;
import com.fasterxml.jackson.annotation.JsonTypeInfo.Id;

import de.brasara.wildlife.inventa.model.device.Device;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import org.springframework.data.mongodb.core.mapping.Document;

/**
 * In JSON the _class property names the concrete class, and input without it is read as a Camera.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@JsonTypeInfo(
        use = Id.CLASS,
        include = As.PROPERTY,
        property = "_class",
        defaultImpl = Camera.class)
@Document(collection = "camera")
public class Camera extends Device<CameraType> {

}
