/*
 * Links one collar id to an animal id and name for a span between two instants, with a free-text
 * end reason and comment.
 */
package de.brasara.wildlife.inventa.dto.web;

import lombok.Data;

import java.time.Instant;

@Data
public class DeploymentDto {
    private Long id;
    private Long collarId;
    private Long animalId;
    private String animalName;
    private Instant startDate;
    private Instant endDate;
    private String endReason;
    private String comment;
}
