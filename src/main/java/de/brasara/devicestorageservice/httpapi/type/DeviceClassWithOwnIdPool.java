/*
 * Lists the device classes that each draw IDs from their own pool.
 */
package de.brasara.devicestorageservice.httpapi.type;

public enum DeviceClassWithOwnIdPool {

  COLLAR,
  EXTERNAL_SENSOR,
  CAMERA,
  TT4_SENSOR,
  CONFIGURATION_DEVICE,
  DROP_OFF,
  TRAP_TRANSMITTER,
  DATA_LOGGER

}
