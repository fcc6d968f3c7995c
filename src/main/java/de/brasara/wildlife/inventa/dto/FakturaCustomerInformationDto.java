/*
 * A Lombok data holder for a customer's reference number, name, organisation, city and additional
 * data.
 */
package de.brasara.wildlife.inventa.dto;

import lombok.Data;

@Data
public class FakturaCustomerInformationDto {

    private String customerRefNo;
    private String name;
    private String additionalData;
    private String organisation;
    private String city;

}
