/*
 * Lists the data plans that can be assigned to a device.
 */
package de.brasara.devicestorageservice.httpapi.type;

public enum DataPlan {
  UNLIMITED,
  THREE_KBYTE,
  SMITHSONIAN_SPECIAL
}
