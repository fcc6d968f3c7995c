/*
 * Holds one separation event from GDX XML in which every field, including the description and both
 * flags, is read from an attribute of the element, not from child elements. isValid needs both the
 * time and the transmitter ID, while description, received and alive may be absent.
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
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * Lombok's all-argument constructor takes the fields in declaration order: utcTime, transmitterID,
 * description, received, alive.
 */
@ToString
@NoArgsConstructor
@Getter
@Setter
@AllArgsConstructor
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class GdxSeparation implements IGdxBaseData {

    /**
     * The quoted Z is literal text in the pattern, not a parsed zone offset.
     */
    @JsonFormat(pattern = "yyyy-MM-dd'T'HH:mm:ss'Z'", shape = JsonFormat.Shape.STRING)
    @JacksonXmlProperty(isAttribute = true, localName = "utcTime")
    private Date utcTime;

    @JacksonXmlProperty(isAttribute = true, localName = "transmitterID")
    private Integer transmitterID;

    @JacksonXmlProperty(isAttribute = true, localName = "description")
    private String description;

    @JacksonXmlProperty(isAttribute = true, localName = "received")
    private Boolean received;

    @JacksonXmlProperty(isAttribute = true, localName = "alive")
    private Boolean alive;

    /**
     * A separation with a transmitter but no time is invalid, unlike a proximity event, which
     * needs only the transmitter ID.
     */
    @JsonIgnore
    @Override
    public boolean isValid() {
        return this.utcTime != null && this.transmitterID != null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;

        if (!(o instanceof GdxSeparation))
            return false;

        GdxSeparation that = (GdxSeparation) o;
        return (Objects.equals(this.getUtcTime(), that.getUtcTime()) && Objects.equals(this.getTransmitterID(),
                                                                                       that.getTransmitterID())
                && Objects.equals(this.getDescription(), that.getDescription()) && Objects.equals(this.getReceived(),
                                                                                                  that.getReceived())
                && Objects.equals(this.getAlive(), that.getAlive()));
    }

    /**
     * Hashes exactly the five fields compared in equals, so equal separations give equal hash
     * codes.
     */
    @Override
    public int hashCode() {
        return Objects.hash(this.getUtcTime(), this.getTransmitterID(), this.getDescription(), this.getReceived(),
                            this.getAlive());
    }
}
