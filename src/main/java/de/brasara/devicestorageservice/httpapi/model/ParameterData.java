/*
 * Lombok data holder pairing a parameter id with a data string; for the boolean, Lombok generates
 * the accessors isUserData() and setUserData().
 */
package de.brasara.devicestorageservice.httpapi.model;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class ParameterData {

	private String parameterId;

	private String data;
	
	private boolean isUserData;
	
}
