/*
 * Formats a Duration as a days, hours and minutes period: 1 day 2 h 30 min 15 s gives P1DT2H30M,
 * and seconds are dropped.
 */
package de.brasara.wildlife.inventa.types;

import java.time.Duration;

public class VectronicTimespan {

    private static final String TEMPLATE_TIMESPAN = "P%dDT%dH%dM";

    public static String toPeriodDurationString(Duration duration) {
        return String.format(TEMPLATE_TIMESPAN,
                duration.toDaysPart(),
                duration.toHoursPart(),
                duration.toMinutesPart());
    }
}
