/*
 * Maps a mortality implant reading: time and transmitterID arrive as attributes, while heartRate,
 * temperature and reserved arrive as child elements. Lombok provides the accessors and both
 * constructors, the hand-written equals and hashCode cover all five fields, and isValid asks only
 * for the two attributes.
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
@NoArgsConstructor
@AllArgsConstructor
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class GdxMortalityImplant implements IGdxBaseData {

    @JsonFormat(pattern = "yyyy-MM-dd'T'HH:mm:ss'Z'", shape = JsonFormat.Shape.STRING)
    @JacksonXmlProperty(isAttribute = true, localName = "utcTime")
    private Date utcTime;
    @JacksonXmlProperty(isAttribute = true, localName = "transmitterID")
    private Integer transmitterID;
    /**
     * Short limits heartRate and reserved to -32768..32767, so a larger number in the XML fails to
     * read rather than wrapping.
     */
    @JacksonXmlProperty(localName = "heartRate")
    private Short heartRate;
    @JacksonXmlProperty(localName = "temperature")
    private Float temperature;
    @JacksonXmlProperty(localName = "reserved")
    private Short reserved;


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GdxMortalityImplant)) {
            return false;
        }
        GdxMortalityImplant implant = (GdxMortalityImplant) o;
        // Objects.equals compares the boxed Short and Float values by value, so two separately
        // read instances holding the same numbers are equal.
        return Objects.equals(getUtcTime(), implant.getUtcTime())
                && Objects.equals(getTransmitterID(), implant.getTransmitterID())
                && Objects.equals(getHeartRate(), implant.getHeartRate())
                && Objects.equals(getTemperature(), implant.getTemperature())
                && Objects.equals(getReserved(), implant.getReserved());
    }

    @Override
    public int hashCode() {
        return Objects.hash(getUtcTime(), getTransmitterID(), getHeartRate(), getTemperature(), getReserved());
    }

    /**
     * The child values may be absent: an implant with a time and a transmitterID but no heartRate
     * is still valid.
     */
    @Override
    @JsonIgnore
    public boolean isValid() {
        return (this.utcTime != null && this.transmitterID != null);
    }
}
