/*
 * Holds a deployment together with its collar entry and animal name, and compares two deployments
 * for display changes.
 */
package com.brasara.inventa.database.queryresult.useraccount;

import com.brasara.inventa.util.NullSafeObjectEquals;

import java.time.LocalDate;

public class DeploymentWithDetails {

    public Long id;
    public Long collarId;
    public LocalDate startDate;
    public LocalDate endDate;
    public String comment;
    public CollarNameAndId collar;
    public String animalName;

    public boolean displayContentEquals(DeploymentWithDetails other) {
        // A null other never matches.
        if (other == null) {
            return false;
        }
        // The collar entries must be either both absent or both present with equal names. id,
        // collarId and comment are never compared.
        if ((collar == null && other.collar != null)
                || (collar != null && other.collar == null)
                || (collar != null && !this.collar.displayContentEquals(other.collar))) {
            return false;
        }
        if (!NullSafeObjectEquals.equals(animalName, other.animalName)) {
            return false;
        }
        if (!NullSafeObjectEquals.equals(startDate, other.startDate)) {
            return false;
        }
        return NullSafeObjectEquals.equals(endDate, other.endDate);
    }
}
