/*
 * Lombok data holder for one schedule rule: a date range, an optional skip count and period
 * length, and a sequence list that starts empty.
 */
package de.brasara.devicestorageservice.httpapi.model;

import java.time.LocalDate;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class ScheduleRule {

	private LocalDate startTime;
	private LocalDate endTime;
	private Short skipCount;
	private Integer periodLength;
	private List<ScheduleSequence> sequences = new ArrayList<>();
	
}
