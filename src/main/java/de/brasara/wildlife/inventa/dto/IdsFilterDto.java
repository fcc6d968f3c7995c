/*
 * Wraps a list of integer IDs used as a filter. Lombok adds accessors, a no-argument constructor
 * and an all-argument constructor.
 */
package de.brasara.wildlife.inventa.dto;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.RequiredArgsConstructor;

@Data
@AllArgsConstructor
@RequiredArgsConstructor
public class IdsFilterDto {

    private List<Integer> idsFilter;

}
