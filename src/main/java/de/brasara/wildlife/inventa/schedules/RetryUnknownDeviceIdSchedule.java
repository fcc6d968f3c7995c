/*
 * Retries confirming that the device id already stored on each not-found message exists. If the
 * check succeeds, the message is marked found, saved and handed to the collector. run(true) takes
 * all such messages; run(false) passes the repository a cutoff maxRetryDays before now. A set kept
 * for one run holds the ids already confirmed, so later messages with one of those ids are marked
 * found without another remote check. Unlike the comId retry, this loop has no cancel flag and
 * always runs to the end.
 */
package de.brasara.wildlife.inventa.schedules;

import de.brasara.wildlife.inventa.collectors.Collector;
import de.brasara.wildlife.inventa.httpclients.DeviceStorageContainer;
import de.brasara.wildlife.inventa.model.CollectorMessage;
import de.brasara.wildlife.inventa.repositories.CollectorMessageRepository;

import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.stream.StreamSupport;

import java.util.HashSet;
import java.util.Set;

import org.slf4j.Logger;

public abstract class RetryUnknownDeviceIdSchedule<M extends CollectorMessage, T extends M> {

    private final CollectorMessageRepository<T> repository;
    private final Logger log;
    private final int maxRetryDays;
    private final DeviceStorageContainer deviceStorageContainer;
    private final Collector<M> collector;

    protected RetryUnknownDeviceIdSchedule(final CollectorMessageRepository<T> repository,
                                           final Logger log,
                                           final int maxRetryDays,
                                           final DeviceStorageContainer deviceStorageContainer,
                                           final Collector<M> collector) {
        this.repository = repository;
        this.log = log;
        this.maxRetryDays = maxRetryDays;
        this.deviceStorageContainer = deviceStorageContainer;
        this.collector = collector;
    }

    public void run() {
        run(false);
    }

    public void run(final boolean runAll) {
        // Created anew in each run, so confirmations from an earlier run are never reused.
        final Set<Integer> foundDeviceIds = new HashSet<>();
        final Iterable<T> iterable;
        if (runAll) {
            iterable = repository.getWithIdDeviceNotFound();
        } else {
            // Example: with maxRetryDays 3, only messages the query finds after the instant three
            // days before now are retried.
            iterable = repository.getWithIdDeviceNotFound(Instant.now().minus(maxRetryDays, ChronoUnit.DAYS));
        }
        log.info("start with " + StreamSupport.stream(iterable.spliterator(), false).count() + " elements.");

        for (CollectorMessage e : iterable) {
            if (isValidForRetrying((T)e)) {
                try {
                    // For an id confirmed earlier in this run, the found flag is set directly,
                    // without a remote call.
                    if (foundDeviceIds.contains(e.getIdDevice())) {
                        e.setIdDeviceFound(true);
                    } else {
                        deviceStorageContainer.checkLongRangeDeviceExistsById(e, "Retry Unknown DeviceId Schedule", "[\"DEVICES_READ\"]");
                        // Reached only when the check found the device (it throws otherwise), so a
                        // later message with the same id is marked found without another check.
                        foundDeviceIds.add(e.getIdDevice());
                    }
                    // The message is saved before handle, so the found flag is stored even when
                    // handling fails. An exception from the check, save or handle is logged, and
                    // the next message follows.
                    repository.save((T)e);
                    collector.handle((M) e, true, true);
                } catch (Exception ex) {
                    log.error("error while retry unknown device id for message with id " + e.getId() + " : ", ex);
                }
            }
        }

        log.info("finished");
    }

    /**
     * The default accepts every message; skipped messages are neither saved nor handled.
     */
    protected boolean isValidForRetrying(final T message) {
        return true;
    }
}
