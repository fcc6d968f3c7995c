/*
 * Pairs an id with an email, built empty or from both values.
 */
package de.brasara.useraccount.httpapi.dto;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class UserEmailDto {

    private Integer id;

    private String email;
}
