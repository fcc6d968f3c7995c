/*
 * Immutable holder of a username and password, both fixed at construction; neither value is
 * checked.
 */
package com.brasara.inventa.dto.authentication;

public class UserLoginDto {
    public final String username;

    public final String password;

    public UserLoginDto(String username, String password) {
        this.username = username;
        this.password = password;
    }
}
