/*
 * Lists the main triggers of a camera schedule rule, each with a byte code that getByByte maps
 * back to its constant.
 */
package de.brasara.devicestorageservice.httpapi.type;

import java.util.Arrays;

/**
 * Enum to define the main trigger a camera has for its schedule.
 *
 */
public enum CameraScheduleRuleMainTrigger {
  GPS(1),
  TIMER(2),
  VIT(3),
  PROXIMITY_PRELIMANARY(4);

  private byte value;

  CameraScheduleRuleMainTrigger(int value) {
    this.value = (byte) value;
  }

  public byte getValue() {
    return value;
  }

  public void setValue(byte value) {
    this.value = value;
  }

  /**
   * Returns null when no trigger has the code, for example for 0 or 5.
   */
  public static CameraScheduleRuleMainTrigger getByByte(byte value) {
    return Arrays.stream(CameraScheduleRuleMainTrigger.values())
        .filter(v -> v.value == value)
        .findAny()
        .orElse(null);
  }
}
