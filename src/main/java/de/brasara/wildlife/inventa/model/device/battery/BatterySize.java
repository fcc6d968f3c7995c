/*
 * MongoDB document for a named battery size, stored in the batterySize collection.
 */
package de.brasara.wildlife.inventa.model.device.battery;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import org.springframework.data.annotation.Id;
import org.springframework.data.mongodb.core.mapping.Document;

/**
 * Battery size referenced by a battery type; its name starts the battery type's full name.
 *
 */
@Document(collection = "batterySize")
@Getter
@Setter
@ToString
public class BatterySize {
	/**
	 * Maps to the document's _id field.
	 */
	@Id
	private String id;
	private String name;
}
