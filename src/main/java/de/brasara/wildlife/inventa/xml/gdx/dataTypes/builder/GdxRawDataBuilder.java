/*
 * Gathers up to four raw payload objects (a GsmFtp, an SmsData, an IridiumData and a
 * GlobalstarData) and wraps them in one GdxRawData. Each setter returns the builder, and any
 * source never set is passed as null.
 */
package de.brasara.wildlife.inventa.xml.gdx.dataTypes.builder;

import de.brasara.wildlife.inventa.xml.gdx.GsmFtp;
import de.brasara.wildlife.inventa.xml.gdx.dataTypes.model.GdxRawData;
import de.brasara.wildlife.inventa.xml.gdx.dataTypes.model.rawData.GlobalstarData;
import de.brasara.wildlife.inventa.xml.gdx.dataTypes.model.rawData.IridiumData;
import de.brasara.wildlife.inventa.xml.gdx.dataTypes.model.rawData.SmsData;

public class GdxRawDataBuilder {

    private GsmFtp gsmFtp;
    private SmsData gsm;
    private IridiumData iridiumXml;
    private GlobalstarData globalstar;

    public GdxRawDataBuilder setGsmFtp(GsmFtp gsmFtp) {
        this.gsmFtp = gsmFtp;
        return this;
    }

    /**
     * Writes the same gsm field as setGsm below, so whichever of the two is called last decides
     * the value that createGdxRawData passes on.
     */
    public GdxRawDataBuilder setSmsData(SmsData gsm) {
        this.gsm = gsm;
        return this;
    }

    public GdxRawDataBuilder setIridiumXml(IridiumData iridiumXml) {
        this.iridiumXml = iridiumXml;
        return this;
    }

    public GdxRawDataBuilder setGsm(SmsData gsm) {
        this.gsm = gsm;
        return this;
    }

    public GdxRawDataBuilder setGlobalstar(GlobalstarData globalstar) {
        this.globalstar = globalstar;
        return this;
    }

    /**
     * The four values go to the constructor in this fixed order, with the SmsData in the second
     * position.
     */
    public GdxRawData createGdxRawData() {
        return new GdxRawData(gsmFtp, gsm, iridiumXml, globalstar);
    }
}
