/*
 * Adapts the library Proximity model to the main table and exposes acquisition time and data id.
 * It treats two events as equal when device id, acquisition time, sensor id and the alive flag
 * match. Share text lists the transmitter id and alive state under the common time header. The
 * setter overrides only delegate to the superclass.
 */
package com.brasara.inventa.database.entities.wildlife;

import android.content.Context;

import com.brasara.inventa.R;
import com.brasara.inventa.ui.DataToDisplayTranslator;
import com.brasara.inventa.ui.main.adapters.MainTableAdapter;
import com.brasara.inventa.util.NullSafeObjectEquals;

import de.brasara.wildlife.inventa.types.dataevent.ExtendedMessageType;

import java.time.Instant;

public class Proximity extends de.brasara.wildlife.inventa.model.wildlife.Proximity implements MainTableAdapter.MainTableWildlifeContent {

    /**
     * Reads the inherited acquisitionTime field, the time DataEventUtil.getPrimaryTime also picks
     * for this non-trap type.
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
    public void setIdSensor(Integer idSensor) {
        super.setIdSensor(idSensor);
    }

    @Override
    public void setExtendedMessageType(ExtendedMessageType extendedMessageType) {
        super.setExtendedMessageType(extendedMessageType);
    }

    /**
     * Null or any other content type gives false before the cast. Otherwise four fields are
     * compared through NullSafeObjectEquals, and the first mismatch ends the check.
     */
    @Override
    public boolean displayContentEquals(MainTableAdapter.MainTableWildlifeContent other) {
        if (!(other instanceof Proximity)) {
            return false;
        }
        Proximity otherProximity = (Proximity) other;
        return NullSafeObjectEquals.equals(getIdDevice(), otherProximity.getIdDevice())
                && NullSafeObjectEquals.equals(getAcquisitionTime(), otherProximity.getAcquisitionTime())
                && NullSafeObjectEquals.equals(getIdSensor(), otherProximity.getIdSensor())
                && NullSafeObjectEquals.equals(getAlive(), otherProximity.getAlive());
    }

    /**
     * The sensor id appears under the transmitter label via defaultText. getAlive is mapped by
     * DataToDisplayTranslator.alive to a string resource id before getString.
     */
    @Override
    public String toShareString(Context context, boolean displayInUtmFormat) {
        return DataEventUtil.toShareString(this, context) +
                "\n" + context.getString(R.string.transmitter)
                + ": " +
                DataToDisplayTranslator.defaultText(getIdSensor(), context) +
                "\n" + context.getString(R.string.alive)
                + ": " +
                context.getString(DataToDisplayTranslator.alive(getAlive()));
    }
}
