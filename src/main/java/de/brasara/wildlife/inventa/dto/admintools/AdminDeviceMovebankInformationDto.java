/*
 * Pairs a Movebank account name with an Inventa username, with Lombok getters, equals, hashCode
 * and toString.
 */
package de.brasara.wildlife.inventa.dto.admintools;

import lombok.Data;

@Data
public class AdminDeviceMovebankInformationDto {
    private String movebankUsername;
    private String inventaUsername;

    public void setInventaUsername(String inventaUsername) {
        this.inventaUsername = inventaUsername;
    }

    public void setMovebankUsername(String movebankUsername) {
        this.movebankUsername = movebankUsername;
    }
}
