/*
 * Tells ordinary user accounts apart from the other listed account kind.
 */
package de.brasara.wildlife.inventa.types;

public enum UserAccountType {
    USER,
    VECTRONIC
}
