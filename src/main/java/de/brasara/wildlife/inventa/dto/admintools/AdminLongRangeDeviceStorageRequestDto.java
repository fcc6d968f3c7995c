/*
 * Adds a comIds list filter to the admin device request, and Lombok's equality and toString
 * include the parent's fields.
 */
package de.brasara.wildlife.inventa.dto.admintools;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class AdminLongRangeDeviceStorageRequestDto extends AdminDeviceRequestDto {
    private List<String> comIdsFilter;
}
