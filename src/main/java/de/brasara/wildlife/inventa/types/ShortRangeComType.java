/*
 * Lists the short range links a device can be reached over.
 */
package de.brasara.wildlife.inventa.types;

public enum ShortRangeComType {
    USB,
    BLUETOOTH,
    UHF,
    UART
}
