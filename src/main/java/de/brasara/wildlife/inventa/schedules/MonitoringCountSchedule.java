/*
 * Keeps one monitoring count record per UTC date, starting at zero. At bean startup it ensures
 * today's record, and each scheduled run ensures tomorrow's, so a record exists before its day
 * begins. Subclasses supply the concrete entity type.
 */
package de.brasara.wildlife.inventa.schedules;

import de.brasara.wildlife.inventa.model.monitoring.MonitoringCount;
import de.brasara.wildlife.inventa.repositories.monitoring.MonitoringCountRepository;

import java.time.LocalDate;
import java.time.ZoneOffset;

import jakarta.annotation.PostConstruct;

import org.slf4j.Logger;
import org.springframework.scheduling.annotation.Scheduled;

public abstract class MonitoringCountSchedule<T extends MonitoringCount> {

    private final Logger log;
    private final MonitoringCountRepository<T> repository;

    public MonitoringCountSchedule(final Logger log,
                                   final MonitoringCountRepository<T> repository) {
        this.log = log;
        this.repository = repository;
    }

    //create a new count for the next day
    @Scheduled(fixedRate = 82800000, initialDelay = 0)
    public void run() {
        createIfNotExists(LocalDate.now(ZoneOffset.UTC).plusDays(1));
    }

    @PostConstruct
    public void init() {
        createIfNotExists(LocalDate.now(ZoneOffset.UTC));
    }

    private void createIfNotExists(final LocalDate date) {
        // The date is the repository key, so findById on the date alone decides whether a record
        // is created.
        if (repository.findById(date).isEmpty()) {
            final T count = createEmptyMonitoringCount();
            count.setDate(date);
            count.setCount(0L);
            repository.save(count);
            log.info("created monitoring count for " + date);
        } else {
            log.info("monitoring count for " + date + " already exists.");
        }
    }

    /**
     * Must return a new entity; the caller sets its date and zero count before saving.
     */
    protected abstract T createEmptyMonitoringCount();

}
