/*
 * Flattens a TrapDto into a mutable record of public fields. These are identity, communication
 * type and id, label, the caller's role, reception statistics (last event type, last reception
 * instant, trap event count), description and beacon frequency. fromDto copies each value
 * one-to-one and takes the owner from the account id argument.
 */
package com.brasara.inventa.database.entities.useraccount;

import de.brasara.dataaggregator.api.type.DataEventType;
import de.brasara.devicestorageservice.httpapi.type.ComType;
import de.brasara.useraccount.httpapi.type.UserRole;
import de.brasara.wildlife.inventa.dto.web.TrapDto;

import java.time.Instant;

public class Trap {
    public Long id;

    public String name;
    public ComType comType;
    public String comId;
    public String label;
    public Long ownerId;
    public UserRole role;
    public DataEventType lastReceptionDataEventType;
    public Instant lastReception;
    public Integer trapEventCount;
    public String description;
    public Integer beaconFrequency;

    /**
     * Works like Collar.fromDto, except that a trap has no color code and counts trap events
     * instead of positions. A null DTO throws on the first getter.
     */
    public static Trap fromDto(TrapDto trapExtendedDto, long useraccountId) {
        Trap trap = new Trap();

        trap.id = trapExtendedDto.getId();
        trap.name = trapExtendedDto.getName();
        trap.comType = trapExtendedDto.getComType();
        trap.comId = trapExtendedDto.getComId();
        trap.label = trapExtendedDto.getLabel();
        trap.ownerId = useraccountId;
        trap.role = trapExtendedDto.getRole();
        trap.lastReceptionDataEventType = trapExtendedDto.getLastReceptionDataEventType();
        trap.lastReception = trapExtendedDto.getLastReception();
        trap.trapEventCount = trapExtendedDto.getTrapEventCount();
        trap.description = trapExtendedDto.getDescription();
        trap.beaconFrequency = trapExtendedDto.getBeaconFrequency();

        return trap;
    }
}
