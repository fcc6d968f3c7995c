/*
 * Names extended message kinds; NULL is an ordinary constant, not a Java null.
 */
package de.brasara.wildlife.inventa.types.dataevent;

public enum ExtendedMessageType {

    NO_CONTACT,
    MORTALITY,
    STATUS,
    NULL,
    EXPELLED;
}
