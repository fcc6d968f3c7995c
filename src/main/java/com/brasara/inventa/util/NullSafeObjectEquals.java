/*
 * Null-tolerant equality check, so callers can compare values that may be null without guarding
 * either side first.
 */
package com.brasara.inventa.util;

/**
 * Equality that accepts null on either side.
 */
public class NullSafeObjectEquals {

    /**
     * Two nulls are equal, one null is not; otherwise a.equals(b) decides.
     */
    public static boolean equals(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
