/*
 * Enumerates the kinds of data event. Each constant carries three fixed flags: whether an event of
 * that kind has a sensor id, an extended message type and an acquisition time. Callers read the
 * flags through the three accessors and never change them.
 */
package de.brasara.dataaggregator.api.type;

public enum DataEventType {

    UNKNOWN(false, false, false),
    GPS_POSITION(false, false, true), // has no id
    /**
     * Every constant with an extended message type also has a sensor id. UNKNOWN and TRAP_EVENT
     * are the only two with all three flags false.
     */
    SEPARATION(true, true, true),
    TRAP_EVENT(false, false, false),
    PROXIMITY(true, false, true),
    MORTALITY(false, false, true),
    MORTALITY_IMPLANT(true, true, true),
    VAGINAL_IMPLANT(true, true, true),
    ACTIVITY(false, false, true),
    GSM_QUALITY(false, false, true),
    VIRTUAL_FENCE(false, false, true),
    COLLAR_LOG(false, false, true);

    private final boolean hasSensorId;
    private final boolean hasExtendedMessageType;
    private final boolean hasAcquisitionTime;

    /**
     * Arguments are sensor id, then extended message type, then acquisition time, so swapping two
     * would silently change the flags of every constant.
     */
    DataEventType(boolean hasSensorId, boolean hasExtendedMessageType, boolean hasAcquisitionTime) {
        this.hasSensorId = hasSensorId;
        this.hasExtendedMessageType = hasExtendedMessageType;
        this.hasAcquisitionTime = hasAcquisitionTime;
    }

    public boolean hasSensorId() {
        return this.hasSensorId;
    }

    public boolean hasExtendedMessageType() {
        return this.hasExtendedMessageType;
    }

    public boolean hasAcquisitionTime() {
        return this.hasAcquisitionTime;
    }
}
