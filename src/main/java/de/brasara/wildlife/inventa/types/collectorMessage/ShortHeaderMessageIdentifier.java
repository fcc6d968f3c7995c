/*
 * Maps short-header message identifier bytes to named constants. Each constant stores its code,
 * from 1 to 23, as a byte. getByByte turns a raw byte back into a constant.
 */
package de.brasara.wildlife.inventa.types.collectorMessage;

import java.util.Arrays;

import org.springframework.lang.Nullable;

public enum ShortHeaderMessageIdentifier {
    COMPACT_POSITION_SINGLE_PAKET(1),
    REMOTE_COMMAND(2),
    REMOTE_COMMAND_ACKNOWLEDGE(3),
    CONFIGURATION_DATA_STATUS(4),
    MORTALITY(5),
    MIT_MORTALITY(6),
    VIT_EXPELLED(7),
    VIT_NO_CONTACT(8),
    SEP_MORTALITY(9),
    SEP_NO_CONTACT(10),
    VIRTUAL_FENCE_ENTERED(11),
    VIRTUAL_FENCE_LEFT(12),
    PROXIMITY_EVENT(13),
    MIT_STATUS(14),
    VIT_STATUS(15),
    SEP_STATUS(16),
    PROXIMITY_STATUS(17),
    COMPACT_POSITION_MULTI_PAKET(18),
    TEST_DATA(19),
    GPS_GS_LONG(20),
    GPS_GS_SHORT(21),
    ACTIVITY_DATA_LONG(22),
    IOT_CONNECTION_DEBUG_LOG(23);

    private final byte byteValue;

    private ShortHeaderMessageIdentifier(final int byteValue) {
        // The codes are small enough that the cast to byte keeps their value; for example, 23
        // stays 23.
        this.byteValue = (byte) byteValue;
    }

    public byte getByteValue() {
        return byteValue;
    }

    @Nullable
    public static ShortHeaderMessageIdentifier getByByte(final byte byeValue) {
        return Arrays.stream(ShortHeaderMessageIdentifier.values())
                     .filter(t -> t.byteValue == byeValue)
                     .findAny()
                     .orElse(null);
    }
}
