package de.brasara.wildlife.inventa.util;

@FunctionalInterface
public interface Function<I, O> {

    /**
     * Unlike java.util.function.Function, apply may throw checked exceptions.
     */
    O apply(I i) throws Exception;
}
