/*
 * Lists the communication providers as plain constants with no attached values.
 */
package de.brasara.wildlife.inventa.types;

public enum ComProvider {
    WIRELESS_INNOVATION,
    MET_OCEAN,
    GLOBALSTAR,
    ORBCOMM
}
