/*
 * Mutable two-field holder that Jackson can build through its annotated constructor, with
 * value-based equality and a readable string form.
 */
package com.brasara.inventa.util;

import com.fasterxml.jackson.annotation.JsonProperty;

public class Pair<A,B> {

    public A a;
    public B b;

    public Pair(@JsonProperty("a") A a,
                @JsonProperty("b") B b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public boolean equals(Object o) {
        // Two pairs are equal only when both components are non-null and match by equals; hashCode
        // counts a null component as 0.
        if (!(o instanceof Pair)) {
            return false;
        }
        return a != null && a.equals(((Pair<?, ?>) o).a)
                && b != null && b.equals(((Pair<?, ?>) o).b);
    }

    @Override
    public int hashCode() {
        int result = 7;
        result = 31 * result + (a == null ? 0 : a.hashCode());
        result = 31 * result + (b == null ? 0 : b.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Null components print as a null or b null, e.g. 1 / b null.
        return new StringBuilder()
                .append(a != null ? a.toString() : "a null ")
                .append(" / ")
                .append(b != null ? b.toString() : "b null ")
                .toString();
    }
}
