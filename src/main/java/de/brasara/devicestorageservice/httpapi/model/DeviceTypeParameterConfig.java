/*
 * Serializable Lombok data holder describing one parameter of a device type: its id, note, minimum
 * firmware version, allowed value range, default value, and parsed min, max and default strings.
 */
package de.brasara.devicestorageservice.httpapi.model;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class DeviceTypeParameterConfig implements Serializable {
	private static final long serialVersionUID = -5690267038638633708L;

	private String parameterId;

	private String note;	

	private Version minFirmwareVersion;

	private ValidValueRange validValueRange;

	private String defaultValue;

	private String parsedMax;

	private String parsedMin;
	
	private String parsedDefaultValue;
}
