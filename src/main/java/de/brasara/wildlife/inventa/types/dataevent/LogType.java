package de.brasara.wildlife.inventa.types.dataevent;

/**
 * Type of log entry.
 */
public enum LogType {

    TRANSMISSION_LOG,

    SYSTEM_LOG;
}
