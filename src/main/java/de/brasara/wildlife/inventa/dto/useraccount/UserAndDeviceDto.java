/*
 * Lombok data holder pairing a username with a device id, built empty or from both values.
 */
package de.brasara.wildlife.inventa.dto.useraccount;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class UserAndDeviceDto {

    private String username;

    private Long deviceId;

}
