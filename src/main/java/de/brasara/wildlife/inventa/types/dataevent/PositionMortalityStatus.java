/*
 * Defines mortality and low-activity states, each with or without a radius qualifier, and ties
 * each state to a fixed short legacy code that can be read back or used to look up its constant.
 */
package de.brasara.wildlife.inventa.types.dataevent;

import java.util.Arrays;
import java.util.Objects;

public enum PositionMortalityStatus {
    NOT_AVAILABLE((short) 0),
    NOTHING_DETECTED((short) 1),
    LOW_ACTIVITY_NO_RADIUS((short) 2),
    LOW_ACTIVITY_INSIDE_RADIUS((short) 3),
    LOW_ACTIVITY_OUTSIDE_RADIUS((short) 4),
    MORTALITY_NO_RADIUS((short) 5),
    MORTALITY_INSIDE_RADIUS((short) 6),
    MORTALITY_OUTSIDE_RADIUS((short) 7),
    ;

    private final short legacyCode;

    PositionMortalityStatus(short legacyCode) {
        this.legacyCode = legacyCode;
    }

    public short getLegacyCode() {
        return legacyCode;
    }

    /**
     * Scans all constants and compares the boxed legacy code, so a null code or an unknown one
     * such as 9 returns null instead of throwing.
     */
    public static PositionMortalityStatus getByLegacyCode(Short code) {
        return Arrays.stream(PositionMortalityStatus.values())
                .filter(e -> Objects.equals(e.legacyCode, code)).findAny().orElse(null);
    }

}
