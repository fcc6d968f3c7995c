/*
 * Maps each schedule kind to its one-byte code, to flags for skip-count and fix-rate support, and
 * to an optional UI config for remote commands. getByByte turns a received byte back into a
 * constant.
 */
package de.brasara.devicestorageservice.httpapi.type;

import de.brasara.devicestorageservice.httpapi.model.RemoteCommandUiConfig;

import java.util.Arrays;

import org.springframework.lang.Nullable;

public enum ScheduleType {
    GPS(1, true, true, new RemoteCommandUiConfig("Collar", false, 7)),
    VHF(2, false, false, new RemoteCommandUiConfig("Collar", false, 14)),
    COMMUNICATION(3, false, true, new RemoteCommandUiConfig("Collar",false, 8)),
    PROXIMITY(4, true, true, new RemoteCommandUiConfig("External Sensor", false, 18)),
    EXTERNAL_SENSOR_RECEIVER(5, false, false, null),
    VIRTUAL_FENCE(6, true, true, new RemoteCommandUiConfig("Collar",false,21)),
    CAMERA(7, false, false, new RemoteCommandUiConfig("Camera", false, 3)),
    HIGH_ACTIVITY_GPS(8, true, true, null),
    SOLEX_GPS(9, true, true, new RemoteCommandUiConfig("Collar", false, 7));

    /**
     * The codes are 1 to 9, so the byte cast in the constructor keeps them intact. A code above
     * 127 would wrap to a negative byte; for example, 128 becomes -128.
     */
    private final byte byteValue;
    private final boolean skipCountAvailable;
    private final boolean hasFixRate;
    /**
     * Null for EXTERNAL_SENSOR_RECEIVER and HIGH_ACTIVITY_GPS, so callers must null-check the
     * getter's result before using it.
     */
    @Nullable
    private final RemoteCommandUiConfig remoteCommandUiConfig;

    @Nullable
    public RemoteCommandUiConfig getRemoteCommandUiConfig() {
        return remoteCommandUiConfig;
    }

    ScheduleType(int value, boolean skipCountAvailable, boolean hasFixRate,
                 @Nullable RemoteCommandUiConfig remoteCommandUiConfig) {
        this.byteValue = (byte) value;
        this.skipCountAvailable = skipCountAvailable;
        this.hasFixRate = hasFixRate;
        this.remoteCommandUiConfig = remoteCommandUiConfig;
    }

    public byte getByteValue() {
        return byteValue;
    }

    public boolean isSkipCountAvailable() {
        return skipCountAvailable;
    }

    public boolean hasFixRate() {
        return hasFixRate;
    }

    /**
     * Scans every constant and returns null for a code with no match, such as 0 or 10. No two
     * constants share a code, so findAny can only find the one match.
     */
    @Nullable
    public static ScheduleType getByByte(byte byteValue) {
        return Arrays.stream(ScheduleType.values())
                .filter((type) -> type.byteValue == byteValue)
                .findAny()
                .orElse(null);
    }
}
