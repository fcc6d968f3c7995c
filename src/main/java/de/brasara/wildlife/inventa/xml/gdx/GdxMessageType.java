/*
 * Enumerates what a GDX message can carry, including a mixed kind.
 */
package de.brasara.wildlife.inventa.xml.gdx;

public enum GdxMessageType {
    SENSORDATA,
    COMMAND,
    COMMAND_ACKNOWLEDGE,
    MIXED;
}
