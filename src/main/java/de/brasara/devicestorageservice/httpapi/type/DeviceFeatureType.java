package de.brasara.devicestorageservice.httpapi.type;

/**
 * Enum to represent the features of a device the platform supports to communicate with the device.
 *
 */
public enum DeviceFeatureType {

  /**
   * Serialized by constant name; keep names stable.
   */
  REMOTE_COMMAND_SET_LONG_PARAMETER,
  ONLY_POSITION_SHORT_HEADER_MESSAGE_FORMAT,
  SHORT_HEADER_MESSAGE_FORMAT

}
