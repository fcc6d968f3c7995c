/*
 * Bundles one batch of downloaded events with the configuration that requested it and a previous
 * GtId value. All three are fixed at construction and none is checked for null.
 */
package com.brasara.inventa.repository;

import de.brasara.wildlife.inventa.model.DataEvent;

import java.util.List;

@SuppressWarnings("FieldCanBeLocal")
public class UpdateResult<T extends DataEvent> {
    public final List<T> data;
    public final UpdateConfiguration<T> updateConfiguration;
    public final Long previousGtId;

    public UpdateResult(List<T> data, UpdateConfiguration<T> updateConfiguration, Long previousGtId) {
        this.data = data;
        this.updateConfiguration = updateConfiguration;
        this.previousGtId = previousGtId;
    }
}
