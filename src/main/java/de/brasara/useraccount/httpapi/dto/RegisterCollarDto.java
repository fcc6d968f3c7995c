/*
 * Request body for registering a collar: the inherited collar fields plus a collarKey, with parent
 * fields included in equality and toString.
 */
package de.brasara.useraccount.httpapi.dto;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class RegisterCollarDto extends CollarDto {

    private String collarKey;

}
