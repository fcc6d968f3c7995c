/*
 * Lists remote commands a device can run. Each carries a one-byte command code, the number of data
 * bytes it uses and the settings the UI shows it with. getByByte maps a received code back to its
 * command.
 */
package de.brasara.devicestorageservice.httpapi.type;

import de.brasara.devicestorageservice.httpapi.model.RemoteCommandUiConfig;

import java.util.Arrays;

/**
 * Enum to define the types of commands a device can perform.
 *
 */
public enum DeviceCommandType {

  DROP_OFF_RELEASE(0xD0, 4, new RemoteCommandUiConfig("Drop Off", false,
      1)),
  DROP_OFF_RELEASE_LONG(0xE2, 8, new RemoteCommandUiConfig("Drop Off",
      false, 2));

  private byte byteValue;
  private int dataByteLength;
  private RemoteCommandUiConfig remoteCommandUiConfig;

  public byte getByteValue() {
    return byteValue;
  }

  public int getDataByteLength() {
    return dataByteLength;
  }

  public RemoteCommandUiConfig getRemoteCommandUiConfig() {
    return remoteCommandUiConfig;
  }

  DeviceCommandType(final int byteValue,
                    final int dataByteLength,
                    final RemoteCommandUiConfig remoteCommandUiConfig) {
    // The int code is narrowed to a byte, so 0xD0 and 0xE2 are stored as negative values. Callers
    // of getByByte must pass bytes narrowed the same way.
    this.byteValue = (byte) byteValue;
    this.dataByteLength = dataByteLength;
    this.remoteCommandUiConfig = remoteCommandUiConfig;
  }

  public static DeviceCommandType getByByte(byte value) {
    return Arrays.stream(DeviceCommandType.values())
        .filter(d -> d.byteValue == value)
        .findAny()
        .orElse(null);
  }
}
