/*
 * Builds a GdxProximityEvent from a time, transmitter ID, alive flag and rssi, each set by a
 * chainable setter. Unset values are null.
 */
package de.brasara.wildlife.inventa.xml.gdx.dataTypes.builder;

import de.brasara.wildlife.inventa.xml.gdx.dataTypes.model.GdxProximityEvent;

import java.util.Date;

public class GdxProximityEventBuilder {

    private Date utcTime;
    private Integer transmitterID;
    private Boolean alive;
    private Integer rssi;

    public GdxProximityEventBuilder setTransmitterID(Integer transmitterID) {
        this.transmitterID = transmitterID;
        return this;
    }

    public GdxProximityEventBuilder setAlive(Boolean alive) {
        this.alive = alive;
        return this;
    }

    public GdxProximityEventBuilder setUtcTime(Date utcTime) {
        this.utcTime = utcTime;
        return this;
    }

    public GdxProximityEventBuilder setRssi(Integer rssi) {
        this.rssi = rssi;
        return this;
    }

    /**
     * The order of setter calls does not matter, but here the arguments must follow the
     * constructor order. transmitterID and rssi are both Integer and would silently trade places
     * if swapped.
     */
    public GdxProximityEvent createGdxProximityEvent() {
        return new GdxProximityEvent(utcTime, transmitterID, alive, rssi);
    }
}
