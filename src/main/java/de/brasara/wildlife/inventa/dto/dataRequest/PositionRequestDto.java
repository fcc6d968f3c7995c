package de.brasara.wildlife.inventa.dto.dataRequest;

import de.brasara.wildlife.inventa.types.dataevent.PositionFixType;
import de.brasara.wildlife.inventa.types.dataevent.PositionMortalityStatus;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * Request model for searching GPS position data. Extends DataRequestDto with position-specific filters such as fix type,
 * mortality status, geographic bounding box, and altitude range.
 */
@NoArgsConstructor
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class PositionRequestDto extends DataRequestDto {

    private List<PositionFixType> fixTypeSearch;
    private List<PositionMortalityStatus> mortalityStatusCodes;
    /**
     * A primitive boolean, so an absent value defaults to false and cannot be distinguished from
     * an explicit false.
     */
    private boolean showInvalidPositions;
    /**
     * Bounds are boxed Float so null can mean no limit on that side, unlike the primitive flag
     * above.
     */
    private Float minLatitude;
    private Float maxLatitude;
    private Float minLongitude;
    private Float maxLongitude;
    /**
     * Short keeps altitude bounds within -32768 to 32767; null leaves the range open.
     */
    private Short minAltitude;
    private Short maxAltitude;
}
