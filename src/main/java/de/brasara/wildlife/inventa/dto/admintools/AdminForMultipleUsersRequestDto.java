/*
 * Carries a list of Inventa usernames so one admin request can address several users.
 */
package de.brasara.wildlife.inventa.dto.admintools;

import java.util.List;

import lombok.Data;

@Data
public class AdminForMultipleUsersRequestDto {
    private List<String> inventaUsernames;

    public void setInventaUsernames(List<String> inventaUsernames) {
        this.inventaUsernames = inventaUsernames;
    }
}
