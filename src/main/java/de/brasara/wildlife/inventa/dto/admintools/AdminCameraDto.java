/*
 * Camera model plus the collars linked to it, exchanged with admin tooling as one JSON object.
 */
package de.brasara.wildlife.inventa.dto.admintools;

import com.fasterxml.jackson.annotation.JsonTypeInfo;

import de.brasara.wildlife.inventa.model.device.externalsensor.Camera;
import de.brasara.wildlife.inventa.model.device.longrange.Collar;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * Jackson stores the concrete class name in "_class"; payloads without it deserialize as this
 * class.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@JsonTypeInfo(use = JsonTypeInfo.Id.CLASS, include = JsonTypeInfo.As.PROPERTY, property = "_class", defaultImpl = AdminCameraDto.class)
public class AdminCameraDto extends Camera {
    private List<Collar> collars;

    public void setCollars(List<Collar> collars) {
        this.collars = collars;
    }
}
