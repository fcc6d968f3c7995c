/*
 * Long-range device request that adds com id and com type filters to the shared device request;
 * Lombok equality and toString include the inherited fields.
 */
package de.brasara.devicestorageservice.httpapi.dto;

import de.brasara.devicestorageservice.httpapi.type.ComType;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.util.List;

@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class LongRangeDeviceRequestDto extends DeviceRequestDto {

    private List<String> comIdsFilter;

    private List<ComType> comTypeFilter;
}
