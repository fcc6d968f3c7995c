/*
 * Collects the fields of one activity record through chained setters and hands them, in a fixed
 * order, to the GdxActivity constructor. Each setter stores its argument and returns the same
 * builder, so calls can come in any order. A field never set stays null.
 */
package de.brasara.wildlife.inventa.xml.gdx.dataTypes.builder;

import de.brasara.wildlife.inventa.xml.gdx.dataTypes.model.GdxActivity;
import de.brasara.wildlife.inventa.xml.gdx.dataTypes.model.subtypes.GdxActivityChannel;

import java.util.Date;
import java.util.List;

public class GdxActivityBuilder {

    private Date acquisitionTime;
    private Integer activityMode;
    private Integer activityDt;
    /**
     * The builder keeps the list reference it was given, so changes made to that list before
     * createGdxActivity runs are still seen when it is passed on.
     */
    private List<GdxActivityChannel> channels;
    private Float temperature;

    public GdxActivityBuilder setAcquisitionTime(Date acquisitionTime) {
        this.acquisitionTime = acquisitionTime;
        return this;
    }

    public GdxActivityBuilder setActivityMode(Integer activityMode) {
        this.activityMode = activityMode;
        return this;
    }

    public GdxActivityBuilder setActivityDt(Integer activityDt) {
        this.activityDt = activityDt;
        return this;
    }

    public GdxActivityBuilder setChannels(List<GdxActivityChannel> channels) {
        this.channels = channels;
        return this;
    }

    public GdxActivityBuilder setTemperature(Float temperature) {
        this.temperature = temperature;
        return this;
    }

    /**
     * Each call builds a new GdxActivity from the current field values. activityMode and
     * activityDt are both Integer, so swapping them here would still compile.
     */
    public GdxActivity createGdxActivity() {
        return new GdxActivity(acquisitionTime, activityMode, activityDt, channels, temperature);
    }
}
