/*
 * Lists the interfaces through which a device can be configured.
 */
package de.brasara.devicestorageservice.httpapi.type;

public enum ConfigurationOption {

  USB,
  BLUETOOTH,
  UHF,
  UART

}
