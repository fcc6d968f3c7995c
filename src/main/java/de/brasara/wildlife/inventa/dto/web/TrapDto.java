/*
 * Adds a trap event count, starting at zero, and a nullable last-triggered flag.
 */
package de.brasara.wildlife.inventa.dto.web;

import lombok.Data;
import lombok.EqualsAndHashCode;

@EqualsAndHashCode(callSuper = true)
@Data
public class TrapDto extends LongRangeDeviceDto{
	private int trapEventCount = 0;
	private Boolean lastEventTriggered;
}
