/*
 * Describes one deployment as seen from a collar: its date range, comment and owner, plus the
 * deployed animal's name and id, exposed through DeploymentWithObject.
 */
package com.brasara.inventa.database.queryresult.useraccount;

import com.brasara.inventa.util.NullSafeObjectEquals;

import java.time.LocalDate;

public class DeploymentWithAnimal implements DeploymentWithObject {

    public LocalDate startDate;

    public LocalDate endDate;

    public String comment;

    public String animalName;

    public Long ownerId;

    public Long animalId;

    @Override
    public LocalDate getStart() {
        return startDate;
    }

    @Override
    public LocalDate getEnd() {
        return endDate;
    }

    @Override
    public String getObjectName() {
        return animalName;
    }

    @Override
    public Long getDeploymentOwnerId() {
        return ownerId;
    }

    @Override
    public String getComment() {
        return comment;
    }

    /**
     * Equality covers animal id, start, end and animal name, and ignores comment and ownerId. Two
     * deployments that differ only in comment are therefore equal, and CollarWithDetails carries
     * this over when it compares its deployment lists.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof DeploymentWithAnimal)) {
            return false;
        }
        DeploymentWithAnimal other = (DeploymentWithAnimal) obj;
        return NullSafeObjectEquals.equals(animalId, other.animalId)
                && NullSafeObjectEquals.equals(startDate, other.startDate)
                && NullSafeObjectEquals.equals(endDate, other.endDate)
                && NullSafeObjectEquals.equals(animalName, other.animalName);
    }
}
