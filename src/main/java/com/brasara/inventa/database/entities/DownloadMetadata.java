/*
 * Records a download of one data type for one source, built from an update result.
 * fromUpdateResult picks the sources, one from the configuration's own id or else every combined
 * device id, then scans all returned events once per source to find that source's greatest event
 * id. All records of one call share the data type name, limits and timestamp.
 */
package com.brasara.inventa.database.entities;

import com.brasara.inventa.repository.UpdateConfiguration;
import com.brasara.inventa.repository.UpdateObjectSourceType;
import com.brasara.inventa.repository.UpdateResult;

import de.brasara.wildlife.inventa.model.DataEvent;

import java.time.Instant;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * What was last downloaded of one data type for one collar, animal or trap of a user account: the
 * limits of that download, the greatest event id received and when it ran.
 */
public class DownloadMetadata {
    /**
     * Lowercase simple class name of the data type, e.g. "position".
     */
    public String dataEventName;
    /**
     * The collar, animal or trap id; for a combined configuration it is one of its device ids.
     */
    public long id;
    public UpdateObjectSourceType sourceType;
    public long useraccountId;
    public Instant afterDate;
    public Integer count;
    /**
     * Null when neither the previous download nor any matching event had an id.
     */
    public Long greatestId;
    /**
     * Time the records were built; one call gives all its records the same instant.
     */
    public Instant timestamp;

    public DownloadMetadata(String dataEventName, long id, UpdateObjectSourceType sourceType, long useraccountId,
                            Instant afterDate, Integer count, Long greatestId, Instant timestamp) {
        this.dataEventName = dataEventName;
        this.id = id;
        this.sourceType = sourceType;
        this.useraccountId = useraccountId;
        this.afterDate = afterDate;
        this.count = count;
        this.greatestId = greatestId;
        this.timestamp = timestamp;
    }

    /**
     * One entry per source of the result: a combined configuration (no source id) gives one entry
     * per device id, with the greatest id of that device's events. Without events the previous
     * greatest id is kept.
     */
    public static List<DownloadMetadata> fromUpdateResult(UpdateResult<? extends DataEvent> updateResult, long useraccountId) {
        UpdateConfiguration<? extends DataEvent> configuration = updateResult.updateConfiguration;
        // Locale.US keeps the lowercasing independent of the device language.
        String dataEventName = configuration.clazz.getSimpleName().toLowerCase(Locale.US);
        Instant now = Instant.now();
        // With a source id every event belongs to it and one record results; otherwise each
        // combined device id gets its own record.
        List<Long> ids = configuration.updateObjectSource.id != null ?
                Collections.singletonList(configuration.updateObjectSource.id) : configuration.combinedDeviceIds;
        List<DownloadMetadata> downloadMetadata = new ArrayList<>();
        for (Long id : ids) {
            // Starts from the previous greatest id, so events can only raise it: previous 40 with
            // this device's events 35 and 52 gives 52; event 35 alone keeps 40.
            Long greatestId = updateResult.previousGtId;
            for (DataEvent dataEvent : updateResult.data) {
                // An event without a device id never matches a combined device id.
                boolean ofThisSource = configuration.updateObjectSource.id != null
                        || (dataEvent.getIdDevice() != null && dataEvent.getIdDevice().longValue() == id);
                // events without id are not stored, so they do not count
                if (ofThisSource && dataEvent.getIdData() != null
                        && (greatestId == null || dataEvent.getIdData() > greatestId)) {
                    greatestId = dataEvent.getIdData();
                }
            }
            // afterDate and count come from the configuration, not from the received data.
            downloadMetadata.add(new DownloadMetadata(dataEventName, id, configuration.updateObjectSource.sourceType,
                    useraccountId, configuration.afterAcquisitionTime, configuration.count, greatestId, now));
        }
        return downloadMetadata;
    }
}
