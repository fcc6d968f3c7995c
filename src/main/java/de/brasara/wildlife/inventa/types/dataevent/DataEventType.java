/*
 * Classifies data events by kind, fixing for each kind whether its events carry a sensor id, an
 * extended message type and an acquisition time. The flags are set once per constant and only read
 * through the accessors.
 */
package de.brasara.wildlife.inventa.types.dataevent;

public enum DataEventType {
    /**
     * Flag order: sensor id, extended message type, acquisition time; UNKNOWN and TRAP_EVENT carry
     * none.
     */
    UNKNOWN(false, false, false),
    GPS_POSITION(false, false, true),
    SEPARATION(true, true, true),
    TRAP_EVENT(false, false, false),
    PROXIMITY(true, false, true),
    MORTALITY(false, false, true),
    MORTALITY_IMPLANT(true, true, true),
    VAGINAL_IMPLANT(true, true, true),
    ACTIVITY(false, false, true),
    GSM_QUALITY(false, false, true),
    VIRTUAL_FENCE(false, false, true);

    private final boolean hasSensorId;
    private final boolean hasExtendedMessageType;
    private final boolean hasAcquisitionTime;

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
