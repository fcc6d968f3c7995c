/*
 * Carries a collar group's fields as a plain Lombok data object, with members referenced by id and
 * notes and shares as nested DTO lists.
 */
package de.brasara.wildlife.inventa.dto.web;

import de.brasara.wildlife.inventa.model.TimePeriod;
import de.brasara.wildlife.inventa.types.UserRole;
import lombok.Data;

import java.util.List;
import java.util.Set;

@Data
public class CollarGroupDto {
    private Long id;
    private String name;
    /**
     * Starts at zero rather than null unless a caller sets it.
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
