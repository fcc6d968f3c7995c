/*
 * ExternalSensor model extended with a collar reference for admin tooling.
 */
package de.brasara.wildlife.inventa.dto.admintools;

import com.fasterxml.jackson.annotation.JsonTypeInfo;

import de.brasara.wildlife.inventa.model.device.externalsensor.ExternalSensor;
import de.brasara.wildlife.inventa.model.device.longrange.Collar;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * Type information travels in "_class" as the class name; when it is missing, Jackson reads this
 * class. Equality includes the inherited sensor fields.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@JsonTypeInfo(use = JsonTypeInfo.Id.CLASS, include = JsonTypeInfo.As.PROPERTY, property = "_class", defaultImpl = AdminExternalSensorDto.class)
public class AdminExternalSensorDto extends ExternalSensor {
    private Collar collar;

    public void setCollar(Collar collar) {
        this.collar = collar;
    }
}
