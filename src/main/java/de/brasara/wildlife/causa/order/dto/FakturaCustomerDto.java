/*
 * Invoicing customer record holding identity and location fields and a set of contacts.
 */
package de.brasara.wildlife.causa.order.dto;

import java.util.Set;

import lombok.Data;

@Data
public class FakturaCustomerDto {
	private Integer id;
	private String customerReferenceNumber;
	private String name;
	private String additionalData;
	private String organisation;
	private String city;
	private String countryCode;
	/**
	 * Contacts that are equal in every field collapse into one entry in this set.
	 */
	private Set<FakturaContactDto> contacts;
}
