/*
 * Converts a DeploymentDto into a record that links a collar id to an animal id over a start and
 * optional end date for the caller's account. The end reason, a comment and the animal's name are
 * copied along. Start and end instants are reduced to calendar dates at UTC. toString lists every
 * field.
 */
package com.brasara.inventa.database.entities.useraccount;

import de.brasara.useraccount.httpapi.dto.DeploymentDto;

import java.time.LocalDate;
import java.time.ZoneOffset;

public class Deployment {
    public Long id;

    public Long ownerId;
    public Long collarId;
    public Long animalId;
    public LocalDate startDate;
    public LocalDate endDate;
    public String endReason;
    public String comment;

    public String animalName;

    public static Deployment fromDto(DeploymentDto deploymentDto, long useraccountId) {
        Deployment deployment = new Deployment();

        deployment.id = deploymentDto.getId();
        deployment.ownerId = useraccountId;
        deployment.collarId = deploymentDto.getCollarId();
        deployment.animalId = deploymentDto.getAnimalId();
        //TODO: watch out for other time zones:
        deployment.startDate = deploymentDto.getStartDate().atOffset(ZoneOffset.UTC).toLocalDate();
        // endDate stays null when the DTO has none. startDate is converted without such a check
        // and throws if absent. Both are cut at UTC, so an instant late in the UTC day keeps that
        // UTC day even where local time has moved on.
        deployment.endDate = deploymentDto.getEndDate() == null ? null :
                deploymentDto.getEndDate().atOffset(ZoneOffset.UTC).toLocalDate();
        deployment.endReason = deploymentDto.getEndReason();
        deployment.comment = deploymentDto.getComment();

        deployment.animalName = deploymentDto.getAnimalName();

        return deployment;
    }

    @Override
    public String toString() {
        // Strings are wrapped in single quotes while ids and dates are not. Null fields print as
        // null.
        return "Deployment{" + "id=" + id + ", ownerId=" + ownerId + ", collarId=" + collarId + ", animalId=" + animalId + ", startDate=" + startDate + ", endDate=" + endDate + ", endReason='" + endReason + '\'' + ", comment='" + comment + '\'' + ", animalName='" + animalName + '\'' + '}';
    }
}
