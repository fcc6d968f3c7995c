/*
 * Maps an acknowledge element to and from XML through Jackson. Four attributes, two child elements
 * and the element's own text fill the fields, and Lombok supplies the accessors and constructors.
 * The hand-written equals and hashCode compare all seven fields, and isValid accepts an instance
 * once scts has been read.
 */
package de.brasara.wildlife.inventa.xml.gdx.dataTypes.model;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlElementWrapper;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlText;

import java.util.Objects;

import java.util.Date;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
@JsonInclude(JsonInclude.Include.NON_NULL)
public class GdxAcknowledge implements IGdxBaseData {

    @JacksonXmlProperty(isAttribute = true, localName = "comType")
    private String comType;

    @JacksonXmlProperty(isAttribute = true, localName = "comID")
    private String comID;

    /**
     * The quoted 'Z' is literal text, so the time zone comes from the mapper, and a timestamp with
     * a numeric offset in place of Z does not match.
     */
    @JsonFormat(pattern = "yyyy-MM-dd'T'HH:mm:ss'Z'", shape = JsonFormat.Shape.STRING)
    @JacksonXmlProperty(isAttribute = true, localName = "scts")
    private Date scts;

    @JacksonXmlProperty(isAttribute = true, localName = "collarID")
    private Integer collarID;

    @JacksonXmlProperty(localName = "hexData")
    private String hexData;

    @JacksonXmlElementWrapper(useWrapping = false)
    @JacksonXmlProperty(localName = "rawData")
    private GdxRawData gdxRawData;

    @JacksonXmlText
    private String xmlText;


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GdxAcknowledge)) {
            return false;
        }
        GdxAcknowledge acknowledge = (GdxAcknowledge) o;
        return Objects.equals(getComType(), acknowledge.getComType())
                && Objects.equals(getComID(), acknowledge.getComID())
                && Objects.equals(getScts(), acknowledge.getScts())
                && Objects.equals(getCollarID(), acknowledge.getCollarID())
                && Objects.equals(getHexData(), acknowledge.getHexData())
                && Objects.equals(getGdxRawData(), acknowledge.getGdxRawData())
                && Objects.equals(getXmlText(), acknowledge.getXmlText());
    }

    @Override
    public int hashCode() {
        return Objects.hash(getComType(), getComID(), getScts(), getCollarID(), getHexData(), getGdxRawData(),
                getXmlText());
    }

    @Override
    @JsonIgnore
    public boolean isValid() {
        return this.scts != null;
    }
}
