/*
 * Request body for registering a trap: shareable fields plus a collarKey, with inherited fields
 * counted in equality and toString.
 */
package de.brasara.useraccount.httpapi.dto;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class RegisterTrapDto extends ShareableDto {

    private String collarKey;
}
