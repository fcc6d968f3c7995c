/*
 * Mortality data request: the shared request filter plus the mortality statuses to search for.
 */
package de.brasara.wildlife.inventa.dto.dataRequest;

import de.brasara.wildlife.inventa.types.dataevent.MortalityStatus;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.util.List;

/**
 * callSuper includes the inherited filters in equality and printing.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class MortalityRequestDto extends DataRequestDto {
    private List<MortalityStatus> statusSearch;
}
