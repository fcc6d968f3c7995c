/*
 * Three-part version number compared field by field: major first, then minor, then release.
 */
package de.brasara.wildlife.inventa.model.device;

import java.io.Serializable;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.NonNull;
import lombok.Setter;
import lombok.ToString;

/**
 * Version of a device type.<br>
 * The order of the fields: {@link #major}, {@link #minor}, {@link #release} plays a role in the comparison.<br>
 */
@Getter
@Setter
@NoArgsConstructor
@ToString
public class Version implements Serializable {
	private static final long serialVersionUID = 8230177697002498863L;
	@NonNull
	private Short major;
	@NonNull
	private Short minor;
	@NonNull
	private Short release;

	public Version(Short major, Short minor, Short release) {
		this.major = major;
		this.minor = minor;
		this.release = release;
	}

	/**
	 * Equal versions count as bigger or equal, because isSmaller returns false for them.
	 */
	public boolean isBiggerOrEqual(Version version) {
		return !isSmaller(version);
	}

	/**
	 * Goes to a lower field only when the higher ones are equal, for example 1.2.9 against 1.3.0
	 * returns true at minor. Every field on both sides must be non-null, and the no-args
	 * constructor leaves them null.
	 */
	public boolean isSmaller(Version version) {
		if(this.major < version.major) {
			return true;
		} else if(major.equals(version.major)) {
			if(this.minor < version.minor) {
				return true;
			} else if(minor.equals(version.minor)){
				if (this.release < version.release) {
					return true;
				}
				return false;
			} else {
				return false;
			}
		} else {
			return false;
		}
	}
}
