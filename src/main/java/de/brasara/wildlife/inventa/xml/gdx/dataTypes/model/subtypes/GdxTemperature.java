/*
 * Represents a typed temperature reading of GDX XML, with the type in an attribute and the value
 * as element text. Nulls are left out when written, and isValid requires both a non-empty type and
 * a value.
 */
package de.brasara.wildlife.inventa.xml.gdx.dataTypes.model.subtypes;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlText;

@JsonInclude(
        value = JsonInclude.Include.NON_NULL
)
public class GdxTemperature {
    @JacksonXmlProperty(
            isAttribute = true
    )
    private String type;
    @JacksonXmlText
    private Float temperature;

    public GdxTemperature() {
    }

    public String toString() {
        String type = this.getType();
        return "GdxTemperature(type=" + type + ", temperature=" + this.getTemperature() + ")";
    }

    @JacksonXmlText
    public void setTemperature(Float temperature) {
        this.temperature = temperature;
    }

    @JacksonXmlProperty(
            isAttribute = true
    )
    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return this.type;
    }

    public Float getTemperature() {
        return this.temperature;
    }

    /**
     * Private, so code outside the class creates filled instances only through
     * createGdxTemperature, while Jackson uses the public no-arg constructor and setters.
     */
    private GdxTemperature(String type, Float temperature) {
        this.type = type;
        this.temperature = temperature;
    }

    public static GdxTemperature createGdxTemperature(String type, Float temperature) {
        return new GdxTemperature(type, temperature);
    }

    /**
     * An empty type string counts as missing, the same as null.
     */
    public boolean hasType() {
        return this.type != null && !this.type.isEmpty();
    }

    public boolean hasTemperature() {
        return this.temperature != null;
    }

    @JsonIgnore
    public boolean isValid() {
        return this.hasType() && this.hasTemperature();
    }
}
