/*
 * Lombok generates getters, setters, equals/hashCode, toString, an empty constructor and an
 * all-fields constructor for this payment message holder.
 */
package de.brasara.wildlife.inventa.dto.collectorMessages;

import java.time.Instant;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class CollectorPaymentMessageDto {
    private Instant scts;
    private String comId;
    private int byteLength;
    private int deviceId;
}
