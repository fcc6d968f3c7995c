/*
 * Mutable holder for one refresh token string, set through its public field.
 */
package com.brasara.inventa.dto.authentication;

public class RefreshTokenDto {
    public String refreshToken;
}
