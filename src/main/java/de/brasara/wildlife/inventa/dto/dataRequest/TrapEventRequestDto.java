package de.brasara.wildlife.inventa.dto.dataRequest;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * Request model for trap event data searches. Extends DataRequestDto with a trap signal/activation status filter.
 */
@NoArgsConstructor
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class TrapEventRequestDto extends DataRequestDto {

    /**
     * Boxed Boolean allows three states: null for no filter, true or false to select by trigger
     * state.
     */
    private Boolean triggered;
}
