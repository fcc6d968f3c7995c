/*
 * Adapts the library MortalityImplant model to the main table. Time and id come from acquisition
 * time and data id. displayContentEquals requires six fields to match. toShareString renders
 * transmitter id, heart rate, extended message type and temperature, each on its own line under
 * the shared time header.
 */
package com.brasara.inventa.database.entities.wildlife;

import android.content.Context;

import com.brasara.inventa.R;
import com.brasara.inventa.ui.DataToDisplayTranslator;
import com.brasara.inventa.ui.main.adapters.MainTableAdapter;
import com.brasara.inventa.util.NullSafeObjectEquals;

import java.time.Instant;

public class MortalityImplant extends de.brasara.wildlife.inventa.model.wildlife.MortalityImplant implements MainTableAdapter.MainTableWildlifeContent {

    /**
     * Reads the inherited acquisitionTime field directly rather than through its getter.
     */
    @Override
    public Instant getTime() {
        return acquisitionTime;
    }

    @Override
    public Long getId() {
        return idData;
    }


    /**
     * A non-MortalityImplant argument, including null, gives false. Otherwise device id,
     * acquisition time, sensor id, heart rate, message type and temperature must all match through
     * NullSafeObjectEquals, and the first mismatch ends the check.
     */
    @Override
    public boolean displayContentEquals(MainTableAdapter.MainTableWildlifeContent other) {
        if (!(other instanceof MortalityImplant)) {
            return false;
        }
        MortalityImplant otherMortalityImplant = (MortalityImplant) other;
        return NullSafeObjectEquals.equals(getIdDevice(), otherMortalityImplant.getIdDevice())
                && NullSafeObjectEquals.equals(getAcquisitionTime(), otherMortalityImplant.getAcquisitionTime())
                && NullSafeObjectEquals.equals(getIdSensor(), otherMortalityImplant.getIdSensor())
                && NullSafeObjectEquals.equals(getHeartRate(), otherMortalityImplant.getHeartRate())
                && NullSafeObjectEquals.equals(getExtendedMessageType(), otherMortalityImplant.getExtendedMessageType())
                && NullSafeObjectEquals.equals(getTemperature(), otherMortalityImplant.getTemperature());
    }

    /**
     * Sensor id and heart rate are formatted by defaultText, and temperature by its own
     * translator. The message type is mapped to a string resource id before getString.
     */
    @Override
    public String toShareString(Context context, boolean displayInUtmFormat) {
        return DataEventUtil.toShareString(this, context) +
                "\n" + context.getString(R.string.transmitter)
                + ": " +
                DataToDisplayTranslator.defaultText(getIdSensor(), context) +
                "\n" + context.getString(R.string.heart_rate)
                + ": " +
                DataToDisplayTranslator.defaultText(getHeartRate(), context) +
                "\n" + context.getString(R.string.event_type)
                + ": " +
                context.getString(DataToDisplayTranslator.extendedMessageType(getExtendedMessageType())) +
                "\n" + context.getString(R.string.temperature)
                + ": " +
                DataToDisplayTranslator.temperature(getTemperature(), context);
    }
}
