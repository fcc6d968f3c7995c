/*
 * Describes one deployment as seen from an animal: the collar id, an optional collar name entry,
 * the date range, owner and comment, exposed through DeploymentWithObject.
 */
package com.brasara.inventa.database.queryresult.useraccount;

import com.brasara.inventa.util.NullSafeObjectEquals;

import java.time.LocalDate;

public class DeploymentWithCollar implements DeploymentWithObject {

    public Long collarId;
    public LocalDate startDate;
    public LocalDate endDate;

    public CollarNameAndId collarNameAndId;
    public Long ownerId;
    public String comment;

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
        // Falls back to the collar id as decimal text when no name entry is loaded, so 1042
        // becomes "1042"; a null id gives the text "null".
        return collarNameAndId == null ? String.valueOf(collarId) : collarNameAndId.name;
    }

    @Override
    public Long getDeploymentOwnerId() {
        return ownerId;
    }

    @Override
    public String getComment() {
        return comment;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof DeploymentWithCollar)) {
            return false;
        }
        DeploymentWithCollar other = (DeploymentWithCollar) obj;
        // The collar entry is compared through CollarNameAndId.equals, so only its name matters;
        // comment and ownerId are ignored.
        return NullSafeObjectEquals.equals(collarId, other.collarId)
                && NullSafeObjectEquals.equals(startDate, other.startDate)
                && NullSafeObjectEquals.equals(endDate, other.endDate)
                && NullSafeObjectEquals.equals(collarNameAndId, other.collarNameAndId);
    }
}
