/*
 * Adds availableForDevices to a device type parameter configuration.
 */
package de.brasara.devicestorageservice.httpapi.dto;

import de.brasara.devicestorageservice.httpapi.model.DeviceTypeParameterConfig;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.util.Set;

@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class DeviceTypeParameterConfigWithAvailableListDto extends DeviceTypeParameterConfig {
    /**
     * A Set, so duplicate strings collapse into one entry.
     */
    private Set<String> availableForDevices;
}
