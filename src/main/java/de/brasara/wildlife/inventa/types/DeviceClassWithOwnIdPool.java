/*
 * Lists the device classes that each have their own ID pool.
 */
package de.brasara.wildlife.inventa.types;

public enum DeviceClassWithOwnIdPool {
    COLLAR,
    EXTERNAL_SENSOR,
    CAMERA,
    TT4_SENSOR,
    CONFIGURATION_DEVICE,
    DROP_OFF,
    TRAP_TRANSMITTER,
    DATA_LOGGER
}
