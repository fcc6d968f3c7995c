/*
 * Carries a collar's details, communication data, last reception, counters and animal deployments.
 * Searches match on the collar's id or name. Changed entries are detected by comparing nearly
 * every field.
 */
package com.brasara.inventa.database.queryresult.useraccount;

import com.brasara.inventa.util.NullSafeObjectEquals;

import de.brasara.dataaggregator.api.type.DataEventType;
import de.brasara.devicestorageservice.httpapi.type.ComType;

import java.time.Instant;

import java.util.List;

public class CollarWithDetails implements UaObjectWithDeployments<DeploymentWithAnimal> {
    //todo private
    public Long collarId;

    //todo private
    public String name;

    //todo private
    public String comId;

    //todo private
    public ComType comType;

    //todo private
    public Instant lastReception;

    //todo private
    public DataEventType lastReceptionDataEventType;

    //todo private
    public String colorRGBCode;

    //todo private
    public String label;

    //todo private
    public String description;

    /**
     * ownerId is the only field left out of displayContentEquals.
     */
    public Long ownerId;

    //todo private
    public List<DeploymentWithAnimal> deployments;

    //todo private
    public Integer positionCount;

    //todo private
    public Integer beaconFrequency;

    @Override
    public Long getId() {
        return collarId;
    }

    @Override
    public boolean containsSearchInformation(String searchString) {
        // The id is matched as decimal text, so id 1042 matches the query "04". The name is
        // checked only when the id does not match. collarId must be non-null, and so must name
        // whenever the id misses.
        return collarId.toString().contains(searchString)
                || name.contains(searchString);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean displayContentEquals(Object other) {
        if (!(other instanceof CollarWithDetails)) {
            return false;
        }

        CollarWithDetails otherCollar = (CollarWithDetails) other;

        // Every field except ownerId takes part. Deployment lists are compared element by element
        // in order through DeploymentWithAnimal.equals, which ignores comment and owner, so
        // editing only a deployment comment is not seen as a change.
        return NullSafeObjectEquals.equals(collarId, otherCollar.collarId)
                && NullSafeObjectEquals.equals(name, otherCollar.name)
                && NullSafeObjectEquals.equals(comId, otherCollar.comId)
                && NullSafeObjectEquals.equals(comType, otherCollar.comType)
                && NullSafeObjectEquals.equals(label, otherCollar.label)
                && NullSafeObjectEquals.equals(lastReception, otherCollar.lastReception)
                && NullSafeObjectEquals.equals(lastReceptionDataEventType, otherCollar.lastReceptionDataEventType)
                && NullSafeObjectEquals.equals(deployments, otherCollar.deployments)
                && NullSafeObjectEquals.equals(colorRGBCode, otherCollar.colorRGBCode)
                && NullSafeObjectEquals.equals(positionCount, otherCollar.positionCount)
                && NullSafeObjectEquals.equals(description, otherCollar.description)
                && NullSafeObjectEquals.equals(beaconFrequency, otherCollar.beaconFrequency);
    }

    @Override
    public List<DeploymentWithAnimal> getDeployments() {
        // Returns the stored list itself, not a copy.
        return deployments;
    }
}
