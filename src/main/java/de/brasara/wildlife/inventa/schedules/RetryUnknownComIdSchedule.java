/*
 * Retries finding the device of stored messages whose device was not found, by looking it up from
 * each message's comId. run(true) takes all such messages; run(false) passes the repository a
 * cutoff maxRetryDays before now. Each accepted message gets its device id and found flag set, is
 * saved and is handed to the collector. A map kept for one run stores each comId whose lookup
 * succeeded, so that comId needs no further remote lookup in the run. cancel stops the loop before
 * the next message.
 */
package de.brasara.wildlife.inventa.schedules;

import de.brasara.wildlife.inventa.collectors.Collector;
import de.brasara.wildlife.inventa.httpclients.DeviceStorageContainer;
import de.brasara.wildlife.inventa.model.CollectorMessage;
import de.brasara.wildlife.inventa.repositories.CollectorMessageRepository;

import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.stream.StreamSupport;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;

public abstract class RetryUnknownComIdSchedule<M extends CollectorMessage, T extends M> {

    /**
     * Set only by cancel and never reset here, so once set, every later run returns before its
     * first message.
     */
    private boolean cancel = false;

    private final CollectorMessageRepository<T> repository;
    private final Logger log;
    private final DeviceStorageContainer deviceStorageContainer;
    private final int maxRetryDays;
    private final Collector<M> collector;

    public RetryUnknownComIdSchedule(CollectorMessageRepository<T> repository,
                                     Logger log,
                                     DeviceStorageContainer deviceStorageContainer,
                                     int maxRetryDays,
                                     Collector<M> collector) {
        this.repository = repository;
        this.log = log;
        this.deviceStorageContainer = deviceStorageContainer;
        this.maxRetryDays = maxRetryDays;
        this.collector = collector;
    }

    public void cancel() {
        this.cancel = true;
    }

    public void run() {
        run(false);
    }

    public void run(boolean runAll) {
        // Created anew in each run, so lookups from an earlier run are never reused.
        final Map<String, Integer> comId2DeviceId = new HashMap<>();
        final Iterable<T> iterable;
        if (runAll) {
            iterable = repository.getWithIdDeviceNotFound();
        } else {
            // Example: with maxRetryDays 7, the query receives the instant exactly seven days
            // before now.
            iterable = repository.getWithIdDeviceNotFound(Instant.now().minus(maxRetryDays, ChronoUnit.DAYS));
        }
        log.info("start with " + StreamSupport.stream(iterable.spliterator(), false).count() + " elements.");

        for (CollectorMessage e : iterable) {
            if (cancel) {
                return;
            }
            if (isValidForRetrying((T)e)) {
                try {
                    // A comId already resolved in this run skips the remote call and copies the
                    // cached device id onto the message.
                    if (comId2DeviceId.containsKey(e.getComId())) {
                        e.setIdDevice(comId2DeviceId.get(e.getComId()));
                        e.setIdDeviceFound(true);
                    } else {
                        deviceStorageContainer.setLongRangeDeviceIdFromComId(e, "Retry Unknown ComId Schedule", "[\"DEVICES_READ\"]");
                        // Reached only when the lookup found the device (it throws otherwise), so
                        // that comId is not looked up again in this run.
                        comId2DeviceId.put(e.getComId(), e.getIdDevice());
                    }
                    // The message is saved before handle, so the found device is stored even when
                    // handling fails. An exception from the lookup, save or handle is logged, and
                    // the loop goes on with the next message.
                    repository.save((T)e);
                    collector.handle((M) e, true, true);
                } catch (Exception ex) {
                    log.error("error while retry unknown com id for message with id " + e.getId() + " : ", ex);
                }
            }
        }

        log.info("finished");
    }

    /**
     * The default accepts every message; skipped messages are neither saved nor handled.
     */
    protected boolean isValidForRetrying(T message) {
        return true;
    }
}
