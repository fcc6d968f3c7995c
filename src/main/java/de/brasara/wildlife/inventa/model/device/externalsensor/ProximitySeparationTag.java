/*
 * External sensor adding no fields; it differs from ExternalSensor only by the class name written
 * into _class.
 */
package de.brasara.wildlife.inventa.model.device.externalsensor;

import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeInfo.As;
import com.fasterxml.jackson.annotation.JsonTypeInfo.Id;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * With its own defaultImpl, JSON lacking _class, when read as this type, yields a
 * ProximitySeparationTag.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@JsonTypeInfo(
        use = Id.CLASS,
        include = As.PROPERTY,
        property = "_class",
        defaultImpl = ProximitySeparationTag.class)
public class ProximitySeparationTag extends ExternalSensor {

}
