/*
 * Holds three related values in public fields that callers read and reassign directly.
 */
package com.brasara.inventa.util;

/**
 * Mutable triple of three values, like {@link Pair}.
 */
public class Triple<A, B, C> {

    public A a;
    public B b;
    public C c;

    public Triple(A a, B b, C c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
