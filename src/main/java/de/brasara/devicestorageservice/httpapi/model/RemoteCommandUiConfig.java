/*
 * Serializable Lombok data holder for UI placement settings: a tab name, an advanced flag and an
 * integer order.
 */
package de.brasara.devicestorageservice.httpapi.model;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class RemoteCommandUiConfig implements Serializable {

	private static final long serialVersionUID = 1950858383099369148L;
	
	private String tab;
	
	private boolean advanced;
	
	private int order;
}
