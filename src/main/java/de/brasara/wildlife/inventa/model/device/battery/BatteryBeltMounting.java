/*
 * Belt mounting for a battery type, in the "batteryBeltMounting" collection, whose two values feed
 * into BatteryType's full name.
 */
package de.brasara.wildlife.inventa.model.device.battery;

import lombok.Getter;
import lombok.NonNull;
import lombok.Setter;
import lombok.ToString;

import org.springframework.data.annotation.Id;
import org.springframework.data.mongodb.core.mapping.Document;

/**
 * Belt mounting that matches a belt.
 *
 */
@Document(collection = "batteryBeltMounting")
@Getter
@Setter
@ToString
public class BatteryBeltMounting {
	@Id
	private String id;
	@NonNull
	private Boolean innerOuterThread;
	/**
	 * Optional; when null, no angle part appears in the full name.
	 */
	private Integer angle;
}
