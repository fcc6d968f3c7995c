/*
 * Lombok @Data holder for one animal as the web layer sees it: identity, sex, timestamps, the
 * caller's role, label and colour, hidden time periods, notes, shares, deployments and
 * last-position figures. It holds no logic, and only the no-argument constructor exists.
 */
package de.brasara.wildlife.inventa.dto.web;

import de.brasara.wildlife.inventa.model.TimePeriod;
import de.brasara.wildlife.inventa.types.AnimalSex;
import de.brasara.wildlife.inventa.types.UserRole;
import de.brasara.wildlife.inventa.types.dataevent.PositionMortalityStatus;
import lombok.Data;

import java.time.Instant;
import java.util.List;

@Data
public class AnimalDto {

    private Long id;

    private String name;

    private List<DeploymentDto> deployments;

    private AnimalSex animalSex;

    private Instant creationTimestamp;

    private Instant updateTimestamp;

    /**
     * Starts at 0 rather than null on a new instance, so a missing offset reads as no shift.
     */
    private Integer utcCorrectionInHours = 0;

    private UserRole role;

    private String label;

    private String colorRgbCode;

    private List<TimePeriod> dataHidePeriods;

    private String description;

    private List<NoteDto> notes;

    private List<ShareDto> shares;

    private Short lastPositionIdMortalityStatus;

    private PositionMortalityStatus lastPositionMortalityStatus;

    private Double distanceLastPosition;

    private Integer positionCount;

}
