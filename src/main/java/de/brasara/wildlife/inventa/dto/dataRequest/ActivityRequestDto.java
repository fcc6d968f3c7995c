/*
 * Activity data request: the shared request filter plus the activity modes to match.
 */
package de.brasara.wildlife.inventa.dto.dataRequest;

import de.brasara.wildlife.inventa.types.dataevent.ActivityMode;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.util.List;

/**
 * callSuper makes equals, hashCode and toString include the inherited filter fields.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class ActivityRequestDto extends DataRequestDto {
    private List<ActivityMode> modeCodes;
}
