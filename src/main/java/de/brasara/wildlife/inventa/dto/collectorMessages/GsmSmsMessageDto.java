package de.brasara.wildlife.inventa.dto.collectorMessages;

import java.time.Instant;

import lombok.Data;

/**
 * This class holds a GSM SMS message in text format and in PDU form as a string.
 */
@Data
public class GsmSmsMessageDto {
    /**
     * Holds the message encoded as hex characters, so its length is twice the byte count of the
     * PDU.
     */
    private String pdu; // hex representation of GSM message
    private String text;
    private Instant scts;
    private String comId;
}
