/*
 * XML and JSON mapping of one trap event from a GDX file, checked by isValid before use.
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
 * Trap event; time and sensor id are attributes, the rest are child elements. The two durations
 * are ISO-8601 text.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class GdxTrapEvent implements IGdxBaseData {

    /**
     * The quoted Z is literal text written after the seconds, not a parsed zone offset, so the
     * text must end in that letter to be read.
     */
    @JsonFormat(pattern = "yyyy-MM-dd'T'HH:mm:ss'Z'", shape = JsonFormat.Shape.STRING)
    @JacksonXmlProperty(isAttribute = true, localName = "utcTime")
    private Date utcTime;
    /**
     * A child element; like every null field here, it is left out of output because of NON_NULL.
     */
    @JacksonXmlProperty(localName = "sequenceNumber")
    private Integer sequenceNumber;
    @JacksonXmlProperty(isAttribute = true, localName = "sensorID")
    private Integer sensorID;
    @JacksonXmlProperty(localName = "triggered")
    private Boolean triggered;
    /**
     * Kept as raw ISO-8601 duration text such as "PT2H"; nothing here parses it, so a malformed
     * value still passes isValid.
     */
    @JacksonXmlProperty(localName = "timeSinceTrigger")
    private String timeSinceTrigger;
    @JacksonXmlProperty(localName = "remainingLifetime")
    private String remainingLifetime;

    /**
     * Needs time and sensor id; the other fields may be null.
     */
    @Override
    @JsonIgnore
    public boolean isValid() {
        // A record without either attribute, for example one with no sensorID attribute, is
        // invalid even if every child element is present.
        return (this.utcTime != null && this.sensorID != null);
    }
}
