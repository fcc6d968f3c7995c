/*
 * Maps a GsmQuality reading from XML, with its time as an attribute and rssi and ber as child
 * elements. Equality and hashing cover all three fields, and isValid needs only the time.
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
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class GdxGsmQuality implements IGdxBaseData {

    /**
     * The quoted 'Z' is literal text, so the zone used for parsing and formatting comes from the
     * mapper, and a timestamp carrying a numeric offset instead of Z does not match.
     */
    @JsonFormat(pattern = "yyyy-MM-dd'T'HH:mm:ss'Z'", shape = JsonFormat.Shape.STRING)
    @JacksonXmlProperty(isAttribute = true, localName = "utcTime")
    private Date acquisitionTime;
    @JacksonXmlProperty(localName = "rssi")
    private Integer rssi;
    @JacksonXmlProperty(localName = "ber")
    private Float ber;


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GdxGsmQuality)) {
            return false;
        }
        GdxGsmQuality quality = (GdxGsmQuality) o;
        return Objects.equals(getAcquisitionTime(), quality.getAcquisitionTime())
                && Objects.equals(getRssi(), quality.getRssi())
                && Objects.equals(getBer(), quality.getBer());
    }

    @Override
    public int hashCode() {
        return Objects.hash(getAcquisitionTime(), getRssi(), getBer());
    }

    @Override
    @JsonIgnore
    public boolean isValid() {
        return this.acquisitionTime != null;
    }
}
