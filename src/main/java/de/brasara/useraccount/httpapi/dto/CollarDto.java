/*
 * Collar transfer object that extends ShareableDto with one color code; Lombok equality also
 * compares the inherited fields.
 */
package de.brasara.useraccount.httpapi.dto;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
public class CollarDto extends ShareableDto {

    private String colorRgbCode;

}
