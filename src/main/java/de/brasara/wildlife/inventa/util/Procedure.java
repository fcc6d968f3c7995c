/*
 * Takes no arguments and returns no result, and run may throw checked exceptions.
 */
package de.brasara.wildlife.inventa.util;

@FunctionalInterface
public interface Procedure {
    void run() throws Exception;
}
