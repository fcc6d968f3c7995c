/*
 * Checked exception whose only constructor always supplies the same fixed message about multiple
 * device IDs.
 */
package de.brasara.wildlife.inventa.exceptions;

public class WildlifeMsgDtoMultipleDeviceIdsException extends Exception {
    public WildlifeMsgDtoMultipleDeviceIdsException() {
        super("Multiple Device IDs found in WildlifeMessagDTO Message.");
    }
}
