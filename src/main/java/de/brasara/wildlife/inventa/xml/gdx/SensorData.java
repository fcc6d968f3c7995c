/*
 * Maps one XML element to a Java object through Jackson XML. Five attributes identify the channel,
 * collar and timestamps, two child elements carry animal and group ids, and eleven kinds of
 * repeated child element are gathered into lists. Lombok generates the accessors that Jackson and
 * the check methods use. After reading, isValid reports whether the four required attributes
 * arrived, and hasWildlifeData reports whether any of ten record lists holds entries.
 */
package de.brasara.wildlife.inventa.xml.gdx;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlElementWrapper;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;

import de.brasara.wildlife.inventa.xml.gdx.dataTypes.model.GdxActivity;
import de.brasara.wildlife.inventa.xml.gdx.dataTypes.model.GdxFenceEvent;
import de.brasara.wildlife.inventa.xml.gdx.dataTypes.model.GdxGsmQuality;
import de.brasara.wildlife.inventa.xml.gdx.dataTypes.model.GdxMortality;
import de.brasara.wildlife.inventa.xml.gdx.dataTypes.model.GdxMortalityImplant;
import de.brasara.wildlife.inventa.xml.gdx.dataTypes.model.GdxPosition;
import de.brasara.wildlife.inventa.xml.gdx.dataTypes.model.GdxProximityEvent;
import de.brasara.wildlife.inventa.xml.gdx.dataTypes.model.GdxRawData;
import de.brasara.wildlife.inventa.xml.gdx.dataTypes.model.GdxSeparation;
import de.brasara.wildlife.inventa.xml.gdx.dataTypes.model.GdxTrapEvent;
import de.brasara.wildlife.inventa.xml.gdx.dataTypes.model.GdxVaginalImplant;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jakarta.xml.bind.annotation.XmlTransient;

import lombok.Data;

import org.apache.commons.lang3.StringUtils;

/**
 * Setting ignoreUnknown to false does not turn on skipping, so the mapper's own setting decides
 * whether an unexpected attribute or element fails or is dropped. NON_NULL leaves unset fields,
 * such as a missing comID, out of written XML.
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = false)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class SensorData {
    // attributes
    @JacksonXmlProperty(isAttribute = true, localName = "comType")
    public String comType;

    @JacksonXmlProperty(isAttribute = true, localName = "comID")
    public String comID;

    /**
     * The trailing Z is matched as a literal character, so no offset is read from the text. The
     * time zone comes from the mapper, which in Jackson defaults to UTC.
     */
    @JsonFormat(pattern = "yyyy-MM-dd'T'HH:mm:ss'Z'", shape = JsonFormat.Shape.STRING)
    @JacksonXmlProperty(isAttribute = true, localName = "scts")
    public Date scts;

    /**
     * Uses the same format as scts. The XML name utcTime differs in case from the field, so the
     * localName is what binds it.
     */
    @JsonFormat(pattern = "yyyy-MM-dd'T'HH:mm:ss'Z'", shape = JsonFormat.Shape.STRING)
    @JacksonXmlProperty(isAttribute = true, localName = "utcTime")
    public Date utctime;

    /**
     * This is a boxed Integer, so an absent attribute stays null, which hasCollarid and isValid
     * rely on.
     */
    @JacksonXmlProperty(isAttribute = true, localName = "collarID")
    public Integer collarID;

    /**
     * Read as a nested element rather than an attribute. Because the field is private, Jackson
     * reaches it through the Lombok getter and setter. XmlTransient is a JAXB annotation and
     * affects only JAXB-based binding.
     */
    @JsonIgnore(false)
    @JacksonXmlProperty(localName = "animalID")
    @XmlTransient
    private Integer animalId;

    @JsonIgnore(false)
    @JacksonXmlProperty(localName = "groupID")
    @XmlTransient
    private Integer groupId;

    // repeated elements appear directly in the parent element, without a wrapper element
    @JacksonXmlElementWrapper(useWrapping = false)
    @JacksonXmlProperty(localName = "rawData")
    public List<GdxRawData> gdxRawData = new ArrayList<>();

    /**
     * Each list starts empty rather than null, so the size checks in hasWildlifeData work when an
     * element kind is absent from the input.
     */
    @JacksonXmlElementWrapper(useWrapping = false)
    @JacksonXmlProperty(localName = "mortality")
    public List<GdxMortality> gdxMortality = new ArrayList<>();

    @JacksonXmlElementWrapper(useWrapping = false)
    @JacksonXmlProperty(localName = "position")
    public List<GdxPosition> gdxPosition  = new ArrayList<>();

    @JacksonXmlElementWrapper(useWrapping = false)
    @JacksonXmlProperty(localName = "mortalityImplant")
    public List<GdxMortalityImplant> gdxMortalityImplant  = new ArrayList<>();

    @JacksonXmlElementWrapper(useWrapping = false)
    @JacksonXmlProperty(localName = "vaginalImplant") 
    public List<GdxVaginalImplant> gdxVaginalImplant = new ArrayList<>();

    @JacksonXmlElementWrapper(useWrapping = false)
    @JacksonXmlProperty(localName = "trapEvent")
    public List<GdxTrapEvent> gdxTrapEvent  = new ArrayList<>();

    @JacksonXmlElementWrapper(useWrapping = false)
    @JacksonXmlProperty(localName = "separation")
    public List<GdxSeparation> gdxSeparation = new ArrayList<>();

    @JacksonXmlElementWrapper(useWrapping = false)
    @JacksonXmlProperty(localName = "proximityEvent") 
    public List<GdxProximityEvent> gdxProximityEvent  = new ArrayList<>();

    @JacksonXmlElementWrapper(useWrapping = false)
    @JacksonXmlProperty(localName = "fenceEvent")
    public List<GdxFenceEvent> gdxFenceEvent = new ArrayList<>();

    @JacksonXmlElementWrapper(useWrapping = false)
    @JacksonXmlProperty(localName = "activity") 
    public List<GdxActivity> gdxActivities  = new ArrayList<>();

    @JacksonXmlElementWrapper(useWrapping = false)
    @JacksonXmlProperty(localName = "gsmQuality") 
    public List<GdxGsmQuality> gdxGsmQualities  = new ArrayList<>();

    @JsonIgnore
    public boolean isValid() {
        // All four must hold, while comID and the nested ids are optional. For example, input that
        // lacks only utcTime yields false.
        return hasComType() && hasScts() && hasUtcTime() && hasCollarid();
    }

    public boolean hasComType() {
        // StringUtils.isEmpty treats null and "" alike, but a lone space still counts as present.
        return !StringUtils.isEmpty(comType);
    }

    public boolean hasScts() {
        return scts != null;
    }

    public boolean hasUtcTime() {
        return utctime != null;
    }

    public boolean hasCollarid() {
        return collarID != null;
    }

    public Boolean hasWildlifeData() {
        // rawData is not part of this check, so an object that holds only raw data reports false.
        // The result is a boxed Boolean, though this expression never yields null.
        return getGdxActivities().size() > 0 ||
        getGdxPosition().size() > 0 ||
        getGdxTrapEvent().size() > 0 ||
        getGdxSeparation().size() > 0 ||
        getGdxVaginalImplant().size() > 0 ||
        getGdxProximityEvent().size() > 0 ||
        getGdxMortalityImplant().size() > 0 ||
        getGdxMortality().size() > 0 ||
        getGdxFenceEvent().size() > 0 ||
        getGdxGsmQualities().size() > 0;
    }
}
