/*
 * An enum with no constants; values() returns an empty array.
 */
package de.brasara.wildlife.inventa.types.command;

public enum CoapRemoteCommandDeviceResponse {
    ;

}
