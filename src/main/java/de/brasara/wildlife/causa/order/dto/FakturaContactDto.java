/*
 * Contact record used for invoicing, holding address, personal and communication details plus a
 * contact type; Lombok @Data generates accessors, equals and hashCode over every field.
 */
package de.brasara.wildlife.causa.order.dto;

import lombok.Data;

@Data
public class FakturaContactDto {
	
	private Integer id;
	private String description;
	private String fakturaAddress;
	private String fakturaDetails;
	/**
	 * Fields from here on start as "N/A", so unset ones read as that text rather than null.
	 */
	private String name = "N/A";
	private String street = "N/A";
	private String city = "N/A";
	private String country = "N/A";
	private String organisation = "N/A";
	private String phone = "N/A";
	private String email = "N/A";
	private String memo = "N/A";
	private String zipcode = "N/A";
	private String addon = "N/A";
	private String title  = "N/A";
	private String firstname = "N/A";
	private String lastname = "N/A";
	private String house_number = "N/A";
	private String statecode = "N/A";
	private String department = "N/A";
	private FakturaContactTypeDto contactType;

	
}
