/*
 * Mutable holder for a user account's contact data, flags and addresses, with Lombok-generated
 * accessors, equals, hashCode and toString.
 */
package de.brasara.useraccount.httpapi.dto;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class UserAccountDto {

    private Integer    id;

    private String     name;

    private String     firstName;

    private String     lastName;

    private String     email;

    private String     phone;

    private String     organisation;

    private Boolean    newsletter;

    private Boolean    ignoreNotificationLimit;

    /**
     * Starts as an empty list, so new instances return no null here until a setter replaces it.
     */
    private List<UserAddressDto> addressList = new ArrayList<>();
}
