/*
 * Tags every collector message type with the CollectorMessageOutput category it belongs to, fixed
 * when the enum constant is built. Each constant passes exactly one category to the private
 * constructor, which stores it in a final field. Callers read it through
 * getCollectorMessageOutput. Constants with the same category can be grouped by that getter, for
 * example all WILDLIFE_MSG_DTO types.
 */
package de.brasara.wildlife.inventa.types.collectorMessage;

public enum CollectorMessageType {

    /**
     * The catch-all kinds MISC_MESSAGE, UNKNOWN and INVALID carry UNSPECIFIED rather than a data
     * category.
     */
    MISC_MESSAGE(CollectorMessageOutput.UNSPECIFIED),
    UNKNOWN(CollectorMessageOutput.UNSPECIFIED),
    INVALID(CollectorMessageOutput.UNSPECIFIED),
    POSITION_MESSAGE_18_BYTE(CollectorMessageOutput.WILDLIFE_MSG_DTO),
    POSITION_MESSAGE_17_BYTE(CollectorMessageOutput.WILDLIFE_MSG_DTO),
    POSITION_MESSAGE_20_BYTE(CollectorMessageOutput.WILDLIFE_MSG_DTO),
    /**
     * Both 140-byte remote messages share REMOTE_COMMAND_ACKNOWLEDGE_DTO with
     * SHORT_HEADER_REMOTE_COMMAND_ACKNOWLEDGE further down, so all three land in the same
     * category.
     */
    GPS_PLUS_REMOTE_MESSAGE_140_BYTE(CollectorMessageOutput.REMOTE_COMMAND_ACKNOWLEDGE_DTO),
    VERTEX_PLUS_REMOTE_MESSAGE_140_BYTE(CollectorMessageOutput.REMOTE_COMMAND_ACKNOWLEDGE_DTO),
    MORTALITY_ALARM_64_BYTE(CollectorMessageOutput.WILDLIFE_MSG_DTO),
    VIRTUAL_FENCE_ALARM_64_BYTE(CollectorMessageOutput.WILDLIFE_MSG_DTO),
    EXTERNAL_SENSOR_ALARM_64_BYTE(CollectorMessageOutput.WILDLIFE_MSG_DTO),
    EXTENDED_EXTERNAL_SENSOR_ALARM_64_BYTE(CollectorMessageOutput.WILDLIFE_MSG_DTO),
    TRAP_ALARM_64_BYTE(CollectorMessageOutput.WILDLIFE_MSG_DTO),
    PROXIMITY_STATUS_140_BYTE(CollectorMessageOutput.WILDLIFE_MSG_DTO),
    EXTENDED_PROXIMITY_STATUS_140_BYTE(CollectorMessageOutput.WILDLIFE_MSG_DTO),
    EXTERNAL_SENSOR_STATUS_140_BYTE(CollectorMessageOutput.WILDLIFE_MSG_DTO),
    EXTENDED_EXTERNAL_SENSOR_STATUS_140_BYTE(CollectorMessageOutput.WILDLIFE_MSG_DTO),
    /**
     * The deprecated constant keeps its WILDLIFE_MSG_DTO mapping, so existing values still resolve
     * to a category.
     */
    @Deprecated
    DOSIMETER_MESSAGE_140_BYTE(CollectorMessageOutput.WILDLIFE_MSG_DTO),
    GLOBALSTAR_MORTALITY(CollectorMessageOutput.WILDLIFE_MSG_DTO),
    GLOBALSTAR_SHORT_POSITION(CollectorMessageOutput.WILDLIFE_MSG_DTO),
    GLOBALSTAR_LONG_POSITION(CollectorMessageOutput.WILDLIFE_MSG_DTO),
    GLOBALSTAR_TRAP_TRANSMITTER_3_5(CollectorMessageOutput.WILDLIFE_MSG_DTO),
    GLOBALSTAR_TRAP_TRANSMITTER_4(CollectorMessageOutput.WILDLIFE_MSG_DTO),
    GLOBALSTAR_LEGACY_MESSAGE(CollectorMessageOutput.WILDLIFE_MSG_DTO),
    COMPACT_POSITION_MESSAGE_V1_SOLEX(CollectorMessageOutput.WILDLIFE_MSG_DTO),
    COAP_ACTIVITY_MESSAGE(CollectorMessageOutput.WILDLIFE_MSG_DTO),
    /**
     * COAP_ACTIVITY_MESSAGE above is WILDLIFE_MSG_DTO, while these connection, concatenated-SMS,
     * GDX and CoAP acknowledge kinds are UNSPECIFIED.
     */
    COAP_CONNECTION_MESSAGE(CollectorMessageOutput.UNSPECIFIED),
    PART_OF_CONCATENATED_SMS(CollectorMessageOutput.UNSPECIFIED),
    GDX(CollectorMessageOutput.UNSPECIFIED),
    COAP_REMOTE_COMMAND_ACKNOWLEDGE(CollectorMessageOutput.UNSPECIFIED),
    SHORT_HEADER_COMPACT_POSITION_V2(CollectorMessageOutput.WILDLIFE_MSG_DTO),
    /**
     * This is the only constant mapped to SHORT_HEADER_MSG_OUTPUT; the other short-header kinds
     * use WILDLIFE_MSG_DTO, UNSPECIFIED or REMOTE_COMMAND_ACKNOWLEDGE_DTO.
     */
    SHORT_HEADER_MESSAGE(CollectorMessageOutput.SHORT_HEADER_MSG_OUTPUT),
    SHORT_HEADER_REMOTE_COMMAND(CollectorMessageOutput.UNSPECIFIED),
    SHORT_HEADER_REMOTE_COMMAND_ACKNOWLEDGE(CollectorMessageOutput.REMOTE_COMMAND_ACKNOWLEDGE_DTO),
    SHORT_HEADER_CONFIG_DATA_STATUS(CollectorMessageOutput.UNSPECIFIED),
    HTTP_UPLOAD(CollectorMessageOutput.WILDLIFE_MSG_DTO),
    COMPACT_POSITION_MESSAGE_V1_LITE(CollectorMessageOutput.WILDLIFE_MSG_DTO);

    /**
     * Set once per constant; every constant passes a named CollectorMessageOutput, so the getter
     * never returns null.
     */
    private final CollectorMessageOutput collectorMessageOutput;

    private CollectorMessageType(CollectorMessageOutput collectorMessageOutput) {
        this.collectorMessageOutput = collectorMessageOutput;
    }

    public CollectorMessageOutput getCollectorMessageOutput() {
        return collectorMessageOutput;
    }
}
