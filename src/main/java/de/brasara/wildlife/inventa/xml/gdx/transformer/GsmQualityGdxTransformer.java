/*
 * Converts GSM signal-quality records between the Inventa model and the GDX type. The outward path
 * goes through GdxGsmQualityBuilder. The inward path fills the shared event fields via
 * CommonGdxTransformer before copying acquisition time, ber and rssi.
 */
package de.brasara.wildlife.inventa.xml.gdx.transformer;

import de.brasara.wildlife.inventa.model.wildlife.GSMQuality;
import de.brasara.wildlife.inventa.types.dataevent.DataUploadSource;
import de.brasara.wildlife.inventa.xml.gdx.dataTypes.builder.GdxGsmQualityBuilder;
import de.brasara.wildlife.inventa.xml.gdx.dataTypes.model.GdxGsmQuality;

import java.time.ZoneId;

import java.util.Date;

public class GsmQualityGdxTransformer {
    public static GdxGsmQuality transformInventaGsqmQuality(GSMQuality inventaGsmQuality){
        // The acquisition time is interpreted in UTC ("Z"), and rssi is narrowed to short before
        // widening to int, so it stays within the short range.
        return new GdxGsmQualityBuilder()
                .setAcquisitionTime(Date.from(inventaGsmQuality.getAcquisitionTime().atZone(ZoneId.of("Z")).toInstant()))
                .setBer(inventaGsmQuality.getBer())
                .setRssi ((int) inventaGsmQuality.getRssi().shortValue())
                .createGdxGsmQuality();
    }

    public static GSMQuality transform(GdxGsmQuality gdxGsmQuality, String comType, Integer deviceId, Date utcTime, Long rawDataId, DataUploadSource dataUploadSource) {
        GSMQuality inventaGsmQuality = new GSMQuality();

        CommonGdxTransformer.setCommonPropertiesInDataEvent(comType, deviceId, utcTime, rawDataId, dataUploadSource, inventaGsmQuality);

        inventaGsmQuality.setAcquisitionTime(gdxGsmQuality.getAcquisitionTime().toInstant());
        inventaGsmQuality.setBer(gdxGsmQuality.getBer());
        // shortValue keeps only the low 16 bits of the rssi.
        inventaGsmQuality.setRssi(gdxGsmQuality.getRssi().shortValue());

        return inventaGsmQuality;
    }
}
