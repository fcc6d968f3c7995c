/*
 * Single physical battery of a given type, kept in the "battery" collection.
 */
package de.brasara.wildlife.inventa.model.device.battery;

import java.time.YearMonth;

import lombok.Getter;
import lombok.NonNull;
import lombok.Setter;
import lombok.ToString;

import org.springframework.data.annotation.Id;
import org.springframework.data.mongodb.core.mapping.Document;

/**
 * Battery instance.
 *
 */
@Document(collection = "battery")
@Getter
@Setter
@ToString
public class Battery {
	@Id
	private String id;
	@NonNull
	private BatteryType batteryType;
	/**
	 * Month precision only, with no day.
	 */
	private YearMonth productionDate;
}
