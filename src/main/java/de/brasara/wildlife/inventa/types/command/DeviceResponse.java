/*
 * Lists the result codes a device or link reports for a command, each with a one-byte code. Code
 * 0x00 means success and the others name specific failures. The type has no method that looks up a
 * constant by its code, so callers compare against getValue themselves.
 */
package de.brasara.wildlife.inventa.types.command;

public enum DeviceResponse {
    USB_UHF_BT_OK(0x00),
    MSG_UNKNOWN_CMD(0x01),
    MSG_PARAMETER_ERROR(0x02),
    MSG_XTAL_FAILURE(0x03),
    MSG_PLL_RANGING_FAILURE(0x04),
    MSG_NOT_LISTENING(0x05),
    MSG_LISTENING(0x06),
    MSG_CONNECT_TIMEOUT(0x07),
    MSG_NO_CONNECT_WHILE_LISTENING(0x08),
    MSG_TX_FAILED(0x09),
    MSG_CONNECT_ERROR(0x0A),
    MSG_UNKNOWN_ERROR(0x0B),
    MSG_PARAM_LENGTH_ERROR(0x0C),
    MSG_TOO_MANY_CRC_ERRORS(0x0D),
    MSG_DEV_PARAM_ERROR(0x0E),
    MSG_DEV_WRITE_CONFIG_ERROR(0x0F),
    MSG_DEV_CONFIG_ACKN_TIMEOUT(0x10),
    MSG_NO_HELLO_PACKET(0x11),
    MSG_NO_VALID_ID_TYPE(0x12),
    MSG_PARAM_PACKET_TIMEOUT(0x13),
    MSG_WRONG_PARAM_LENGTH_FROM_DEV(0x14),
    MSG_DEV_READ_DATA_ERROR(0x15),
    MSG_NO_VALID_USB_WS_FIRMWARE(0x16),
    MSG_NO_VALID_USB_WS_FW_CMD(0x17),
    MSG_FIRMWARE_PAGE_ERROR(0x18),
    MSG_FIRMWARE_PAGE_DATA_TIMEOUT(0x19),
    MSG_FIRMWARE_PAGE_CRC_TIMEOUT(0x20),
    MSG_FIRMWARE_PAGE_CRC_ERROR(0x21),
    MSG_FIRMWARE_NOT_ERASED(0x22),
    MSG_FIRMWARE_CRC_ERROR(0x23),
    MSG_FRQ_OUT_OUF_RANGE(0x24),
    MSG_NO_VALID_FRQ_CMD(0x25),
    MSG_TX_POWER_OUT_OF_RANGE(0x26),
    MSG_NO_READ_DATA_DURING_BL_CON(0x27),
    MSG_PARAM_CRC_ERROR(0x28),
    MSG_PAGE_HEADER_ERROR(0x29),
    MSG_BOARD_ID_ALREADY_SET(0x2A),
    MSG_BOARD_TYPE_ALREADY_SET(0x2B),
    MSG_BOARD_PROD_NUM_ALREADY_SET(0x2C),
    MSG_BOARD_PROD_DATE_ALREADY_SET(0x2D),
    MSG_NO_DEV_CMD_DURING_BL_CON(0x2E),
    MSG_DEV_CMD_ERROR(0x2F),
    MSG_DEV_CMD_ACKN_TIMEOUT(0x30),
    MSG_DEV_READ_DATA_TIMEOUT(0x31),
    MSG_DEV_FW_ERASE_ERROR(0x32),
    MSG_DEV_FW_READ_DATA_ERROR(0x33),
    MSG_DEV_FW_READ_DATA_TIMEOUT(0x34),
    MSG_FW_PAGE_CRC_ERROR(0x35),
    MSG_DEV_WRITE_FW_ERROR(0x36),
    MSG_DEV_FW_WRITE_DATA_TIMEOUT(0x37),
    MSG_NO_BOOTLOADER_CONNECTION(0x38),
    MSG_DEV_FW_ERASE_TIMEOUT(0x39),
    /**
     * 0xFF is 255, which the constructor cast stores as the byte -1. This code sits apart from the
     * consecutive codes above it.
     */
    REMOTE_ACKNOWLEDGE_INVALID_PARAMETER(0xFF);

    private byte value;

    DeviceResponse(int value) {
        // Narrowing to byte keeps the low eight bits. Codes up to 0x7F keep their value and larger
        // ones become negative.
        this.value = (byte) value;
    }

    public byte getValue() {
        return value;
    }

    /**
     * The new value is stored on the shared constant, so getValue returns it from then on.
     */
    public void setValue(byte value) {
        this.value = value;
    }
}
