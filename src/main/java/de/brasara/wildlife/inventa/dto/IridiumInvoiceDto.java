/*
 * A Lombok data holder for comId, an invoice timestamp and a byte count.
 */
package de.brasara.wildlife.inventa.dto;

import java.time.Instant;

import lombok.Data;

@Data
public class IridiumInvoiceDto {

    private String comId;
    private Instant invoiceTime;
    private Integer byteCount;

}
