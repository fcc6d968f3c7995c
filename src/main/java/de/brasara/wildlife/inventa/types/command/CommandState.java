/*
 * Lists the states a command passes through, and marks each state as failed or not failed.
 */
package de.brasara.wildlife.inventa.types.command;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

public enum CommandState {
    PENDING(false),
    SENT_TO_SERVER(false),
    SENT_TO_DEVICE(false),
    FAILED_SENDING_TO_SERVER(true),
    FAILED_SENDING_TO_DEVICE(true),
    FAILED_ON_DEVICE(true),
    FAILED_UNSPECIFIED(true),
    ACKNOWLEDGED(false),
    ACKNOWLEDGED_SENT_BY_GPS_PLUS_X(false);


    private final boolean isFailedStatus;

    CommandState(boolean isFailedStatus) {
        this.isFailedStatus = isFailedStatus;
    }

    /**
     * Returns the flag set in the constructor. Only the four FAILED_ constants return true.
     */
    public boolean getFailedStatus() {
        return isFailedStatus;
    }

    /**
     * Builds a new list in declaration order: FAILED_SENDING_TO_SERVER, FAILED_SENDING_TO_DEVICE,
     * FAILED_ON_DEVICE and FAILED_UNSPECIFIED.
     */
    public static List<CommandState> getAllFailedStatus() {
        return Arrays.stream(CommandState.values())
                .filter(type -> type.isFailedStatus)
                .collect(Collectors.toList());
    }
}
