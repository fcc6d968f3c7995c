/*
 * Lists the kinds of parameter set a device command can address.
 */
package de.brasara.wildlife.inventa.types.command;

public enum ParameterType {
    SYSTEM_CONFIG,
    RUNTIME,
    FACTORY_USER_CONFIG,
}
