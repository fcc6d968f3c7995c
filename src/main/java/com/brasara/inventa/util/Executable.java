package com.brasara.inventa.util;

/**
 * An Executable functional interface.
 * It can be passed along and executed.
 */
@FunctionalInterface
public interface Executable {

    /**
     * Runs the action, taking no argument and returning nothing.
     */
    void execute();

}
