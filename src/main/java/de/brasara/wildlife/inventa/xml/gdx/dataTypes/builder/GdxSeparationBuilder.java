/*
 * Collects the time, transmitter ID, a description and two flags for one separation record through
 * chained setters, then creates a GdxSeparation from them. The flags are Boolean objects, so an
 * unset one is null rather than false.
 */
package de.brasara.wildlife.inventa.xml.gdx.dataTypes.builder;

import de.brasara.wildlife.inventa.xml.gdx.dataTypes.model.GdxSeparation;

import java.util.Date;

public class GdxSeparationBuilder {

    private Date utcTime;
    private Integer transmitterID;
    private String description;
    private Boolean received;
    private Boolean alive;

    public GdxSeparationBuilder setUtcTime(Date utcTime) {
        this.utcTime = utcTime;
        return this;
    }

    public GdxSeparationBuilder setTransmitterID(Integer transmitterID) {
        this.transmitterID = transmitterID;
        return this;
    }

    public GdxSeparationBuilder setDescription(String description) {
        this.description = description;
        return this;
    }

    public GdxSeparationBuilder setReceived(Boolean received) {
        this.received = received;
        return this;
    }

    public GdxSeparationBuilder setAlive(Boolean alive) {
        this.alive = alive;
        return this;
    }

    /**
     * received and alive share the type Boolean and are matched by position, so their order here
     * has to follow the constructor.
     */
    public GdxSeparation createGdxSeparation() {
        return new GdxSeparation(utcTime, transmitterID, description, received, alive);
    }
}
