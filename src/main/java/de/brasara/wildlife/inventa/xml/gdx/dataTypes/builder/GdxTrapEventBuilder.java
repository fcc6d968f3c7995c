/*
 * Collects a time, sequence number, sensor ID, triggered flag and two text values for one trap
 * event, and hands them to GdxTrapEvent. Each setter returns this for chaining, and unset fields
 * remain null. The two time-like values are kept as strings exactly as given, without parsing.
 */
package de.brasara.wildlife.inventa.xml.gdx.dataTypes.builder;

import de.brasara.wildlife.inventa.xml.gdx.dataTypes.model.GdxTrapEvent;

import java.util.Date;

public class GdxTrapEventBuilder {

    private Date utcTime;
    private Integer sequenceNumber;
    private Integer sensorID;
    private Boolean triggered;
    private String timeSinceTrigger;
    private String remainingLifetime;

    public GdxTrapEventBuilder setUtcTime(Date utcTime) {
        this.utcTime = utcTime;
        return this;
    }

    public GdxTrapEventBuilder setSequenceNumber(Integer sequenceNumber) {
        this.sequenceNumber = sequenceNumber;
        return this;
    }

    public GdxTrapEventBuilder setSensorID(Integer sensorID) {
        this.sensorID = sensorID;
        return this;
    }

    public GdxTrapEventBuilder setTriggered(Boolean triggered) {
        this.triggered = triggered;
        return this;
    }

    public GdxTrapEventBuilder setTimeSinceTrigger(String timeSinceTrigger) {
        this.timeSinceTrigger = timeSinceTrigger;
        return this;
    }

    public GdxTrapEventBuilder setRemainingLifetime(String remainingLifetime) {
        this.remainingLifetime = remainingLifetime;
        return this;
    }

    /**
     * Two pairs share a type: sequenceNumber and sensorID are Integer, and timeSinceTrigger and
     * remainingLifetime are String. A swap within either pair in this argument list would compile
     * and go unnoticed.
     */
    public GdxTrapEvent createGdxTrapEvent() {
        return new GdxTrapEvent(utcTime, sequenceNumber, sensorID, triggered, timeSinceTrigger, remainingLifetime);
    }
}
