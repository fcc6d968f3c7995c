/*
 * Hardware-version payload tied to one device type; equality and toString also include the
 * inherited fields.
 */
package de.brasara.devicestorageservice.httpapi.dto;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.NonNull;
import lombok.ToString;

@NoArgsConstructor
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
@Data
public class BootloaderVersionDto extends HardwareVersionDto {
    /**
     * The generated setter rejects null.
     */
    @NonNull
    private String deviceTypeId;
}
