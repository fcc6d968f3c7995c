/*
 * Flattens a CollarExtendedDto into a mutable record of public fields. These cover identity and
 * communication type and id, display color, label and description, the caller's role, beacon
 * frequency, and reception statistics: last event type, last reception instant and position count.
 * fromDto copies every DTO value one-to-one and sets the owner from the account id passed in.
 */
package com.brasara.inventa.database.entities.useraccount;

import de.brasara.dataaggregator.api.type.DataEventType;
import de.brasara.devicestorageservice.httpapi.type.ComType;
import de.brasara.useraccount.httpapi.type.UserRole;
import de.brasara.wildlife.inventa.dto.web.CollarExtendedDto;

import java.time.Instant;

public class Collar {
    public Long id;

    public String name;
    public ComType comType;
    public String comId;
    public String colorRGBCode;
    public String label;
    public Long ownerId;
    public UserRole role;
    public DataEventType lastReceptionDataEventType;
    /**
     * An Instant is a point on the UTC timeline with no zone attached, and like every reference
     * field here it can be null.
     */
    public Instant lastReception;
    public Integer positionCount;
    public String description;
    public Integer beaconFrequency;

    public static Collar fromDto(CollarExtendedDto collarExtendedDto, long useraccountId) {
        Collar collar = new Collar();

        collar.id = collarExtendedDto.getId();
        collar.name = collarExtendedDto.getName();
        collar.comType = collarExtendedDto.getComType();
        collar.comId = collarExtendedDto.getComId();
        collar.colorRGBCode = collarExtendedDto.getColorRgbCode();
        collar.label = collarExtendedDto.getLabel();
        // The owner is the passed-in account id and is never read from the DTO.
        collar.ownerId = useraccountId;
        collar.role = collarExtendedDto.getRole();
        collar.lastReceptionDataEventType = collarExtendedDto.getLastReceptionDataEventType();
        collar.lastReception = collarExtendedDto.getLastReception();
        collar.positionCount = collarExtendedDto.getPositionCount();
        collar.description = collarExtendedDto.getDescription();
        collar.beaconFrequency = collarExtendedDto.getBeaconFrequency();

        return collar;
    }
}
