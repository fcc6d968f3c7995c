/*
 * Holds one proximity event read from GDX XML, with the time and transmitter as attributes and the
 * alive flag and signal strength as child elements. Validity depends only on the transmitter ID,
 * so an event without a timestamp still passes isValid.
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

@ToString
@NoArgsConstructor
@Getter
@Setter
@AllArgsConstructor
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class GdxProximityEvent implements IGdxBaseData {

    /**
     * The quoted Z is matched as literal text, not parsed as a zone offset.
     */
    @JsonFormat(pattern = "yyyy-MM-dd'T'HH:mm:ss'Z'", shape = JsonFormat.Shape.STRING)
    @JacksonXmlProperty(isAttribute = true, localName = "utcTime")
    private Date utcTime;

    @JacksonXmlProperty(isAttribute = true, localName = "transmitterID")
    private Integer transmitterID;

    @JacksonXmlProperty(localName = "alive")
    private Boolean alive;

    @JacksonXmlProperty(localName = "rssi")
    private Integer rssi;

    /**
     * Boxed fields are compared with Objects.equals, so two events that both have a null rssi are
     * equal on that field.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;

        if (!(o instanceof GdxProximityEvent))
            return false;

        GdxProximityEvent that = (GdxProximityEvent) o;
        return (Objects.equals(this.getUtcTime(), that.getUtcTime()) && Objects.equals(this.getTransmitterID(),
                                                                                       that.getTransmitterID())
                && Objects.equals(this.getAlive(), that.getAlive()) && Objects.equals(this.getRssi(), that.getRssi()));
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.getUtcTime(), this.getTransmitterID(), this.getAlive(), this.getRssi());
    }

    @Override
    @JsonIgnore
    public boolean isValid() {
        return this.transmitterID != null;
    }
}
