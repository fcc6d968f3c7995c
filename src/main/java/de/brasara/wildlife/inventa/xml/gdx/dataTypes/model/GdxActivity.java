/*
 * Holds one activity reading mapped from XML: time, mode and dt attributes, repeated channel
 * children and a temperature child. Once the channel list is filled by deserialization,
 * addActivityChannelValue and getActivityChannelById find entries in it by channel id, so both
 * need a non-null list. Equality and hashing cover all five fields, and isValid needs only the
 * time.
 */
package de.brasara.wildlife.inventa.xml.gdx.dataTypes.model;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlElementWrapper;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;

import de.brasara.wildlife.inventa.xml.gdx.dataTypes.model.subtypes.GdxActivityChannel;

import java.util.Objects;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class GdxActivity implements IGdxBaseData {

    @JsonFormat(pattern = "yyyy-MM-dd'T'HH:mm:ss'Z'", shape = JsonFormat.Shape.STRING)
    @JacksonXmlProperty(isAttribute = true, localName = "utcTime")
    private Date acquisitionTime;
    @JacksonXmlProperty(isAttribute = true, localName = "mode")
    private Integer activityMode;
    @JacksonXmlProperty(isAttribute = true, localName = "dt")
    private Integer activityDt;
    /**
     * Without wrapping, each entry appears as its own channel element directly under the activity
     * element, with no enclosing list element.
     */
    @JacksonXmlElementWrapper(useWrapping = false)
    @JacksonXmlProperty(localName = "channel")
    private List<GdxActivityChannel> channels;
    @JacksonXmlProperty(localName = "temperature")
    private Float temperature;

    /**
     * Starts with an empty list so the lookup methods can iterate at once; the all-args
     * constructor stores whatever list it is given, null included.
     */
    public GdxActivity() {
        this.channels = new ArrayList<>();
    }

    /**
     * Sets the value on every channel whose id matches, so channels with duplicate ids all get it.
     * If no channel matches, nothing is added and the call has no effect.
     */
    public void addActivityChannelValue(Integer channelId, Integer channelValue) {
        for (GdxActivityChannel channel : this.channels) {
            if (Objects.equals(channel.getChannelId(), channelId)) {
                channel.setChannelValue(channelValue);
            }
        }
    }

    /**
     * Returns the first channel with a matching id, or null. Objects.equals lets a null id match a
     * channel whose id is null.
     */
    public GdxActivityChannel getActivityChannelById(Integer channelId) {
        for (GdxActivityChannel channel : this.channels) {
            if (Objects.equals(channel.getChannelId(), channelId))
                return channel;
        }
        return null;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GdxActivity)) {
            return false;
        }
        GdxActivity activity = (GdxActivity) o;
        return Objects.equals(getAcquisitionTime(), activity.getAcquisitionTime())
                && Objects.equals(getActivityMode(), activity.getActivityMode())
                && Objects.equals(getActivityDt(), activity.getActivityDt())
                && Objects.equals(getChannels(), activity.getChannels())
                && Objects.equals(getTemperature(), activity.getTemperature());
    }

    @Override
    public int hashCode() {
        return Objects.hash(getAcquisitionTime(), getActivityMode(), getActivityDt(), getChannels(), getTemperature());
    }

    @Override
    @JsonIgnore
    public boolean isValid() {
        return this.acquisitionTime != null;
    }
}
