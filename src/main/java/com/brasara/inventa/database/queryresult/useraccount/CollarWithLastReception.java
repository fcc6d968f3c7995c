/*
 * Holds one query row, a collar's id and name with the time and event type of its last reception,
 * and presents it as a row to the main table adapter. getTime returns the reception time, and id
 * and name serve both the table and the user-account accessors. The display comparison checks only
 * time, event type and name, so two rows that differ only in collarId count as showing the same
 * content.
 */
package com.brasara.inventa.database.queryresult.useraccount;

import android.content.Context;

import com.brasara.inventa.ui.main.adapters.MainTableAdapter;
import com.brasara.inventa.util.NullSafeObjectEquals;

import de.brasara.wildlife.inventa.types.dataevent.DataEventType;

import java.time.Instant;

public class CollarWithLastReception implements MainTableAdapter.MainTableWildlifeContent, MainTableAdapter.MainTableContent<CollarWithLastReception> {
    public Instant lastReception;
    public DataEventType lastReceptionDataEventType;
    public String name;
    public Long collarId;

    @Override
    public Instant getTime() {
        return lastReception;
    }

    @Override
    public Long getId() {
        return collarId;
    }

    /**
     * Returns false for any other type, and otherwise compares the three display fields with the
     * null-safe helper, leaving collarId out.
     */
    @Override
    public boolean displayContentEquals(MainTableAdapter.MainTableWildlifeContent other) {
        if (!(other instanceof CollarWithLastReception))
            return false;

        CollarWithLastReception otherCollarWithLastReception = (CollarWithLastReception) other;
        return NullSafeObjectEquals.equals(lastReception, otherCollarWithLastReception.lastReception) &&
                NullSafeObjectEquals.equals(lastReceptionDataEventType, otherCollarWithLastReception.lastReceptionDataEventType) &&
                NullSafeObjectEquals.equals(name, otherCollarWithLastReception.name);
    }

    @Override
    public String userAccountObjectName() {
        return name;
    }

    @Override
    public Long userAccountObjectId() {
        return collarId;
    }

    @Override
    public boolean userAccountObjectIsDevice() {
        // Every row of this type stands for a collar, so the answer is fixed at true.
        return true;
    }

    @Override
    public String userAccountObjectColorRGBCode() {
        // The row carries no colour.
        return null;
    }

    @Override
    public boolean displayContentEquals(MainTableAdapter.MainTableContent<CollarWithLastReception> other) {
        // Casts to the wildlife-content type to reuse the same field comparison, where an argument
        // of any other class yields false.
        return displayContentEquals((MainTableAdapter.MainTableWildlifeContent) other);
    }

    @Override
    public CollarWithLastReception getData() {
        return this;
    }

    /**
     * Returns null, so a caller that builds share text must handle a missing string.
     */
    @Override
    public String toShareString(final Context context, final boolean utm) {
        return null;
    }
}
