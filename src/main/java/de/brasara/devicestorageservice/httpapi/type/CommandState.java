/*
 * Lists the states a command can be in, each flagged as a failure or not. getAllFailedStatus
 * collects the flagged ones.
 */
package de.brasara.devicestorageservice.httpapi.type;

import java.util.Arrays;
import java.util.stream.Collectors;

import java.util.List;

/**
 * Enum to define the current state a command can have.
 *
 */
public enum CommandState {
  PENDING(false),
  SENT_TO_SERVER(false),
  SENT_TO_DEVICE(false),
  FAILED_SENDING_TO_SERVER(true),
  FAILED_SENDING_TO_DEVICE(true),
  FAILED_ON_DEVICE(true),
  FAILED_UNSPECIFIED(true),
  ACKNOWLEDGED(false),
  CANCELED(false);

  private final boolean isFailedStatus;

  CommandState(final boolean isFailedStatus) {
    this.isFailedStatus = isFailedStatus;
  }

  public boolean getFailedStatus() {
    return isFailedStatus;
  }

  /**
   * Builds a new list in declaration order on each call. With the current flags it holds the four
   * FAILED_ states, while ACKNOWLEDGED and CANCELED are not counted as failures.
   */
  public static List<CommandState> getAllFailedStatus() {
    return Arrays.stream(CommandState.values())
        .filter(commandState -> commandState.isFailedStatus)
        .collect(Collectors.toList());
  }

}
