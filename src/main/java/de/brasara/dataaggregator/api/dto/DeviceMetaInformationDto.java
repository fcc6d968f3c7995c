/*
 * Holds one device's reception period, per-event-type counts and its latest two positions as a
 * mutable bean, with Lombok generating getters, setters, toString and field-wise equals and
 * hashCode.
 */
package de.brasara.dataaggregator.api.dto;

import de.brasara.dataaggregator.api.type.DataEventType;
import de.brasara.wildlife.inventa.types.dataevent.PositionMortalityStatus;

import java.time.Instant;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * Simple data class that contains meta information about device.
 */
@Setter
@Getter
@ToString
@EqualsAndHashCode
public class DeviceMetaInformationDto {
    // basic settings
    private Integer idDevice;
    private Instant firstReception;
    private Instant lastReception;
    private DataEventType lastReceptionEventType;
    private String country;

    // event counts
    private Integer activityCount;
    /**
     * Counts are boxed Integer, so a count that was never set reads as null, which callers can
     * tell apart from a real zero.
     */
    private Integer gpsPositionCount;
    private Integer gsmQualityCount;
    private Integer mortalityCount;
    private Integer mortalityImplantCount;
    private Integer proximityCount;
    private Integer separationCount;
    private Integer trapEventCount;
    private Integer vaginalImplantCount;
    private Integer virtualFenceCount;
    private Integer collarLogCount;

    // positions
    private Instant lastPositionAcqTime;
    /**
     * Coordinates and voltages are boxed Float, so they hold single precision only and stay null
     * until set.
     */
    private Float lastPositionLatitude;
    private Float lastPositionLongitude;
    private Float lastPositionMainVoltage;
    private Float lastPositionBackupVoltage;
    private PositionMortalityStatus lastPositionMortalityStatus;
    /**
     * The second-last position keeps only its time and coordinates, without voltages or mortality
     * status.
     */
    private Instant secondLastPositionAcqTime;
    private Float secondLastPositionLatitude;
    private Float secondLastPositionLongitude;
}
