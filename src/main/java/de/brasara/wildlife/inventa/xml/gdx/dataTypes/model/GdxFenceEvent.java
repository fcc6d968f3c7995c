/*
 * Maps a fence event from XML, with time and direction as attributes and lat and lon as child
 * elements. Equality and hashing cover those four fields, and isValid needs only the time.
 */
package de.brasara.wildlife.inventa.xml.gdx.dataTypes.model;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;

import java.util.Objects;

import java.util.Date;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class GdxFenceEvent implements IGdxBaseData {

    @JsonFormat(pattern = "yyyy-MM-dd'T'HH:mm:ss'Z'", shape = JsonFormat.Shape.STRING)
    @JacksonXmlProperty(isAttribute = true)
    private Date utcTime;
    @JacksonXmlProperty(isAttribute = true, localName = "direction")
    private String direction;
    /**
     * The field is public and also has Lombok getters and setters; Jackson treats the field and
     * its accessors as one property.
     */
    @JacksonXmlProperty(localName = "lat")
    public Float lat;
    @JacksonXmlProperty(localName = "lon")
    public Float lon;


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GdxFenceEvent)) {
            return false;
        }
        GdxFenceEvent event = (GdxFenceEvent) o;
        // The Float fields compare through Float.equals, so NaN equals NaN, while 0.0 and -0.0 are
        // unequal.
        return Objects.equals(getUtcTime(), event.getUtcTime())
                && Objects.equals(getDirection(), event.getDirection())
                && Objects.equals(getLat(), event.getLat())
                && Objects.equals(getLon(), event.getLon());
    }

    @Override
    public int hashCode() {
        return Objects.hash(getUtcTime(), getDirection(), getLat(), getLon());
    }

    @Override
    @JsonIgnore
    public boolean isValid() {
        return this.utcTime != null;
    }
}
