/*
 * Lombok schedule holder whose rule lists start empty and whose userDefined flag starts false.
 */
package de.brasara.devicestorageservice.httpapi.model;

import de.brasara.devicestorageservice.httpapi.type.ScheduleType;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.NonNull;

@Data
public class Schedule {

	private List<ScheduleRule> rules = new ArrayList<>();
	/**
	 * Lombok's generated constructor takes only this field, and both it and the setter reject
	 * null.
	 */
	@NonNull
	private ScheduleType scheduleType;
	private List<CameraScheduleRule> cameraScheduleRules = new ArrayList<>();
	private boolean userDefined = false;
	
}
