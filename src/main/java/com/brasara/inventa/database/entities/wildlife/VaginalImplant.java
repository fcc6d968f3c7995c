/*
 * Lets the shared VaginalImplant model act as a main-table wildlife row, using the acquisition
 * time as its time and the data id as its id. Two items show the same content only when device,
 * time, sensor, message type, expulsion, activity and temperature all match. The share text reuses
 * the common DataEventUtil header and appends transmitter, event type, expelled, activity and
 * temperature lines, with labels taken from the Context's string resources.
 */
package com.brasara.inventa.database.entities.wildlife;

import android.content.Context;

import com.brasara.inventa.R;
import com.brasara.inventa.ui.DataToDisplayTranslator;
import com.brasara.inventa.ui.main.adapters.MainTableAdapter;
import com.brasara.inventa.util.NullSafeObjectEquals;

import java.time.Instant;

public class VaginalImplant extends de.brasara.wildlife.inventa.model.wildlife.VaginalImplant
        implements MainTableAdapter.MainTableWildlifeContent {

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
        // A different event class never matches, even if the shared fields agree.
        if (!(newContentItem instanceof VaginalImplant)) {
            return false;
        }
        VaginalImplant newVaginalImplant = (VaginalImplant) newContentItem;

        return NullSafeObjectEquals.equals(getIdDevice(), newVaginalImplant.getIdDevice())
                && NullSafeObjectEquals.equals(getAcquisitionTime(), newVaginalImplant.getAcquisitionTime())
                && NullSafeObjectEquals.equals(getIdSensor(), newVaginalImplant.getIdSensor())
                && NullSafeObjectEquals.equals(getExtendedMessageType(), newVaginalImplant.getExtendedMessageType())
                && NullSafeObjectEquals.equals(getExpelled(), newVaginalImplant.getExpelled())
                && NullSafeObjectEquals.equals(getActivityLevel(), newVaginalImplant.getActivityLevel())
                && NullSafeObjectEquals.equals(getTemperature(), newVaginalImplant.getTemperature());
    }

    @Override
    public String toShareString(Context context, boolean useUtm) {
        // Expelled and event type are mapped to string resource ids before lookup, activity goes
        // through the default text formatter, and temperature uses its own formatter.
        return DataEventUtil.toShareString(this, context) + "\n" +
                context.getString(R.string.transmitter) + ": "
                + DataToDisplayTranslator.defaultText(getIdSensor(), context) + "\n" +
                context.getString(R.string.event_type) + ": "
                + context.getString(DataToDisplayTranslator.extendedMessageType(getExtendedMessageType())) + "\n" +
                context.getString(R.string.expelled) + ": "
                + context.getString(DataToDisplayTranslator.expelled(getExpelled())) + "\n" +
                context.getString(R.string.activity) + ": "
                + DataToDisplayTranslator.defaultText(getActivityLevel(), context) + "\n" +
                context.getString(R.string.temperature) + ": "
                + DataToDisplayTranslator.temperature(getTemperature(), context);
    }
}
