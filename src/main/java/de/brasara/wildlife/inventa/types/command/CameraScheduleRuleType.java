/*
 * Maps picture and video camera schedule rules to and from one-byte codes.
 */
package de.brasara.wildlife.inventa.types.command;

import java.util.Arrays;

public enum CameraScheduleRuleType {
    PICTURE(1),
    VIDEO(2);

    private byte byteValue;

    CameraScheduleRuleType(int byteValue) {
        this.byteValue = (byte) byteValue;
    }

    public byte getByteValue() {
        return byteValue;
    }

    /**
     * The new code replaces the stored code on the shared constant, and getByByte matches against
     * it from then on.
     */
    public void setByteValue(byte byteValue) {
        this.byteValue = byteValue;
    }

    /**
     * Finds the constant with the given code, so byte 2 gives VIDEO. Any byte that no constant
     * holds gives null.
     */
    public static CameraScheduleRuleType getByByte(byte byteValue) {
        return Arrays.stream(CameraScheduleRuleType.values())
                .filter(type -> type.byteValue == byteValue)
                .findAny()
                .orElse(null);
    }
}
