/*
 * Mutable holder for one address and its contact and tax fields, with accessors and value equality
 * generated by Lombok.
 */
package de.brasara.useraccount.httpapi.dto;

import lombok.Data;

@Data
public class UserAddressDto {

    /**
     * Boxed types here and below stay null when unset, unlike primitive defaults.
     */
    private Integer id;

    private String firstName;
    private String lastName;
    private String organisation;
    private String organisationAddon;
    private String street;
    private String streetAddon;
    private String city;
    private String stateCode;
    private String zipCode;
    private String country;
    private String phone;
    private String email;
    private Boolean defaultAddon;
    private String vatNumber;
    private String einNumber;
    private String brokerInformation;
}
