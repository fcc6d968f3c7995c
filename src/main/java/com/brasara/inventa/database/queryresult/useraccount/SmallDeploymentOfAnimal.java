/*
 * Holds a collar id with a deployment start and end date. toString lists all three fields, and
 * string concatenation prints null for an unset endDate.
 */
package com.brasara.inventa.database.queryresult.useraccount;

import androidx.annotation.NonNull;

import java.time.LocalDate;

public class SmallDeploymentOfAnimal {

    public Long collarId;
    public LocalDate startDate;
    public LocalDate endDate; // can be null

    @NonNull
    @Override
    public String toString() {
        return "SmallDeploymentOfAnimal{" +
                "collarId=" + collarId +
                ", startDate=" + startDate +
                ", endDate=" + endDate +
                '}';
    }
}
