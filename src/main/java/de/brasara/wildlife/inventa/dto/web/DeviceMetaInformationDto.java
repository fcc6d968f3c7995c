/*
 * Summarises one device's received data: first and last reception instants, the event type of the
 * last reception, and one counter per kind of data.
 */
package de.brasara.wildlife.inventa.dto.web;

import de.brasara.wildlife.inventa.types.dataevent.DataEventType;
import lombok.Data;

import java.time.Instant;

@Data
public class DeviceMetaInformationDto {
    private Integer idDevice;
    private Instant firstReception;
    private Instant lastReception;
    private DataEventType lastReceptionEventType;
    /**
     * Counters are boxed Integers, so an unset count stays null rather than zero.
     */
    private Integer activityCount;
    private Integer gpsPositionCount;
    private Integer gsmQualityCount;
    private Integer mortalityCount;
    private Integer mortalityImplantCount;
    private Integer proximityCount;
    private Integer separationCount;
    private Integer trapEventCount;
    private Integer vaginalImplantCount;
    private Integer virtualFenceCount;
}
