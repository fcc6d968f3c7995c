/*
 * Abstract base that adds communication settings to a device whose type is T: the current comId
 * with its ComType and ComProvider, plus other ids.
 */
package de.brasara.wildlife.inventa.model.device.longrange;

import de.brasara.wildlife.inventa.model.device.Device;
import de.brasara.wildlife.inventa.model.device.DeviceType;
import de.brasara.wildlife.inventa.types.ComProvider;
import de.brasara.wildlife.inventa.types.ComType;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
@Data
public abstract class LongRangeDevice<T extends DeviceType> extends Device<T> {

    private ComType comType;

    private String comId;

    private List<String> inactiveComIds;

    /**
     * The initializer makes this default to false when a stored document lacks the field.
     */
    private boolean knownToSendBrokenMessages = false;

    private ComProvider comProvider;

}
