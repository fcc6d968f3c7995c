/*
 * Maps device commands to and from one-byte codes.
 */
package de.brasara.wildlife.inventa.types.command;

import java.util.Arrays;

public enum DeviceCommandType {
    DROP_OFF_RELEASE(208);

    private byte byteValue;

    DeviceCommandType(int byteValue) {
        // The int 208 does not fit in a signed byte, so the cast stores it as -48.
        this.byteValue = (byte) byteValue;
    }

    public byte getByteValue() {
        return byteValue;
    }

    public void setByteValue(byte byteValue) {
        this.byteValue = byteValue;
    }

    /**
     * A caller has to pass (byte) 208, which is -48, to get DROP_OFF_RELEASE back. Any other byte
     * returns null.
     */
    public static DeviceCommandType getByByte(byte byteValue) {
        return Arrays.stream(DeviceCommandType.values())
                .filter(type -> type.byteValue == byteValue)
                .findAny()
                .orElse(null);
    }
}
