/*
 * Distinguishes factory parameters from user parameters.
 */
package de.brasara.wildlife.inventa.model.device.parameter;

public enum DeviceParameterType {
  FACTORY, USER
}
