/*
 * Device type for collars that references the CollarClass document it belongs to and inherits
 * everything else from DeviceType.
 */
package de.brasara.wildlife.inventa.model.device.longrange;

import de.brasara.wildlife.inventa.model.device.DeviceType;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NonNull;
import lombok.Setter;
import lombok.ToString;

import org.springframework.data.mongodb.core.mapping.DBRef;

@Getter
@Setter
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
public class CollarType extends DeviceType {

    /**
     * The Lombok setter throws on null, so every CollarType needs a class.
     */
    @NonNull
    @DBRef
    private CollarClass collarClass;
}
