package de.brasara.wildlife.inventa.types.dataevent;

/**
 * All known light conditions.
 */
public enum LightCondition {
    UNDEFINED, BRIGHT, DARK, TWILIGHT, UNKNOWN;
}
