/*
 * Gathers the time, transmitter ID, activity level, temperature and a reserved value for one
 * GdxVaginalImplant, using setters that return the builder, then passes them on in constructor
 * order. Unset fields stay null.
 */
package de.brasara.wildlife.inventa.xml.gdx.dataTypes.builder;

import de.brasara.wildlife.inventa.xml.gdx.dataTypes.model.GdxVaginalImplant;

import java.util.Date;

public class GdxVaginalImplantBuilder {

    private Date utcTime;
    private Integer transmitterID;
    private Short activityLevel;
    private Float temperature;
    /**
     * This reserved field is an Integer, unlike the one in GdxMortalityImplantBuilder, which is a
     * Short.
     */
    private Integer reserved;

    public GdxVaginalImplantBuilder setUtcTime(Date utcTime) {
        this.utcTime = utcTime;
        return this;
    }

    public GdxVaginalImplantBuilder setTransmitterID(Integer transmitterID) {
        this.transmitterID = transmitterID;
        return this;
    }

    public GdxVaginalImplantBuilder setActivityLevel(Short activityLevel) {
        this.activityLevel = activityLevel;
        return this;
    }

    public GdxVaginalImplantBuilder setTemperature(Float temperature) {
        this.temperature = temperature;
        return this;
    }

    public GdxVaginalImplantBuilder setReserved(Integer reserved) {
        this.reserved = reserved;
        return this;
    }

    /**
     * transmitterID and reserved are both Integer and are matched only by position, so this order
     * must track the GdxVaginalImplant constructor.
     */
    public GdxVaginalImplant createGdxVaginalImplant() {
        return new GdxVaginalImplant(utcTime, transmitterID, activityLevel, temperature, reserved);
    }
}
