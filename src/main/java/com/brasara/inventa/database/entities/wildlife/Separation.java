/*
 * Lets the shared Separation model appear as a row in the main wildlife table. It supplies the row
 * time and id from inherited fields and decides whether a refreshed item shows the same content.
 * It also builds a share text: the common data-event block from DataEventUtil, followed by
 * transmitter, received, alive and event-type lines, each label and value resolved through the
 * given Context.
 */
package com.brasara.inventa.database.entities.wildlife;

import android.content.Context;

import com.brasara.inventa.R;
import com.brasara.inventa.ui.DataToDisplayTranslator;
import com.brasara.inventa.ui.main.adapters.MainTableAdapter;
import com.brasara.inventa.util.NullSafeObjectEquals;

import java.time.Instant;

public class Separation extends de.brasara.wildlife.inventa.model.wildlife.Separation
        implements MainTableAdapter.MainTableWildlifeContent {

    /**
     * The row time is the inherited acquisition time.
     */
    @Override
    public Instant getTime() {
        return acquisitionTime;
    }

    @Override
    public Long getId() {
        return idData;
    }

    @Override
    public boolean displayContentEquals(MainTableAdapter.MainTableWildlifeContent newContentItem) {
        // An item of any other class never counts as showing the same content, even another
        // wildlife event type.
        if (!(newContentItem instanceof Separation)) {
            return false;
        }
        Separation newSeparation = (Separation) newContentItem;

        // Every listed field must match for the row to count as unchanged. The data id is not
        // compared, so two records with different ids but identical fields compare equal.
        return NullSafeObjectEquals.equals(getIdDevice(), newSeparation.getIdDevice())
                && NullSafeObjectEquals.equals(getAcquisitionTime(), newSeparation.getAcquisitionTime())
                && NullSafeObjectEquals.equals(getIdSensor(), newSeparation.getIdSensor())
                && NullSafeObjectEquals.equals(getAlive(), newSeparation.getAlive())
                && NullSafeObjectEquals.equals(getReceived(), newSeparation.getReceived())
                && NullSafeObjectEquals.equals(getExtendedMessageType(), newSeparation.getExtendedMessageType())
                && NullSafeObjectEquals.equals(getIdSensor(), newSeparation.getIdSensor());
    }

    @Override
    public String toShareString(Context context, boolean useUtm) {
        return DataEventUtil.toShareString(this, context) + "\n" +
                context.getString(R.string.transmitter) + ": "
                + DataToDisplayTranslator.defaultText(getIdSensor(), context) + "\n" +
                context.getString(R.string.received) + ": "
                + context.getString(DataToDisplayTranslator.separationReceived(getReceived())) + "\n" +
                context.getString(R.string.alive) + ": "
                + context.getString(DataToDisplayTranslator.alive(getAlive())) + "\n" +
                context.getString(R.string.event_type) + ": "
                + context.getString(DataToDisplayTranslator.extendedMessageType(getExtendedMessageType()));
    }
}
