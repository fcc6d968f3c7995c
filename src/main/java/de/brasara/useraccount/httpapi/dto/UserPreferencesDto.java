/*
 * Mutable data holder whose fields Lombok exposes through generated getters, setters, equals,
 * hashCode and toString, with a no-argument constructor leaving every field null.
 */
package de.brasara.useraccount.httpapi.dto;

import java.time.Instant;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

@NoArgsConstructor
@Data
@ToString
public class UserPreferencesDto {

    /**
     * Boxed Long, so a new instance holds a null id rather than zero.
     */
    private Long id;

    /**
     * Instant is a zone-independent point on the UTC timeline.
     */
    private Instant acquisitionTimeAfter;
    private Instant acquisitionTimeBefore;
    private Integer amount;
    private String unit;

    /**
     * Boolean wrappers keep three states, so an unset null stays distinct from false.
     */
    private Boolean positionsClustering;
    private Boolean showTracks;
    private Boolean tracksArrows;
    private Boolean scaleBar;
    private Short mapProvider;
    private Short newestMarkerIcon;
    private String newestMarkerColor;
    private Short oldestMarkerIcon;
    private String oldestMarkerColor;
    private Short positionsPrecision;
    private Integer detailPositionCount;

    /**
     * Column settings are kept as plain strings; this class neither parses nor validates them.
     */
    private String positionTableColumns;
    private String mortalityTableColumns;
    private String mortalityImplantTableColumns;
    private String proximityTableColumns;
    private String separationTableColumns;
    private String trapTableColumns;
    private String vaginalImplantTableColumns;
    private String lastReceptionTableColumns;
    private String collarTableColumns;
    private String animalTableColumns;

    private Boolean showLmt;
    private String timezone;
    private String timezoneType;
}
