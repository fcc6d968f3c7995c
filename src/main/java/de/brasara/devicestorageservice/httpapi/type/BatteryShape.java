package de.brasara.devicestorageservice.httpapi.type;

/**
 * Enum to define the shape of a battery.
 *
 */
public enum BatteryShape {
  /**
   * Serialized by constant name; renaming breaks stored or sent values.
   */
  SQUARE,
  CURVED
}
