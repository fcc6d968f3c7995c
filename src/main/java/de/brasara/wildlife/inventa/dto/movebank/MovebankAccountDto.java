/*
 * Holds one Movebank username and its devices in a HashSet, which drops devices with equal field
 * values.
 */
package de.brasara.wildlife.inventa.dto.movebank;

import java.util.HashSet;
import java.util.Set;

import lombok.Data;

@Data
public class MovebankAccountDto {
    private String movebankUsername;
    public Set<MovebankDeviceDto> deviceList = new HashSet<>();
}
