/*
 * Lists the device features a schedule can control.
 */
package de.brasara.wildlife.inventa.types.command;

public enum ScheduleType {
    GPS,
    VHF,
    COMMUNICATION,
    PROXIMITY,
    EXTERNAL_SENSOR_RECEIVER,
    VIRTUAL_FENCE,
    CAMERA,
    HIGH_ACTIVITY_GPS
}
