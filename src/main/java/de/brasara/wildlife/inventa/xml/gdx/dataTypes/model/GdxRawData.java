/*
 * Wraps the raw payload of one message, which arrives in one of four elements: gsmFtp, smsData,
 * iridium or globalstar. getRawData returns the text of whichever of these is set, and equals and
 * hashCode compare all four.
 */
package de.brasara.wildlife.inventa.xml.gdx.dataTypes.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;

import de.brasara.wildlife.inventa.xml.gdx.GsmFtp;
import de.brasara.wildlife.inventa.xml.gdx.dataTypes.model.rawData.GlobalstarData;
import de.brasara.wildlife.inventa.xml.gdx.dataTypes.model.rawData.IridiumData;
import de.brasara.wildlife.inventa.xml.gdx.dataTypes.model.rawData.SmsData;

import java.util.Objects;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@ToString
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@JsonIgnoreProperties(ignoreUnknown = false)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class GdxRawData {

    @JacksonXmlProperty(localName = "gsmFtp")
    private GsmFtp gsmFtp;

    @JacksonXmlProperty(localName = "smsData")
    private SmsData smsData;

    @JacksonXmlProperty(localName = "iridium")
    private IridiumData iridiumXml;

    @JacksonXmlProperty(localName = "globalstar")
    private GlobalstarData globalstarXml;

    /**
     * Checks the transports in the fixed order gsmFtp, smsData, iridium, globalstar and returns
     * the text of the first one set, so when both smsData and iridium are present the SMS text
     * wins; returns null when none is set. Ignored by Jackson so it is not written as an extra
     * property.
     */
    @JsonIgnore
    public String getRawData() {
        if (this.getGsmFtp() != null) {
            // The text sits one level deeper here, inside the sef object.
            return this.getGsmFtp().getSef().getSef();
        } else if (this.getSmsData() != null) {
            return this.getSmsData().getText();
        } else if (this.getIridiumXml() != null) {
            return this.getIridiumXml().getData();
        } else if (this.getGlobalstarXml() != null) {
            // As with gsmFtp, the text is read from a nested payload object.
            return this.getGlobalstarXml().getPayload().getPayload();
        }

        return null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;

        if (!(o instanceof GdxRawData))
            return false;

        GdxRawData that = (GdxRawData) o;
        return (Objects.equals(this.getGsmFtp(), that.getGsmFtp()) && Objects.equals(this.getSmsData(),
                                                                                     that.getSmsData())
                && Objects.equals(this.getIridiumXml(), that.getIridiumXml()) && Objects.equals(
                this.getGlobalstarXml(), that.getGlobalstarXml()));
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.getGsmFtp(), this.getSmsData(), this.getIridiumXml(), this.getGlobalstarXml());
    }
}
