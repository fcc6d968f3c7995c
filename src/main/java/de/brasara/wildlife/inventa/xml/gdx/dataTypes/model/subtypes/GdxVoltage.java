/*
 * Represents a typed voltage reading of GDX XML, with the type in an attribute and the volt value
 * as element text; null fields are left out on output. The constants give the type names the class
 * offers, and isValid requires a non-empty type and a value.
 */
package de.brasara.wildlife.inventa.xml.gdx.dataTypes.model.subtypes;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlText;

@JsonInclude(
        value = JsonInclude.Include.NON_NULL
)
public class GdxVoltage {
    @JsonIgnore
    public static final String VOLTAGE_TYPE_BACKUP = "Backup";
    @JsonIgnore
    public static final String VOLTAGE_TYPE_COLLAR = "Collar";
    @JsonIgnore
    public static final String VOLTAGE_TYPE_MAIN = "Main";
    @JacksonXmlProperty(
            isAttribute = true
    )
    private String type = null;
    @JacksonXmlText
    private Float volt = null;

    public GdxVoltage() {
    }

    public String toString() {
        return "GdxVoltage(type=" + this.getType() + ", volt=" + this.getVolt() + ")";
    }

    @JacksonXmlProperty(
            isAttribute = true
    )
    public void setType(String type) {
        this.type = type;
    }

    @JacksonXmlText
    public void setVolt(Float volt) {
        this.volt = volt;
    }

    /**
     * A null argument leaves the matching field at its null default, so the result equals setting
     * only the given values.
     */
    public GdxVoltage(String type, Float volt) {
        if (type != null) {
            this.type = type;
        }

        if (volt != null) {
            this.volt = volt;
        }

    }

    public String getType() {
        return this.type;
    }

    public Float getVolt() {
        return this.volt;
    }

    /**
     * An empty type string counts as missing, the same as null.
     */
    public boolean hasType() {
        return this.type != null && !this.type.isEmpty();
    }

    public boolean hasVolt() {
        return this.volt != null;
    }

    @JsonIgnore
    public boolean isValid() {
        return this.hasType() && this.hasVolt();
    }
}
