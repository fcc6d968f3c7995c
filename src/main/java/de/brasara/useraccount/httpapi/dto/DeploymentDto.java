/*
 * Plain transfer object tying a collar id to an animal id and name over start and end instants;
 * equality compares every declared field.
 */
package de.brasara.useraccount.httpapi.dto;

import java.time.Instant;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
@EqualsAndHashCode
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
