/*
 * Pairs a device, an animal and a UTC time window, with Lombok accessors.
 */
package de.brasara.wildlife.inventa.dto.dataRequest;

import java.time.Instant;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The all-args constructor takes its arguments in field declaration order.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class DeviceWithDeploymentDto {
    private Integer deviceId;
    private Integer animalId;
    private Instant afterUTC;
    private Instant beforeUTC;

}
