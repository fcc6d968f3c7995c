/*
 * Maps the main trigger of a camera schedule rule to and from a one-byte code.
 */
package de.brasara.wildlife.inventa.types.command;

import java.util.Arrays;

public enum CameraScheduleRuleMainTrigger {
    GPS(1),
    TIMER(2),
    VIT(3),
    PROXIMITY_PRELIMANARY(4);

    private byte value;

    CameraScheduleRuleMainTrigger(int value) {
        this.value = (byte) value;
    }

    public byte getValue() {
        return value;
    }

    /**
     * Changes the code stored on the shared constant, which getByByte then compares against.
     */
    public void setValue(byte value) {
        this.value = value;
    }

    /**
     * Scans the constants for a matching code and returns null when none matches. For example,
     * byte 3 returns VIT and byte 9 returns null.
     */
    public static CameraScheduleRuleMainTrigger getByByte(byte byteValue) {
        return Arrays.stream(CameraScheduleRuleMainTrigger.values())
                .filter(type -> type.value == byteValue)
                .findAny()
                .orElse(null);
    }
}
