/*
 * Maps activity measurement modes to numeric legacy codes from 0 to 10. getByLegacyCode resolves a
 * code back to its mode.
 */
package de.brasara.wildlife.inventa.types.dataevent;

import java.util.Arrays;

public enum ActivityMode {

    NO_ACTIVITY_AVAILABLE((short) 0),
    ACTIVITY_MEASUREMENT_300S((short) 1),
    ACTIVITY_MEASUREMENT_152S((short) 2),
    ACTIVITY_MEASUREMENT_64((short) 3),
    ACTIVITY_MEASUREMENT((short) 4),
    HEAD_ANGLE_ACCELERATION_THRESHOLD((short) 5),
    ACCELERATION_PEAK_THRESHOLD((short) 6),
    AVG_FORT_BACK_UP_DOWN_RAW_DATA((short) 7),
    TEST_MODE_A((short) 8),
    TEST_MODE_B((short) 9),
    TEST_MODE_C((short) 10);

    private final short legacyCode;

    private ActivityMode(short legacyCode) {
        this.legacyCode = legacyCode;
    }

    public short getLegacyCode() {
        return legacyCode;
    }

    public static ActivityMode getByLegacyCode(final short code) {
        // Scans every constant; codes without a mode, such as 11 or -1, yield null.
        return Arrays.stream(ActivityMode.values()).filter(e -> e.legacyCode == code).findAny().orElse(null);
    }
}
