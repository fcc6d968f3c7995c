/*
 * Admin summary of one user account, with contact details, collar, animal and group counts, and a
 * Movebank account.
 */
package de.brasara.wildlife.inventa.dto.admintools;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class AdminUserAccountDto {
    private Long id;
    private String email;
    private String name;
    private String organisation;
    private String phone;
    /**
     * As a primitive it reads false when unset, while the Integer counts below can be null.
     */
    private boolean ignoreNotificationLimit;
    private Integer collars;
    private Integer collarGroups;
    private Integer animals;
    private Integer animalGroups;
    private String movebankAccount;
}
