/*
 * Shared JPA column mapping for daily counter tables; each entity subclass has its own table with
 * these columns.
 */
package de.brasara.wildlife.inventa.model.monitoring;

import java.time.LocalDate;

import jakarta.persistence.Column;
import jakarta.persistence.Id;
import jakarta.persistence.MappedSuperclass;

import lombok.Getter;
import lombok.Setter;

/**
 * One counter per day; MonitoringCountRepository increases count for a date.
 */
@Getter
@Setter
@MappedSuperclass
public abstract class MonitoringCount {

    /**
     * The date is the primary key, so a table holds at most one count per day.
     */
    @Id
    @Column(name = "date", nullable = false)
    protected LocalDate date;

    @Column(name = "count")
    protected Long count;
}
