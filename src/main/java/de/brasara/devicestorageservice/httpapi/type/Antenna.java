/*
 * Names which radio bands a device's antenna covers: VHF, UHF or both.
 */
package de.brasara.devicestorageservice.httpapi.type;

public enum Antenna {

  VHF,
  UHF,
  VHF_AND_UHF

}
