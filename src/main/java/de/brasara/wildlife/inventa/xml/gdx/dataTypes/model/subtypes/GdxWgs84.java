/*
 * Latitude, longitude and altitude as XML attributes; the factory builds one, and the has-methods
 * tell callers which values are present.
 */
package de.brasara.wildlife.inventa.xml.gdx.dataTypes.model.subtypes;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * WGS84 coordinates of a position as the attributes lat, lon and alt; null ones are left out.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor(access = AccessLevel.PRIVATE)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class GdxWgs84 {
    /**
     * Boxed Double, so a missing attribute stays null and is omitted on output instead of becoming
     * 0.0.
     */
    @JacksonXmlProperty(isAttribute = true, localName = "lat")
    private Double lat;
    @JacksonXmlProperty(isAttribute = true, localName = "lon")
    private Double lon;
    @JacksonXmlProperty(isAttribute = true, localName = "alt")
    private Double alt;

    /**
     * The all-args constructor is private, so this factory is the way to set all three values at
     * once; any of them may be null.
     */
    public static GdxWgs84 createWgs84(Double lat, Double lon, Double alt) {
        return new GdxWgs84(lat, lon, alt);
    }

    public boolean hasLatitude() {
        return this.lat != null;
    }

    public boolean hasLongitude() {
        return this.lon != null;
    }

    public boolean hasAltitude() {
        return this.alt != null;
    }
}
