/*
 * Lombok @Data bean carrying a note's id, author, Instant timestamp and text, with generated
 * accessors, equals and hashCode.
 */
package de.brasara.wildlife.inventa.dto.web;

import lombok.Data;

import java.time.Instant;

/**
 * DTO for notes.
 */
@Data
public class NoteDto {
    private Long id;
    private String author;
    private Instant date;
    private String text;
}
