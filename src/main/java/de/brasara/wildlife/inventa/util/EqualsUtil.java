/*
 * Compares instants at whole-second precision: two nulls count as equal, but a single null does
 * not.
 */
package de.brasara.wildlife.inventa.util;

import java.time.Instant;

public class EqualsUtil {

    public static boolean equalsInstantOnlySeconds(Instant a, Instant b) {
        return (a == null && b == null) || (a != null && b != null && a.getEpochSecond() == b.getEpochSecond());
    }
}
