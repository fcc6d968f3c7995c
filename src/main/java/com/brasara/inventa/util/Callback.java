package com.brasara.inventa.util;

/**
 * CallBack functional interface.
 * @param <T> type of the parameter to use
 */
@FunctionalInterface
public interface Callback<T> {

    /**
     * Receives the single value of type T.
     */
    void callback(T t);

}
