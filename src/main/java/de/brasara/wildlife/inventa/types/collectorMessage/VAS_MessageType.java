/*
 * Names the byte message-type codes used for status messages and remote commands. Each constant
 * stores its int code narrowed to a byte. getByByte resolves a byte back to a constant by scanning
 * the values. The trailing comments give each hex code in decimal.
 */
package de.brasara.wildlife.inventa.types.collectorMessage;

import java.util.Arrays;

public enum VAS_MessageType {

    PROXIMITY_STATUS_MESSAGE(0x51), // 81
    EXTENDED_PROXIMITY_STATUS_MESSAGE(0x57), // 87
    @Deprecated DOSIMETER_STATUS_MESSAGE(0x55), // 85
    EXTENDED_EXTERNAL_SENSOR_STATUS_MESSAGE(0x56), // 86
    EXTERNAL_SENSOR_STATUS_MESSAGE(0x52), // 82
    SET_DESTINATION_ADDRESS_GSM(0x00), // 0
    SET_SERVICE_CENTER_ADDRESS_GSM(0x05), // 5
    MODIFY_FLASH(0x07), // 7
    SEND_50_BYTE_DUMMY_DATA(0x08), // 8
    SEND_GPS_SCHEDULE(0x10), // 16
    SEND_VHF_SCHEDULE(0x20), // 32
    SEND_GSM_COMMUNICATION_SCHEDULE(0x30), // 48
    SEND_VIRTUAL_FENCE_POLYGON(0x40), // 64
    SEND_PROXIMITY_SCHEDULE(0x50), // 80
    SET_PARAMETER(0x09), // 9
    SET_LONG_PARAMETER(0x0A), // 10
    SET_GPS_SCHEDULE(0x11), // 17
    SET_VHF_SCHEDULE(0x21), // 33
    SET_COMMUNICATION_SCHEDULE(0x31), // 49
    SET_VIRTUAL_FENCE(0x41), // 65
    SET_PROXIMITY_GPS_SCHEDULE(0x53), // 83
    SET_EXTERNAL_SENSOR_RECEIVER_SCHEDULE(0x54), // 84
    SET_CAMERA_SCHEDULE(0x61), // 97
    /**
     * (byte) 0x80 becomes -128, so getByByte finds DEVICE_COMMAND only when given -128, not the
     * decimal 128 noted in the comment.
     */
    DEVICE_COMMAND(0x80), // 128
    SET_ACTIVITY_GPS_SCHEDULE(0x55); // 85

    private byte byteValue;

    private VAS_MessageType(final int byteValue) {
        this.byteValue = (byte) byteValue;
    }

    public byte getByteValue() {
        return byteValue;
    }

    public void setByteValue(final byte messageType) {
        this.byteValue = messageType;
    }

    /**
     * Compares the stored signed byte with the argument and returns null when no constant carries
     * that byte.
     */
    public static VAS_MessageType getByByte(final byte byeValue) {
        return Arrays.stream(VAS_MessageType.values())
                     .filter(t -> t.byteValue == byeValue)
                     .findAny()
                     .orElse(null);
    }
}
