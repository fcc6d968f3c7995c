/*
 * Accumulates acquisition time, rssi and ber through setters that return the builder itself, then
 * passes them to the GdxGsmQuality constructor. Unset values arrive as null.
 */
package de.brasara.wildlife.inventa.xml.gdx.dataTypes.builder;

import de.brasara.wildlife.inventa.xml.gdx.dataTypes.model.GdxGsmQuality;

import java.util.Date;

public class GdxGsmQualityBuilder {

    private Date acquisitionTime;
    private Integer rssi;
    private Float ber;

    public GdxGsmQualityBuilder setAcquisitionTime(Date acquisitionTime) {
        this.acquisitionTime = acquisitionTime;
        return this;
    }

    public GdxGsmQualityBuilder setRssi(Integer rssi) {
        this.rssi = rssi;
        return this;
    }

    public GdxGsmQualityBuilder setBer(Float ber) {
        this.ber = ber;
        return this;
    }

    /**
     * Each call creates a new object from the current field values, so the builder can be adjusted
     * and reused.
     */
    public GdxGsmQuality createGdxGsmQuality() {
        return new GdxGsmQuality(acquisitionTime, rssi, ber);
    }
}
