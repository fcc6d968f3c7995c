/*
 * Lombok @Data bean with a user account's identity, contact fields and two flags.
 */
package de.brasara.wildlife.inventa.dto.web;

import lombok.Data;

/**
 * DTO for a user account.
 */
@Data
public class UserAccountDto {
    private Long id;
    private String name;
    private String email;
    private String phone;
    private String organisation;
    /**
     * These are boxed Booleans, so an unset flag is null rather than false.
     */
    private Boolean newsletter;
    private Boolean ignoreNotificationLimit;
}
