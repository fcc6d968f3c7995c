/*
 * Serializable Lombok holder describing allowed values through optional min and max bounds, a list
 * of values and a bytewise string.
 */
package de.brasara.devicestorageservice.httpapi.model;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class ValidValueRange implements Serializable {

	private static final long serialVersionUID = 721584513290506823L;

	private Long min;
	private Long max;
	private List<Long> list;
	private String bytewise;
	
}
