/*
 * Converts between the legacy event names and the DataEventType constants in both directions.
 * toDataEventType switches on this constant and pairs each legacy name with a DataEventType whose
 * name may differ, for example Position to GPS_POSITION. fromDataEventType is the inverse: a round
 * trip such as Position to GPS_POSITION and back returns the same constant for all ten legacy
 * values.
 */
package de.brasara.wildlife.inventa.types.dataevent;

import de.brasara.dataaggregator.api.type.DataEventType;

/**
 * Definition of the legacy event types and their mapping to {@link DataEventType}.
 */
public enum LegacyEventType {

    Activity, GSMQuality, Mortality, MortalityImplant, Position, Proximity, Separation, TrapEvent,
    VaginalImplant, VirtualFence;

    /**
     * All ten constants have a case, so the UNKNOWN default is reached only by a constant added
     * without one.
     */
    public DataEventType toDataEventType() {
        switch (this) {
            case Activity:
                return DataEventType.ACTIVITY;

            case GSMQuality:
                return DataEventType.GSM_QUALITY;

            case Mortality:
                return DataEventType.MORTALITY;

            case MortalityImplant:
                return DataEventType.MORTALITY_IMPLANT;

            case Position:
                return DataEventType.GPS_POSITION;

            case Proximity:
                return DataEventType.PROXIMITY;

            case Separation:
                return DataEventType.SEPARATION;

            case TrapEvent:
                return DataEventType.TRAP_EVENT;

            case VaginalImplant:
                return DataEventType.VAGINAL_IMPLANT;

            case VirtualFence:
                return DataEventType.VIRTUAL_FENCE;

            default:
                return DataEventType.UNKNOWN;
        }
    }

    public static LegacyEventType fromDataEventType(final DataEventType type) {
        // A null input returns null instead of throwing, which a switch on a null enum would do.
        if (type == null) {
            return null;
        }

        switch (type) {
            case ACTIVITY:
                return LegacyEventType.Activity;

            case GSM_QUALITY:
                return LegacyEventType.GSMQuality;

            case MORTALITY:
                return LegacyEventType.Mortality;

            case MORTALITY_IMPLANT:
                return LegacyEventType.MortalityImplant;

            case GPS_POSITION:
                return LegacyEventType.Position;

            case PROXIMITY:
                return LegacyEventType.Proximity;

            case SEPARATION:
                return LegacyEventType.Separation;

            case TRAP_EVENT:
                return LegacyEventType.TrapEvent;

            case VAGINAL_IMPLANT:
                return LegacyEventType.VaginalImplant;

            case VIRTUAL_FENCE:
                return LegacyEventType.VirtualFence;

            // Any DataEventType without a legacy counterpart, including UNKNOWN, maps to null, so
            // converting UNKNOWN does not round-trip.
            default:
                return null;
        }
    }
}
