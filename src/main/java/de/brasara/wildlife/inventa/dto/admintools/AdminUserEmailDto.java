/*
 * Admin pairing of a user ID with an email address, built empty or with both values.
 */
package de.brasara.wildlife.inventa.dto.admintools;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class AdminUserEmailDto {
    private Long id;
    private String email;
}
