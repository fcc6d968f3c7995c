/*
 * Wrapper around one list of device ids; Lombok generates accessors, toString and list-based
 * equality.
 */
package de.brasara.useraccount.httpapi.dto;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
@EqualsAndHashCode
public class DeviceIdsFilterDto {

    private List<Long> deviceIds;

}
