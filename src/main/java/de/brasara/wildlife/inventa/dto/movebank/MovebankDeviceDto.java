/*
 * Upload state for one device: the counters start at zero and forwardData starts false until set.
 */
package de.brasara.wildlife.inventa.dto.movebank;

import java.time.Instant;

import lombok.Data;

@Data
public class MovebankDeviceDto {
    private Integer idDevice;
    private Instant creationTimestamp;
    private Long highestUploadId = 0L;
    private Boolean forwardData = false;
    private Integer uploadedDataCount = 0;
}
