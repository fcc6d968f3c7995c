/*
 * Models a GDX XML document that Jackson's XmlMapper turns to and from text: time and version
 * attributes plus repeated sensorData and acknowledge elements. Callers fill the two lists, query
 * them with hasWildlifeData and getListOfDeviceIds, or serialize with one of three toXml variants,
 * two of which null a list to leave its elements out. Every mapping method prints the stack trace
 * and returns null on a Jackson error.
 */
package de.brasara.wildlife.inventa.xml.gdx;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.dataformat.xml.XmlMapper;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlElementWrapper;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlRootElement;

import de.brasara.wildlife.inventa.xml.gdx.dataTypes.model.GdxAcknowledge;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * Root element of the GDX XML format, holding sensor data and acknowledges.
 */
@JacksonXmlRootElement(localName = "gdx", namespace = "http://www.w3.org/2001/XMLSchema-instance")
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = false)
@Getter
@Setter
@ToString
public final class Gdx {
    /**
     * Defaults to the moment the instance is created; the Z in the pattern is written as a literal
     * character.
     */
    @JsonFormat(pattern = "yyyy-MM-dd'T'HH:mm:ss'Z'", shape = JsonFormat.Shape.STRING)
    @JacksonXmlProperty(isAttribute = true)
    private Date time = new Date();

    @JacksonXmlProperty(isAttribute = true)
    private String version = "1.0";

    /**
     * Without wrapping, each entry becomes its own sensorData element directly under gdx, and a
     * null list is omitted entirely.
     */
    @Getter()
    @Setter()
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JacksonXmlElementWrapper(useWrapping = false)
    @JacksonXmlProperty(localName = "sensorData")
    private List<SensorData> sensorData = new ArrayList<>();

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JacksonXmlElementWrapper(useWrapping = false)
    @JacksonXmlProperty(localName = "acknowledge")
    private List<GdxAcknowledge> gdxAcknowledge = new ArrayList<>();

    /**
     * Checks if any of the sensor data records has wildlife data.
     *
     * @return TRUE does have wildlife data FALSE does not have wildlife data
     */
    public Boolean hasWildlifeData() {
        Boolean hasValues = false;
        for (final SensorData sensorDatum : this.getSensorData()) {
            // Once the result is true, the || short-circuits, so later records are not asked; an
            // empty list returns false.
            hasValues = hasValues || sensorDatum.hasWildlifeData();
        }
        return hasValues;
    }

    /**
     * Return list of unique deviceIds found in GDX
     *
     * @return List of Integers
     */
    @JsonIgnore
    public List<Integer> getListOfDeviceIds() {
        // Keeps first-appearance order, sensor data before acknowledges: collars 5, 7, 5 in sensor
        // data and 7, 9 in acknowledges give [5, 7, 9].
        final List<Integer> ids = new ArrayList<>();
        for (final SensorData data : sensorData) {
            if (!ids.contains(data.getCollarID())) {
                ids.add(data.getCollarID());
            }
        }
        // Needs a non-null acknowledge list, which toXmlDataOnly leaves as null.
        for (final GdxAcknowledge ack : this.getGdxAcknowledge()) {
            if (!ids.contains(ack.getCollarID())) {
                ids.add(ack.getCollarID());
            }
        }
        return ids;
    }

    public String toXml() {
        final XmlMapper xmlMapper = new XmlMapper();
        try {
            return xmlMapper.writeValueAsString(this);
        }catch (JsonProcessingException ex){
            ex.printStackTrace();
        }
        return null;
    }

    // Clears the acknowledges of this instance before serializing
    public String toXmlDataOnly() {
        final XmlMapper xmlMapper = new XmlMapper();
        try {
            // The acknowledges are not restored afterwards, so this instance keeps a null list
            // after the call.
            this.setGdxAcknowledge(null);
            return xmlMapper.writeValueAsString(this);
        }catch (JsonProcessingException ex){
            ex.printStackTrace();
        }
        return null;
    }

    // Omits the sensor data of this instance while serializing
    public String toXmltoAcknowledgeOnly() {
        final XmlMapper xmlMapper = new XmlMapper();
        final List<SensorData> savedSensorData = this.getSensorData();
        try {
            // Sets the field to null on this instance only while serializing; the sensor data
            // is put back afterwards.
            this.setSensorData(null);
            return xmlMapper.writeValueAsString(this);
        }catch (JsonProcessingException ex){
            ex.printStackTrace();
        } finally {
            // Runs even when serialization fails, so the instance always gets its sensor data
            // back.
            this.setSensorData(savedSensorData);
        }
        return null;
    }

    public Gdx fromXml(String xml){
            final XmlMapper xmlMapper = new XmlMapper();
            try {
                // Parses into a new instance of the runtime class and leaves this one unchanged;
                // because ignoreUnknown is false, unknown elements or attributes fail the mapping
                // and lead to null.
                return xmlMapper.readValue(xml, this.getClass());
            }catch (JsonMappingException ex){
                ex.printStackTrace();
            }catch (JsonProcessingException ex){
                ex.printStackTrace();
            }
            return null;
    }
}
