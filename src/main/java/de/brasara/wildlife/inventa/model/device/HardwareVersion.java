/*
 * Records one hardware release of a device type in the "hardwareVersion" collection, with its
 * version number, the device features it adds and removes, and a free-text note for other changes.
 * The device type and both feature lists are stored as references to documents in their own
 * collections rather than copied into this one.
 */
package de.brasara.wildlife.inventa.model.device;

import de.brasara.wildlife.inventa.model.device.feature.DeviceFeature;
import de.brasara.wildlife.inventa.types.HardwareVersionType;

import java.io.Serializable;
import java.time.LocalDate;
import java.util.List;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.NonNull;
import lombok.Setter;
import lombok.ToString;

import org.springframework.data.annotation.Id;
import org.springframework.data.mongodb.core.mapping.DBRef;
import org.springframework.data.mongodb.core.mapping.Document;

/**
 * Hardware version of a device type with its feature changes.
 */
@Document(collection = "hardwareVersion")
@Getter
@Setter
@ToString
@NoArgsConstructor
public class HardwareVersion implements Serializable {
	private static final long serialVersionUID = 89182779819716221L;

	@Id
	private String id;
	@NonNull
	private Version version;
	/**
	 * Setters generated for the non-null fields throw on null, but the constructor below assigns
	 * its arguments without that check.
	 */
	@DBRef
	@NonNull
	private DeviceType deviceType;
	@DBRef
	private List<DeviceFeature> addedDeviceFeatures;
	@DBRef
	private List<DeviceFeature> removedDeviceFeatures;
	private String otherChanges;
	private LocalDate releaseDate;
	@NonNull
	private HardwareVersionType hardwareVersionType;

	/**
	 * Wraps the three version parts in a new Version; the feature lists, other changes and release
	 * date stay null until set.
	 */
	public HardwareVersion(DeviceType deviceType, Short major, Short minor, Short release, HardwareVersionType hardwareVersionType) {
		this.version = new Version(major, minor, release);
		this.deviceType = deviceType;
		this.hardwareVersionType = hardwareVersionType;
	}
}
