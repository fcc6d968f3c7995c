/*
 * Collects the five values of one GdxMortalityImplant (time, transmitter ID, heart rate,
 * temperature and a reserved field) through setters that return this, and passes them on by
 * position. Fields not set stay null.
 */
package de.brasara.wildlife.inventa.xml.gdx.dataTypes.builder;

import de.brasara.wildlife.inventa.xml.gdx.dataTypes.model.GdxMortalityImplant;

import java.util.Date;

public class GdxMortalityImplantBuilder {

    private Date utcTime;
    private Integer transmitterID;
    private Short heartRate;
    private Float temperature;
    private Short reserved;

    public GdxMortalityImplantBuilder setUtcTime(Date utcTime) {
        this.utcTime = utcTime;
        return this;
    }

    public GdxMortalityImplantBuilder setTransmitterID(Integer transmitterID) {
        this.transmitterID = transmitterID;
        return this;
    }

    public GdxMortalityImplantBuilder setHeartRate(Short heartRate) {
        this.heartRate = heartRate;
        return this;
    }

    public GdxMortalityImplantBuilder setTemperature(Float temperature) {
        this.temperature = temperature;
        return this;
    }

    public GdxMortalityImplantBuilder setReserved(Short reserved) {
        this.reserved = reserved;
        return this;
    }

    /**
     * heartRate and reserved are both Short, so the constructor cannot tell them apart by type,
     * and this argument order must match the GdxMortalityImplant constructor exactly.
     */
    public GdxMortalityImplant createGdxMortalityImplant() {
        return new GdxMortalityImplant(utcTime, transmitterID, heartRate, temperature, reserved);
    }
}
