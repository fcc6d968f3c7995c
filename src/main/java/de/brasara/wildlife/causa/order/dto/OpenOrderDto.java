/*
 * Carries an open order's staff, customer, offer, batch and date fields plus its item positions.
 */
package de.brasara.wildlife.causa.order.dto;

import java.time.LocalDate;
import java.util.ArrayList;

import lombok.Data;
import lombok.ToString;

@ToString
@Data
public class OpenOrderDto {
	private String customerData;
	private Integer staffNo;
	private String staffInitial;
	private String staffSurname;
	private String staffGivenname;
	private Integer customerNo;
	private String deliverySchedule;
	private String offerNumber;
	private String batchNumber;
	private LocalDate fakturaCreationTimestamp;
	/**
	 * Starts as an empty list, so callers can add positions without setting it first.
	 */
	private ArrayList<FakturaWarenpositionDto> itemPositions = new ArrayList<>();
}
