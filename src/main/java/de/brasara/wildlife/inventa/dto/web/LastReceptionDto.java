/*
 * Lombok-generated accessors, equals, hashCode and toString cover a collar's last-reception
 * record, held both as LocalDateTime plus LegacyEventType and as Instant plus DataEventType.
 */
package de.brasara.wildlife.inventa.dto.web;

import de.brasara.dataaggregator.api.type.DataEventType;
import de.brasara.wildlife.inventa.types.dataevent.LegacyEventType;

import java.time.Instant;
import java.time.LocalDateTime;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The all-arguments constructor takes the six fields in declaration order, so reordering fields
 * changes its parameters.
 */
@AllArgsConstructor
@NoArgsConstructor
@Data
public class LastReceptionDto {

	private long serialNo;
	private long collarId;
	private LocalDateTime lastReceptionTs;
	private LegacyEventType eventType;
	private Instant lastReception;
	private DataEventType dataEventType;

}
