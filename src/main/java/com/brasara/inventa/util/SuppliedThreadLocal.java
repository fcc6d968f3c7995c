/*
 * Gives each thread its own lazily created value: the supplier runs the first time a thread calls
 * get, and again after that thread calls remove.
 */
package com.brasara.inventa.util;

import java.util.function.Supplier;

/**
 * ThreadLocal whose initial value on each thread comes from a supplier.
 */
public class SuppliedThreadLocal<T> extends ThreadLocal<T> {
    private final Supplier<T> supplier;

    public SuppliedThreadLocal(Supplier<T> supplier) {
        this.supplier = supplier;
    }

    @Override
    protected T initialValue() {
        return supplier.get();
    }
}
