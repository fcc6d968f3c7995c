/*
 * Record grouping a list of articles with a name, comment and amount.
 */
package de.brasara.wildlife.causa.order.dto;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class FakturaWarenpositionDto {
	private Long id;
	/**
	 * Starts as an empty list, not null, so callers can add articles directly.
	 */
	private List<FakturaArtikelDto> articles = new ArrayList<>(); 
	private String comment;
	private String name;
	private String description;
	private Integer amount;
	private Integer idSchriftverkehr;
}
