/*
 * Local user account built field by field from the account service DTO, plus a password hash kept
 * for offline login.
 */
package com.brasara.inventa.database.entities.useraccount;

import de.brasara.useraccount.httpapi.dto.UserAccountDto;

public class UserAccount {

    public Long id;
    public String name;
    public String email;
    public String phone;
    public String organisation;
    public Boolean newsletter;
    /**
     * Hash of the password of the last online login, checked by the offline login.
     */
    public String passwordHash;

    /**
     * The password hash is not part of the DTO and stays null.
     */
    public static UserAccount fromDto(UserAccountDto userAccountDto) {
        UserAccount userAccount = new UserAccount();

        // Converted to a long only when present, so a DTO without id gives a null id instead of
        // throwing.
        userAccount.id = userAccountDto.getId() == null ? null : userAccountDto.getId().longValue();
        userAccount.name = userAccountDto.getName();
        userAccount.email = userAccountDto.getEmail();
        userAccount.phone = userAccountDto.getPhone();
        userAccount.organisation = userAccountDto.getOrganisation();
        userAccount.newsletter = userAccountDto.getNewsletter();

        return userAccount;
    }
}
