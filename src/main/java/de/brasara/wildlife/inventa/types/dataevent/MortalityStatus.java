/*
 * Maps mortality states to legacy codes 0 to 2. getByLegacyCode returns the matching state, or
 * null for other codes such as 3.
 */
package de.brasara.wildlife.inventa.types.dataevent;

import java.util.Arrays;

public enum MortalityStatus {
    MORTALITY((short) 0),
    LOW_ACTIVITY((short) 1),
    LATERAL((short) 2);

    private final short legacyCode;

    private MortalityStatus(short legacyCode) {
        this.legacyCode = legacyCode;
    }

    public short getLegacyCode() {
        return legacyCode;
    }

    public static MortalityStatus getByLegacyCode(final short code) {
        return Arrays.stream(MortalityStatus.values()).filter(e -> e.legacyCode == code).findAny().orElse(null);
    }
}
