/*
 * XML and JSON mapping of one vaginal implant record from a GDX file, checked by isValid before
 * use.
 */
package de.brasara.wildlife.inventa.xml.gdx.dataTypes.model;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;

import java.util.Date;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Vaginal implant record; time and transmitter id are attributes, measurements are child
 * elements.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class GdxVaginalImplant implements IGdxBaseData {

    /**
     * The quoted Z is literal text written after the seconds, not a parsed zone offset, so the
     * text must end in that letter to be read.
     */
    @JsonFormat(pattern = "yyyy-MM-dd'T'HH:mm:ss'Z'", shape = JsonFormat.Shape.STRING)
    @JacksonXmlProperty(isAttribute = true, localName = "utcTime")
    private Date utcTime;
    @JacksonXmlProperty(isAttribute = true, localName = "transmitterID")
    private Integer transmitterID;
    /**
     * Boxed types let a missing child element stay null, and NON_NULL then leaves it out of output
     * instead of writing 0.
     */
    @JacksonXmlProperty(localName = "activityLevel")
    private Short activityLevel;
    @JacksonXmlProperty(localName = "temperature")
    private Float temperature;
    /**
     * The reserved child element is read and written like the measurements, with no special
     * handling.
     */
    @JacksonXmlProperty(localName = "reserved")
    private Integer reserved;

    /**
     * Needs both time and transmitterID; the measurements may be null.
     */
    @Override
    @JsonIgnore
    public boolean isValid() {
        // A record without either attribute, for example one with no utcTime attribute, is invalid
        // even if all measurements are present.
        return (this.utcTime != null && this.transmitterID != null);
    }
}
