/*
 * Lists camera schedule rule types, picture or video, each with a byte code.
 */
package de.brasara.devicestorageservice.httpapi.type;

import java.util.Arrays;

/**
 * Enum to define what schedule rule type a camera has.
 *
 */
public enum CameraScheduleRuleType {
  PICTURE(1),
  VIDEO(2);

  private byte byteValue;

  CameraScheduleRuleType(int value) {
    this.byteValue = (byte) value;
  }

  public byte getByteValue() {
    return byteValue;
  }

  public void setByteValue(byte byteValue) {
    this.byteValue = byteValue;
  }

  /**
   * Maps a byte code back to its type: 1 gives PICTURE, 2 gives VIDEO and any other code gives
   * null.
   */
  public static CameraScheduleRuleType getByByte(byte value) {
    return Arrays.stream(CameraScheduleRuleType.values())
        .filter(v -> v.byteValue == value)
        .findAny()
        .orElse(null);
  }
}
