/*
 * Holds one trap's id, communication id and type, label, name, description, last reception, event
 * count, beacon frequency and owner id as a user account object. Search matches on the id or the
 * name, and display comparison checks every field except ownerId.
 */
package com.brasara.inventa.database.queryresult.useraccount;

import com.brasara.inventa.util.NullSafeObjectEquals;

import de.brasara.dataaggregator.api.type.DataEventType;
import de.brasara.devicestorageservice.httpapi.type.ComType;

import java.time.Instant;

public class TrapWithDetails implements UaObject {

    public Long trapId;
    public String comId;
    public ComType comType;
    public String label;
    public String name;
    public String description;
    public Instant lastReception;
    public DataEventType lastReceptionDataEventType;
    public Integer trapEventCount;

    public Integer beaconFrequency;

    public Long ownerId;

    @Override
    public boolean containsSearchInformation(String searchText) {
        // Case-sensitive substring match on the decimal id or the name. For example, trapId 1234
        // matches searchText "23" through "1234". With a non-null trapId, an empty search text
        // matches every trap.
        return trapId.toString().contains(searchText) || name.contains(searchText);
    }

    @Override
    public Long getId() {
        return trapId;
    }

    @Override
    public boolean displayContentEquals(Object other) {
        if (!(other instanceof TrapWithDetails)) return false;
        TrapWithDetails otherTrap = ((TrapWithDetails) other);
        // ownerId is the only field left out, so two traps that differ only in owner count as
        // showing the same content.
        return NullSafeObjectEquals.equals(trapId, otherTrap.trapId) &&
                NullSafeObjectEquals.equals(name, otherTrap.name) &&
                NullSafeObjectEquals.equals(comId, otherTrap.comId) &&
                NullSafeObjectEquals.equals(comType, otherTrap.comType) &&
                NullSafeObjectEquals.equals(label, otherTrap.label) &&
                NullSafeObjectEquals.equals(lastReception, otherTrap.lastReception) &&
                NullSafeObjectEquals.equals(lastReceptionDataEventType, otherTrap.lastReceptionDataEventType) &&
                NullSafeObjectEquals.equals(trapEventCount, otherTrap.trapEventCount) &&
                NullSafeObjectEquals.equals(description, otherTrap.description) &&
                NullSafeObjectEquals.equals(beaconFrequency, otherTrap.beaconFrequency);
    }

    @Override
    public String getName() {
        return name;
    }
}
