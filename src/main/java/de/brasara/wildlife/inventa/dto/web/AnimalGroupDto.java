/*
 * Lombok @Data holder for an animal group, with member ids, shares, notes, hidden periods and the
 * caller's role.
 */
package de.brasara.wildlife.inventa.dto.web;

import de.brasara.wildlife.inventa.model.TimePeriod;
import de.brasara.wildlife.inventa.types.UserRole;
import lombok.Data;

import java.util.List;
import java.util.Set;

@Data
public class AnimalGroupDto {

    private Long id;

    private String name;

    /**
     * Starts at 0 rather than null on a new instance.
     */
    private Integer utcCorrectionInHours = 0;

    private String description;

    private List<NoteDto> notes;

    private String label;

    private UserRole role;
    private Set<TimePeriod> dataHidePeriods;

    private List<Long> membersIds;

    private List<ShareDto> shares;

}
