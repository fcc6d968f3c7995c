/*
 * Common read-only view of a deployment's dates, deployed object name, owner and comment.
 */
package com.brasara.inventa.database.queryresult.useraccount;

import java.time.LocalDate;

public interface DeploymentWithObject {
    LocalDate getStart();
    LocalDate getEnd();
    String getObjectName();
    Long getDeploymentOwnerId();
    String getComment();
}
