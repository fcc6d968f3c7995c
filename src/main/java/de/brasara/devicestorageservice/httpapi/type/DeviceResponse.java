package de.brasara.devicestorageservice.httpapi.type;

/**
 * Enum to represent the response codes that a collar device can return using the SAT dataconnection.
 */

public enum DeviceResponse {

  /**
   * Serialized by constant name; keep names stable.
   */
  OK,
  VAS_INVALID_PARAMETER,
  CRC_ERROR,
  SUBPAKET_INVALID,
  SUBPAKET_NOT_SUPPORTED
}
