/*
 * Declares two constants, DEVICE and ANIMAL, with no fields or behaviour.
 */
package com.brasara.inventa.filter;

public enum UserAccountFilterObject {
    DEVICE, ANIMAL
}
