/*
 * Lists the communication providers that can serve a device.
 */
package de.brasara.devicestorageservice.httpapi.type;

public enum ComProvider {

  WIRELESS_INNOVATION,
  MET_OCEAN,
  GLOBALSTAR,
  ORBCOMM,
  IRIDIUM_JAPAN

}
