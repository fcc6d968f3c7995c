/*
 * Adapts the shared TrapEvent model to the main wildlife table, timing each row by its scts value
 * and exposing its data id. It redeclares three setters that pass straight to the superclass and
 * compares display-relevant fields to detect changed rows. Unlike Separation and VaginalImplant,
 * it builds its whole share text here, without the common DataEventUtil header.
 */
package com.brasara.inventa.database.entities.wildlife;

import android.content.Context;

import com.brasara.inventa.R;
import com.brasara.inventa.ui.DataToDisplayTranslator;
import com.brasara.inventa.ui.main.adapters.MainTableAdapter;
import com.brasara.inventa.util.NullSafeObjectEquals;

import de.brasara.wildlife.inventa.types.dataevent.ExtendedMessageType;

import java.time.Instant;

public class TrapEvent extends de.brasara.wildlife.inventa.model.wildlife.TrapEvent
        implements MainTableAdapter.MainTableWildlifeContent {

    /**
     * The table time comes from scts; the acquisition time that can be set below is not used for
     * it.
     */
    @Override
    public Instant getTime() {
        return scts;
    }

    @Override
    public Long getId() {
        return idData;
    }

    /**
     * These overrides only forward to the superclass, so the inherited behaviour is unchanged.
     */
    @Override
    public void setIdSensor(Integer idSensor) {
        super.setIdSensor(idSensor);
    }

    @Override
    public void setExtendedMessageType(ExtendedMessageType extendedMessageType) {
        super.setExtendedMessageType(extendedMessageType);
    }

    @Override
    public void setAcquisitionTime(Instant acquisitionTime) {
        super.setAcquisitionTime(acquisitionTime);
    }

    @Override
    public boolean displayContentEquals(MainTableAdapter.MainTableWildlifeContent newContentItem) {
        if (!(newContentItem instanceof TrapEvent)) {
            return false;
        }
        TrapEvent newTrapEvent = (TrapEvent) newContentItem;
        // Remaining lifetime is not compared, so a change to it alone leaves the row reported as
        // unchanged, even though it appears in the share text.
        return NullSafeObjectEquals.equals(getIdDevice(), newTrapEvent.getIdDevice())
                && NullSafeObjectEquals.equals(getScts(), newTrapEvent.getScts())
                && NullSafeObjectEquals.equals(getIdSensor(), newTrapEvent.getIdSensor())
                && NullSafeObjectEquals.equals(getTimeSinceTrigger(), newTrapEvent.getTimeSinceTrigger())
                && NullSafeObjectEquals.equals(getTriggered(), newTrapEvent.getTriggered())
                && NullSafeObjectEquals.equals(getSequenceNumber(), newTrapEvent.getSequenceNumber());
    }

    @Override
    public String toShareString(Context context, boolean useUtm) {
        // The time is formatted by DataToDisplayTranslator and followed by the fixed label "
        // (UTC+0)"; the useUtm argument is not read here.
        return context.getString(R.string.scts) + ": " + DataToDisplayTranslator.datetime(getTime(), context, true)
                + " (UTC+0)\n"
                + context.getString(R.string.sensor) + ": " + DataToDisplayTranslator.defaultText(idSensor, context)
                + "\n"
                + context.getString(R.string.triggered) + ": "
                + context.getString(DataToDisplayTranslator.triggered(getTriggered())) + "\n"
                + context.getString(R.string.time_since_trigger) + ": "
                + DataToDisplayTranslator.duration(getTimeSinceTrigger(), context) + "\n"
                + context.getString(R.string.remaining_lifetime) + ": "
                + DataToDisplayTranslator.duration(getRemainingLifetime(), context) + "\n"
                + context.getString(R.string.sequence_number) + ": "
                + DataToDisplayTranslator.defaultText(getSequenceNumber(), context);
    }
}
