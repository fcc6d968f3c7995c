package com.brasara.inventa.repository;

import de.brasara.wildlife.inventa.model.DataEvent;

import java.time.Instant;

import java.util.List;

/**
 * Describes one API request for events of type T from a single source.
 */
public class UpdateConfiguration<T extends DataEvent> {
    public final Class<T> clazz;
    /**
     * The object that defines if we need collar-events, animal-events or trap-events.
     */
    public final UpdateObjectSource updateObjectSource;
    /**
     * Lower bound of the acquisition time of the data to query from the Api.
     */
    public final Instant afterAcquisitionTime;
    /**
     * Amount of records to get per call.
     */
    public final Integer count;
    /**
     * Defines if we want to use GtId-filter or not.
     */
    public final boolean useGtIdFilter;
    /**
     * This tells whether the metadata is to be stored.
     */
    public final boolean storeMetadata;

    /**
     * Not set by the constructor; stays null until assigned by a caller.
     */
    public List<Long> combinedDeviceIds;

    /**
     * The count may be null, since it is a boxed Integer.
     */
    public UpdateConfiguration(Class<T> clazz, UpdateObjectSource updateObjectSource, Instant afterAcquisitionTime,
                               Integer count, boolean useGtIdFilter, boolean storeMetadata) {
        this.clazz = clazz;
        this.updateObjectSource = updateObjectSource;
        this.afterAcquisitionTime = afterAcquisitionTime;
        this.count = count;
        this.useGtIdFilter = useGtIdFilter;
        this.storeMetadata = storeMetadata;
    }

    @Override
    public String toString() {
        return "UpdateConfiguration{" +
                "clazz=" + clazz +
                ", updateObjectSource=" + updateObjectSource +
                ", afterAcquisitionTime=" + afterAcquisitionTime +
                ", count=" + count +
                ", useGtIdFilter=" + useGtIdFilter +
                ", storeMetadata=" + storeMetadata +
                '}';
    }
}
