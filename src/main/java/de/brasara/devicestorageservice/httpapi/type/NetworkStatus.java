package de.brasara.devicestorageservice.httpapi.type;

/**
 * Enum to represent the network status of a device, whether the device has a valid SIM card
 * or activation status of SAT connection.
 *
 */
public enum NetworkStatus {

  /**
   * Serialized by constant name; the -ING values are transitions between the settled states.
   */
  ACTIVATING,
  ACTIVATED,
  DEACTIVATING,
  DEACTIVATED,
  SUSPENDING,
  RESUMING,
  CHANGING,
  INVALID

}
