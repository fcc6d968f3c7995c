/*
 * Holds an author, a timestamp and a text, and can be built empty or from all three values.
 */
package de.brasara.devicestorageservice.httpapi.dto;

import java.time.Instant;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class DeviceChangeDto {

    private String author;
    private Instant date;
    private String text;

}
