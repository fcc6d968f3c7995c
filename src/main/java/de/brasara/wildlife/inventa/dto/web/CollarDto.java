/*
 * Carries one collar's identity, communication settings, last-reception state, notes, shares and
 * last-position readings as a flat, mutable bean.
 */
package de.brasara.wildlife.inventa.dto.web;

import de.brasara.wildlife.inventa.model.TimePeriod;
import de.brasara.wildlife.inventa.model.device.DeviceType;
import de.brasara.wildlife.inventa.types.ComType;
import de.brasara.wildlife.inventa.types.UserRole;
import de.brasara.wildlife.inventa.types.dataevent.DataEventType;
import de.brasara.wildlife.inventa.types.dataevent.LegacyEventType;
import de.brasara.wildlife.inventa.types.dataevent.PositionMortalityStatus;

import lombok.Data;

import java.time.Instant;
import java.util.List;
import java.util.Set;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over every field, so adding a
 * field changes equality and the string form.
 */
@Data
public class CollarDto {
    /**
     * Every field uses a wrapper type, so any of them, including the id, may be null when unset.
     */
    private Long id;
    private String name;
    private ComType comType;
    private String comId;
    private DeviceType deviceType;
    private Boolean blacklisted;
    private Instant lastReception;
    /**
     * The last reception's type is held twice, as a legacy event type and as a data event type.
     */
    private LegacyEventType lastReceptionType;
    private DataEventType lastReceptionDataEventType;
    private UserRole role;
    private String label;
    private String colorRgbCode;
    private Set<TimePeriod> dataHidePeriods;
    private String description;
    private List<NoteDto> notes;
    private List<ShareDto> shares;
    private Float lastPositionMainVoltage;
    private Float lastPositionBackupVoltage;
    /**
     * Mortality status appears both as a raw short and as an enum, and nothing here keeps the two
     * in step.
     */
    private Short lastPositionIdMortalityStatus;
    private PositionMortalityStatus lastPositionMortalityStatus;
    private Short lastPositionAltitude;
    private Float lastPositionTemperature;
    private Double distanceLastPosition;
    private Integer positionCount;
}
