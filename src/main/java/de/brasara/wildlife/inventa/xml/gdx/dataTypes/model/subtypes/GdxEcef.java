/*
 * Earth-centered coordinates as integer XML attributes; the factory builds one, and the
 * has-methods tell callers which axes are present.
 */
package de.brasara.wildlife.inventa.xml.gdx.dataTypes.model.subtypes;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * ECEF coordinates of a position as the attributes x, y and z; null ones are left out.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor(access = AccessLevel.PRIVATE)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class GdxEcef {
    /**
     * Boxed Integer, so a missing attribute stays null and is omitted on output instead of
     * becoming 0.
     */
    @JacksonXmlProperty(isAttribute = true, localName = "x")
    private Integer x;
    @JacksonXmlProperty(isAttribute = true, localName = "y")
    private Integer y;
    @JacksonXmlProperty(isAttribute = true, localName = "z")
    private Integer z;

    /**
     * The all-args constructor is private, so this factory is the way to set all three values at
     * once; any of them may be null.
     */
    public static GdxEcef createEcef(Integer x, Integer y, Integer z) {
        return new GdxEcef(x, y, z);
    }

    public boolean hasEcefX() {
        return this.x != null;
    }

    public boolean hasEcefY() {
        return this.y != null;
    }

    public boolean hasExcefZ() {
        return this.z != null;
    }
}
