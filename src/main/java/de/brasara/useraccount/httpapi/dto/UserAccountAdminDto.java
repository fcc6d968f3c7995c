/*
 * Carries one user account for admin views: contact details, counts of owned collars, traps,
 * animals and their groups, and linked addresses.
 */
package de.brasara.useraccount.httpapi.dto;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class UserAccountAdminDto {

    private Integer addressId;

    private Integer id;

    private String email;

    private String name;

    private String firstName;

    private String lastName;

    private String initials;

    private String organisation;

    private String phone;

    /**
     * A primitive boolean, so it is false when the no-argument constructor is used rather than
     * null.
     */
    private boolean ignoreNotificationLimit;

    private Integer collars;

    private Integer collarGroups;

    private Integer traps;

    private Integer trapGroups;

    private Integer animals;

    private Integer animalGroups;

    private String movebankAccount;

    /**
     * Starts as an empty list with the no-argument constructor; the all-arguments constructor
     * replaces it with whatever is passed, null included.
     */
    private List<UserAddressDto> addressList = new ArrayList<>();

    private Boolean usedAndroid;
    private Boolean usedIos;

}
