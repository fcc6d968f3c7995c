/*
 * Maps GPS fix qualities to legacy codes 0 to 5, ordered from no fix to a validated 3D fix.
 * getByLegacyCode resolves a code back to its fix type.
 */
package de.brasara.wildlife.inventa.types.dataevent;

import java.util.Arrays;

public enum PositionFixType {

    NO_FIX((short) 0),
    ONE_GPS_SAT((short) 1),
    TWO_GPS_SAT((short) 2),
    TWO_D_FIX((short) 3),
    THREE_D_FIX_NOT_VALIDATED((short) 4),
    THREE_D_FIX_VALIDATED((short) 5);

    private final short legacyCode;

    private PositionFixType(short legacyCode) {
        this.legacyCode = legacyCode;
    }

    public short getLegacyCode() {
        return legacyCode;
    }

    public static PositionFixType getByLegacyCode(final short code) {
        // Linear scan over the six constants; codes outside 0..5 return null rather than throwing.
        return Arrays.stream(PositionFixType.values()).filter(e -> e.legacyCode == code).findAny().orElse(null);
    }
}
