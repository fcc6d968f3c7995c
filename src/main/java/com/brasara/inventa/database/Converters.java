/*
 * Static conversions between java.time values and Long columns; each method maps null to null.
 */
package com.brasara.inventa.database;

import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;

public class Converters {

    public static LocalDate epochDaysToLocalDate(Long epochDays) {
        return epochDays == null ? null : LocalDate.ofEpochDay(epochDays);
    }

    public static Long localDateToEpochDay(LocalDate localDate) {
        return localDate == null ? null : localDate.toEpochDay();
    }

    /**
     * Precision is whole seconds: getEpochSecond drops the fraction, so an instant 12.7 s after
     * the epoch is stored as 12.
     */
    public static Instant timestampToInstant(Long timestamp) {
        return timestamp == null ? null : Instant.ofEpochSecond(timestamp);
    }

    public static Long instantToTimestamp(Instant instant) {
        return instant == null ? null : instant.getEpochSecond();
    }

    public static Duration nanosToDuration(Long nanos) {
        return nanos == null ? null : Duration.ofNanos(nanos);
    }

    /**
     * toNanos throws ArithmeticException for durations beyond about 292 years, the range of a long
     * in nanoseconds.
     */
    public static Long durationToNanos(Duration duration) {
        return duration == null ? null : duration.toNanos();
    }
}
