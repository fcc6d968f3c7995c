/*
 * Shared helpers for the wildlife data event types. Two static registries list the concrete event
 * classes, one with TrapEvent and one without. One method picks which timestamp counts as primary
 * for an event. Another builds the common two-line time header that each type's share text starts
 * with.
 */
package com.brasara.inventa.database.entities.wildlife;

import android.content.Context;

import com.brasara.inventa.R;
import com.brasara.inventa.ui.DataToDisplayTranslator;

import de.brasara.wildlife.inventa.model.DataEvent;

import java.time.Instant;

import java.util.ArrayList;
import java.util.List;

public class DataEventUtil {
    /**
     * Filled once in the static block with seven classes in a fixed order.
     */
    public static final List<Class<? extends DataEvent>> IMPLEMENTATIONS = new ArrayList<>();

    public static final List<Class<? extends DataEvent>> IMPLEMENTATIONS_WITHOUT_TRAPS = new ArrayList<>();

    static {
        IMPLEMENTATIONS.add(Mortality.class);
        IMPLEMENTATIONS.add(MortalityImplant.class);
        IMPLEMENTATIONS.add(Position.class);
        IMPLEMENTATIONS.add(Proximity.class);
        IMPLEMENTATIONS.add(Separation.class);
        IMPLEMENTATIONS.add(TrapEvent.class);
        IMPLEMENTATIONS.add(VaginalImplant.class);
        // Copying and then removing keeps the remaining six classes in the same order as
        // IMPLEMENTATIONS. The Class argument selects remove(Object), not removal by index.
        IMPLEMENTATIONS_WITHOUT_TRAPS.addAll(IMPLEMENTATIONS);
        IMPLEMENTATIONS_WITHOUT_TRAPS.remove(TrapEvent.class);
    }

    /**
     * Trap events use their scts, and every other event uses its acquisition time. Any subclass of
     * TrapEvent also takes the scts branch.
     */
    public static Instant getPrimaryTime(DataEvent dataEvent) {
        if (dataEvent instanceof TrapEvent) {
            return dataEvent.getScts();
        } else {
            return dataEvent.getAcquisitionTime();
        }
    }

    /**
     * Both times go through DataToDisplayTranslator.datetime with the flag true and are labelled
     * UTC+0. The subclass toShareString methods append their own lines after this header.
     */
    public static String toShareString(DataEvent dataEvent, Context context) {
        return context.getString(R.string.acquisition_time) + ": " +
                DataToDisplayTranslator.datetime(dataEvent.getAcquisitionTime(), context, true) +
                " (UTC+0)\n" + context.getString(R.string.scts) + ": " +
                DataToDisplayTranslator.datetime(dataEvent.getScts(), context, true) + " (UTC+0)";
    }
}
