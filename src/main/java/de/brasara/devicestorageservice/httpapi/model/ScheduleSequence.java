/*
 * Lombok holder whose generated constructor requires non-null offset and duration, while fixRate
 * stays optional.
 */
package de.brasara.devicestorageservice.httpapi.model;

import lombok.Data;
import lombok.NonNull;

@Data
public class ScheduleSequence {
	
	@NonNull
	private Integer offset;
	
	@NonNull
	private Integer duration;
	
	private Integer fixRate;

}
