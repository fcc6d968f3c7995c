/*
 * Battery type with its size, capacities, weight and optional belt mounting, in the "batteryType"
 * collection; a display name is derived from these properties.
 */
package de.brasara.wildlife.inventa.model.device.battery;

import lombok.Getter;
import lombok.NonNull;
import lombok.Setter;
import lombok.ToString;

import org.springframework.data.annotation.Id;
import org.springframework.data.mongodb.core.mapping.DBRef;
import org.springframework.data.mongodb.core.mapping.Document;

/**
 * Battery type with these properties.
 *
 */
@Document(collection = "batteryType")
@Getter
@Setter
@ToString
public class BatteryType {
	@Id
	private String id;
	@DBRef
	@NonNull
	private BatterySize batterySize;
	@NonNull
	private Boolean hasDropOff;
	@NonNull
	private Boolean hasCamera;
	@NonNull
	private Float mainCapacity;
	private Float backUpCapacity;
	private Float dropOffCapacity;
	@NonNull
	private Short Weight;
	@DBRef
	private BatteryBeltMounting batteryBeltMounting;
	@NonNull
	private Integer version;
	private Boolean hasBufferCapacitor;

	/**
	 * Appends parts in a fixed order: size name, "-IG" or "-AG" by thread when a mounting exists,
	 * "-DO", "-" plus angle, "-Cam", then "-V" plus version. For example, with an inner/outer
	 * thread of true, angle 90, a drop-off, no camera and version 2, the result is the size name
	 * followed by "-IG-DO-90-V2". hasDropOff and hasCamera must be non-null.
	 */
	public String getFullName() {
		return batterySize.getName()
				+ (batteryBeltMounting != null ? (batteryBeltMounting.getInnerOuterThread() ? "-IG" : "-AG") : "")
				+ (hasDropOff ? "-DO" : "")
				+ (batteryBeltMounting != null && batteryBeltMounting.getAngle() != null ? "-" + batteryBeltMounting.getAngle() : "")
				+ (hasCamera ? "-Cam" : "")
				+ "-V" + version;
	}
}
