/*
 * Contact category that pairs an id with a name, referenced by each contact.
 */
package de.brasara.wildlife.causa.order.dto;

import lombok.Data;

@Data
public class FakturaContactTypeDto {
	private Integer id;
	private String name;
}
