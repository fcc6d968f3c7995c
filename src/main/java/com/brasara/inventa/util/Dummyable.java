package com.brasara.inventa.util;

import com.fasterxml.jackson.annotation.JsonIgnore;

/**
 * A class that can identify itself as a Dummy. Kind of like a null object, but with more
 * implemented behaviour.
 */
public abstract class Dummyable {
    /**
     * Transient and ignored by Jackson, so the flag is never serialized.
     */
    public @JsonIgnore transient boolean dummy = false;
}
