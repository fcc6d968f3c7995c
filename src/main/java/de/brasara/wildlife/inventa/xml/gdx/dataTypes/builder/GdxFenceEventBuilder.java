/*
 * Gathers the time, direction and coordinates of one fence event through chained setters and
 * builds a GdxFenceEvent from them. Any field left unset is passed as null.
 */
package de.brasara.wildlife.inventa.xml.gdx.dataTypes.builder;

import de.brasara.wildlife.inventa.xml.gdx.dataTypes.model.GdxFenceEvent;

import java.util.Date;

public class GdxFenceEventBuilder {

    private Date utcTime;
    private String direction;
    private Float lat;
    private Float lon;

    public GdxFenceEventBuilder setUtcTime(Date utcTime) {
        this.utcTime = utcTime;
        return this;
    }

    public GdxFenceEventBuilder setDirection(String direction) {
        this.direction = direction;
        return this;
    }

    public GdxFenceEventBuilder setLat(Float lat) {
        this.lat = lat;
        return this;
    }

    public GdxFenceEventBuilder setLon(Float lon) {
        this.lon = lon;
        return this;
    }

    /**
     * lat and lon are both Float and reach the constructor by position, so swapping them here
     * would compile but exchange the coordinates.
     */
    public GdxFenceEvent createGdxFenceEvent() {
        return new GdxFenceEvent(utcTime, direction, lat, lon);
    }
}
