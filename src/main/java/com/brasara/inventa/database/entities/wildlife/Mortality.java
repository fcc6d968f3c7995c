/*
 * Extends the library Mortality model so it can serve as main table content. Time and id come from
 * the acquisition time and data id. displayContentEquals compares only the fields the share text
 * and table rely on. toShareString adds the mortality status under the shared time header. The two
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

public class Mortality extends de.brasara.wildlife.inventa.model.wildlife.Mortality implements MainTableAdapter.MainTableWildlifeContent {

    /**
     * Reads the inherited acquisitionTime field directly, the same time
     * DataEventUtil.getPrimaryTime picks for this type.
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
     * Null or any other content type gives false before the cast. Otherwise only device id,
     * acquisition time and status are compared, so two events differing only in other base fields
     * count as equal here.
     */
    @Override
    public boolean displayContentEquals(MainTableAdapter.MainTableWildlifeContent other) {
        if (!(other instanceof Mortality)) {
            return false;
        }
        Mortality otherMortality = (Mortality) other;
        return NullSafeObjectEquals.equals(getIdDevice(), otherMortality.getIdDevice())
                && NullSafeObjectEquals.equals(getAcquisitionTime(), otherMortality.getAcquisitionTime())
                && NullSafeObjectEquals.equals(getStatus(), otherMortality.getStatus());
    }

    /**
     * The status is first mapped to a string resource id by
     * DataToDisplayTranslator.mortalityStatus and then resolved through getString.
     */
    @Override
    public String toShareString(Context context, boolean displayInUtmFormat) {
        return DataEventUtil.toShareString(this, context) +
                "\n" + context.getString(R.string.mortality_kind)
                + ": " +
                context.getString(DataToDisplayTranslator.mortalityStatus(getStatus()));
    }
}
