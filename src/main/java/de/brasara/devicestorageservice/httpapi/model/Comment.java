/*
 * Lombok data holder for a comment, with the date defaulting to construction time.
 */
package de.brasara.devicestorageservice.httpapi.model;

import java.time.Instant;

import lombok.Data;

@Data
public class Comment {
    private Author author;
    private Instant date = Instant.now();
    private String text;
}
