/*
 * Holds one activity channel read from or written to GDX XML. The "id" attribute gives the channel
 * number and the element text gives its integer value. ActivityGdxTransformer builds these through
 * the static factory and reads them back by id.
 */
package de.brasara.wildlife.inventa.xml.gdx.dataTypes.model.subtypes;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlText;

/**
 * Unknown attributes or child elements are skipped during deserialization instead of raising an
 * error.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GdxActivityChannel {

    @JacksonXmlProperty(localName = "id", isAttribute = true)
    private Integer channelId;
    @JacksonXmlText
    private Integer channelValue;

    /**
     * The no-arg constructor lets Jackson create the object and then fill it through the annotated
     * setters.
     */
    public GdxActivityChannel(){
    }

    public GdxActivityChannel(Integer channelId, Integer channelValue) {
        this.channelId = channelId;
        this.channelValue = channelValue;
    }

    public Integer getChannelId() {
        return channelId;
    }

    public Integer getChannelValue() {
        return channelValue;
    }

    public static GdxActivityChannel createGdxActivityChannel(Integer id, Integer channelValue) {
        return new GdxActivityChannel(id,channelValue);
    }

    @Override
    public String toString() {
        Integer channelId = this.getChannelId();
        return "GdxActivityChannel(channelId=" + channelId + ", channelValue=" + this.getChannelValue() + ")";
    }

    @JacksonXmlProperty(
            localName = "id",
            isAttribute = true
    )
    public void setChannelId(Integer channelId) {
        this.channelId = channelId;
    }

    @JacksonXmlText
    public void setChannelValue(Integer channelValue) {
        this.channelValue = channelValue;
    }
}
