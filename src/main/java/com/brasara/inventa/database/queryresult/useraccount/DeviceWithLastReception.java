/*
 * Represents one device row in the main table with its last reception time and event type, serving
 * as both wildlife content and typed table content. Both displayContentEquals overloads end in the
 * same field-by-field check, and getData hands back the row itself. toShareString turns the row
 * into multi-line text for sharing, taking its labels from the Android string resources.
 */
package com.brasara.inventa.database.queryresult.useraccount;

import android.content.Context;

import androidx.annotation.NonNull;

import com.brasara.inventa.R;
import com.brasara.inventa.ui.DataToDisplayTranslator;
import com.brasara.inventa.ui.main.adapters.LastReceptionAdapter;
import com.brasara.inventa.ui.main.adapters.MainTableAdapter;
import com.brasara.inventa.util.NullSafeObjectEquals;

import de.brasara.dataaggregator.api.type.DataEventType;

import java.time.Instant;

public class DeviceWithLastReception implements
        MainTableAdapter.MainTableWildlifeContent,
        MainTableAdapter.MainTableContent<DeviceWithLastReception> {

    public boolean isCollar;
    public boolean isTrap;
    public Instant lastReception;
    public DataEventType lastReceptionDataEventType; // can be null
    public String name;

    public Long deviceId; // refers to Device id, even if its a Trap!
    public String userAccountObjectColorRGBCode;

    @NonNull
    @Override
    public Instant getTime() {
        return lastReception;
    }

    @NonNull
    @Override
    public Long getId() {
        return deviceId;
    }

    /**
     * Compares only the displayed fields. deviceId and userAccountObjectColorRGBCode are left out,
     * so a row whose colour alone changed still counts as showing the same content.
     */
    @Override
    public boolean displayContentEquals(MainTableAdapter.MainTableWildlifeContent other) {
        if (!(other instanceof DeviceWithLastReception)) return false;
        return NullSafeObjectEquals.equals(lastReception, ((DeviceWithLastReception) other).lastReception) &&
                NullSafeObjectEquals.equals(lastReceptionDataEventType, ((DeviceWithLastReception) other).lastReceptionDataEventType) &&
                NullSafeObjectEquals.equals(name, ((DeviceWithLastReception) other).name) &&
                NullSafeObjectEquals.equals(isCollar, ((DeviceWithLastReception) other).isCollar) &&
                NullSafeObjectEquals.equals(isTrap, ((DeviceWithLastReception) other).isTrap);
    }

    @NonNull
    @Override
    public String userAccountObjectName() {
        return name;
    }

    @NonNull
    @Override
    public Long userAccountObjectId() {
        return deviceId;
    }

    @Override
    public boolean displayContentEquals(MainTableAdapter.MainTableContent<DeviceWithLastReception> other) {
        // The cast routes the typed table-content check into the wildlife overload, so both
        // comparisons stay identical.
        return displayContentEquals((MainTableAdapter.MainTableWildlifeContent) other);
    }

    /**
     * Builds four lines: the prefix followed by " Last Reception", the collar or trap label with
     * the name, the reception time marked UTC+0, and the event type text passed through
     * defaultText. The label depends only on isCollar, so any row with isCollar false is labelled
     * as a trap.
     */
    @Override
    public String toShareString(Context context, boolean useUtm) {
        return context.getString(R.string.share_string_prefix) + " Last Reception\n" +
                context.getString(isCollar ? R.string.collar : R.string.trap) + ": " + name + "\n" +
                context.getString(R.string.last_reception) + ": " +
                DataToDisplayTranslator.datetime(lastReception, context, true) + " (UTC+0)\n" +
                context.getString(R.string.event_type) + ": " +
                DataToDisplayTranslator.defaultText(LastReceptionAdapter.getString(context, lastReceptionDataEventType), context);
    }

    @Override
    public @NonNull String userAccountObjectColorRGBCode() {
        return userAccountObjectColorRGBCode;
    }

    @Override
    public @NonNull DeviceWithLastReception getData() {
        return this;
    }

    @Override
    public boolean userAccountObjectIsDevice() {
        return true;
    }
}
