/*
 * Adds a list of animal species identifiers to the inherited long-range device request fields for
 * filtering.
 */
package de.brasara.devicestorageservice.httpapi.dto;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class CollarRequestDto extends LongRangeDeviceRequestDto {

    private List<String> animalSpeciesIdFilter;

}
