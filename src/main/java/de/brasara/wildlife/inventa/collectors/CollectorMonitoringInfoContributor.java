/*
 * Adds counts of stored collector messages to the actuator info endpoint, grouped under one key
 * named from the configured prefix. Each call queries the repository afresh.
 */
package de.brasara.wildlife.inventa.collectors;

import de.brasara.wildlife.inventa.repositories.CollectorMessageRepository;

import java.time.Clock;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;

import java.util.HashMap;
import java.util.Map;

import org.springframework.boot.actuate.info.Info;
import org.springframework.boot.actuate.info.InfoContributor;

public class CollectorMonitoringInfoContributor implements InfoContributor {


    private final CollectorMessageRepository<?> repository;
    private final String countsPrefix;

    public CollectorMonitoringInfoContributor(
            CollectorMessageRepository<?> repository,
            String countsPrefix
    ) {
        this.repository = repository;
        this.countsPrefix = countsPrefix;
    }

    @Override
    public void contribute(Info.Builder builder) {
        Map<String, Object> counts = new HashMap<>();
        counts.put("all", this.repository.count());
        // The window starts at today's UTC midnight, inclusive, and ends at the next UTC midnight,
        // exclusive, so "today" follows UTC rather than the server's zone.
        counts.put("today", this.repository.countBySctsGreaterThanEqualAndSctsLessThan(
                LocalDate.now(ZoneOffset.UTC).atStartOfDay().toInstant(ZoneOffset.UTC),
                LocalDate.now(ZoneOffset.UTC).plusDays(1).atStartOfDay().toInstant(ZoneOffset.UTC)));
        counts.put("error", this.repository.countErrors());
        counts.put("unsent", this.repository.countUnsent());
        counts.put("unknown-com-ids", this.repository.countUnknownComIds());
        counts.put("unknown-device-ids", this.repository.countUnknownDeviceIds());
        // Passes the instant one minute before the current UTC time as the query's cutoff.
        counts.put("type-null", this.repository.countCollectorMessageTypeNull(Instant.now(Clock.systemUTC()).minus(1, ChronoUnit.MINUTES)));

        // With prefix "x", the detail key is "x-counts". Because the map is a HashMap, the order
        // of the inner keys is not fixed.
        builder.withDetail(this.countsPrefix + "-counts", counts);
    }
}
