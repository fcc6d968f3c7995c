/*
 * Carries a flat set of preference values as a mutable bean, with Lombok's @Data generating its
 * getters, setters, equals, hashCode and toString from the fields.
 */
package de.brasara.wildlife.inventa.dto.web;

import java.time.Instant;

import lombok.Data;

/**
 * The generated equals and hashCode include id, so two instances match only when every field, id
 * too, is equal.
 */
@Data
public class UserPreferencesDto {
    private Long id;
    private Instant acquisitionTimeAfter;
    private Instant acquisitionTimeBefore;
    private Integer amount;
    private String unit;

    /**
     * Every field uses a wrapper type, so each can be null.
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
     * Column settings are kept as plain strings, and this class imposes no format on them.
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
