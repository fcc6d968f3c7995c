/*
 * Adds the latest GPS position, last reception time and event type, and a position count to the
 * inherited animal data; Lombok's equality and toString include inherited fields.
 */
package de.brasara.wildlife.inventa.dto.web;

import de.brasara.dataaggregator.api.type.DataEventType;
import de.brasara.useraccount.httpapi.dto.AnimalDto;
import de.brasara.wildlife.inventa.model.wildlife.GPSPosition;

import java.time.Instant;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * Extended Animal DTO with last position, reception info, and position count.
 */
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@Data
public class AnimalExtendedDto extends AnimalDto {

    private GPSPosition lastPosition;
    private Double distanceLastPosition;
    /**
     * A primitive starting at zero, so an animal with no counted positions reports 0 rather than
     * null.
     */
    private int positionCount = 0;
    private Instant lastReception;
    private DataEventType lastReceptionDataEventType;

}
