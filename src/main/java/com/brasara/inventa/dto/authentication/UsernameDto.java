/*
 * Immutable holder of one username string, fixed at construction and never checked.
 */
package com.brasara.inventa.dto.authentication;

public class UsernameDto {
    public final String username;

    public UsernameDto(String username) {
        this.username = username;
    }
}
