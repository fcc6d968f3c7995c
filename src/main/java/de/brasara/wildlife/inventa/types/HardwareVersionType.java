/*
 * Tells firmware and bootloader apart as kinds of hardware version.
 */
package de.brasara.wildlife.inventa.types;

public enum HardwareVersionType {
    FIRMWARE,
    BOOTLOADER
}
