/*
 * Mutable transfer object that adds a color code, sex, creation and update instants and a
 * deployment list to the fields it inherits from ShareableDto, with Lombok equals, hashCode and
 * toString covering both.
 */
package de.brasara.useraccount.httpapi.dto;

import de.brasara.useraccount.httpapi.type.AnimalSex;

import java.time.Instant;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
public class AnimalDto extends ShareableDto {

    private String colorRgbCode;
    private AnimalSex animalSex;
    private Instant creationTimestamp;
    private Instant updateTimestamp;
    private List<DeploymentDto> deployments;

}
