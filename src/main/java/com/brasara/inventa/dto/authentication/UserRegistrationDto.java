/*
 * Immutable holder of the three registration inputs; it checks nothing, so comparing the two
 * passwords and checking the username are left to its users.
 */
package com.brasara.inventa.dto.authentication;

/**
 * Registration data: the username (an e-mail address) and the password entered twice.
 */
public class UserRegistrationDto {
    public final String username;

    public final String password;

    public final String passwordRepeat;

    public UserRegistrationDto(String username, String password, String passwordRepeat) {
        this.username = username;
        this.password = password;
        this.passwordRepeat = passwordRepeat;
    }
}
