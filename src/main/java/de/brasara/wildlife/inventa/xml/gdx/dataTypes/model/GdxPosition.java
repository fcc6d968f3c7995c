/*
 * Maps one position element of GDX XML onto a Jackson-bound bean, where the fix time and the
 * coordinate elements become fields and null fields are left out when writing. Callers read fields
 * through the Lombok getters and ask the has... methods whether an optional part carries usable
 * data before reading it. isValid accepts a position only when it has a time and all three ECEF
 * axes, while WGS84, satellites and sensor readings stay optional. equals and hashCode compare the
 * same eleven fields, so two parsed positions with identical content are equal.
 */
package de.brasara.wildlife.inventa.xml.gdx.dataTypes.model;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlElementWrapper;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;

import de.brasara.wildlife.inventa.xml.gdx.dataTypes.model.subtypes.GdxEcef;
import de.brasara.wildlife.inventa.xml.gdx.dataTypes.model.subtypes.GdxSatellite;
import de.brasara.wildlife.inventa.xml.gdx.dataTypes.model.subtypes.GdxTemperature;
import de.brasara.wildlife.inventa.xml.gdx.dataTypes.model.subtypes.GdxVoltage;
import de.brasara.wildlife.inventa.xml.gdx.dataTypes.model.subtypes.GdxWgs84;

import java.util.Objects;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * Unknown elements or attributes in the input are skipped instead of failing the read, and the
 * no-argument constructor lets Jackson create the object before filling it through the setters.
 */
@NoArgsConstructor
@Getter
@Setter
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class GdxPosition implements IGdxBaseData {

    /**
     * The trailing Z is a quoted literal in the pattern, so it is matched and written as plain
     * text, not read as a zone offset; the time is an attribute of the position element, not a
     * child element.
     */
    @JsonFormat(pattern = "yyyy-MM-dd'T'HH:mm:ss'Z'", shape = JsonFormat.Shape.STRING)
    @JacksonXmlProperty(isAttribute = true, localName = "utcTime")
    private Date utcTime;

    @JacksonXmlProperty(localName = "ecef")
    private GdxEcef gdxEcef;

    @JacksonXmlProperty(localName = "wgs84")
    private GdxWgs84 gdxWgs84;

    @JacksonXmlProperty(localName = "dop")
    private Float dop;

    @JacksonXmlProperty(localName = "fixType")
    private Integer fixType;

    @JacksonXmlProperty(localName = "mortalityStatus")
    private Integer mortalityStatus;

    @JacksonXmlProperty(localName = "activity")
    private Short activity;

    /**
     * With wrapping off, each voltage element sits directly under the position element, and
     * repeated voltage elements collect into this list.
     */
    @JacksonXmlElementWrapper(useWrapping = false)
    @JacksonXmlProperty(localName = "voltage")
    private List<GdxVoltage> gdxVoltage;

    @JacksonXmlProperty(localName = "temperature")
    private GdxTemperature gdxTemperature;

    /**
     * Here the items sit inside a satellites element, and each item is a satID element.
     */
    @JacksonXmlElementWrapper(localName = "satellites")
    @JacksonXmlProperty(localName = "satID")
    private ArrayList<GdxSatellite> satellites;

    @JacksonXmlProperty(localName = "positionError")
    private String positionError;

    /**
     * The satellites argument is cast to ArrayList, so it must be an ArrayList or null, or the
     * cast throws ClassCastException.
     */
    public GdxPosition(Date utcTime, GdxEcef gdxEcef, GdxWgs84 gdxWgs84, Float dop, Integer fixType,
                       Integer mortalityStatus, Short activity, List<GdxVoltage> gdxVoltage,
                       GdxTemperature gdxTemperature, List<GdxSatellite> satellites, String positionError) {
        this.utcTime = utcTime;
        this.gdxEcef = gdxEcef;
        this.gdxWgs84 = gdxWgs84;
        this.dop = dop;
        this.fixType = fixType;
        this.mortalityStatus = mortalityStatus;
        this.activity = activity;
        this.gdxVoltage = gdxVoltage;
        this.gdxTemperature = gdxTemperature;
        this.satellites = (ArrayList<GdxSatellite>) satellites;
        this.positionError = positionError;
    }

    @Override
    public String toString() {
        return "GdxPosition(utcTime=" + this.getUtcTime() + ", gdxEcef=" + this.getGdxEcef() + ", gdxWgs84="
                + this.getGdxWgs84() + ", satellites=" + this.getSatellites() + ", positionError="
                + this.getPositionError() + ", dop=" + this.getDop() + ", fixType=" + this.getFixType()
                + ", mortalityStatus=" + this.getMortalityStatus() + ", activity=" + this.getActivity()
                + ", gdxVoltage=" + this.getGdxVoltage() + ", gdxTemperature=" + this.getGdxTemperature() + ")";
    }

    /**
     * Scans the voltage list in order and returns the first entry whose type equals the given
     * string, so with two entries of the same type the earlier one wins; returns null when the
     * list is null or nothing matches.
     */
    public GdxVoltage getVoltageByType(String type) {
        if (this.getGdxVoltage() == null) {
            return null;
        }
        for (GdxVoltage voltage : this.getGdxVoltage()) {
            if (voltage.getType()
                       .equals(type)) {
                return voltage;
            }
        }
        return null;
    }

    /**
     * Excluded from serialization so the flag is not written as a property; a position whose ECEF
     * lacks any one axis is invalid even when its WGS84 data is complete.
     */
    @JsonIgnore
    @Override
    public boolean isValid() {
        return this.utcTime != null && this.hasExecf();
    }

    /**
     * True only when the ECEF object exists and reports each of X, Y and Z as present.
     */
    public boolean hasExecf() {
        return this.gdxEcef != null && this.gdxEcef.hasEcefX() && this.gdxEcef.hasEcefY()
                && this.gdxEcef.hasExcefZ();
    }

    /**
     * Not used by isValid; latitude, longitude and altitude must all be present.
     */
    public boolean hasWgs84() {
        return this.gdxWgs84 != null && this.gdxWgs84.hasLatitude() && this.gdxWgs84.hasLongitude()
                && this.gdxWgs84.hasAltitude();
    }

    /**
     * True as soon as one satellite reports itself valid; a null or empty list, or one holding
     * only invalid entries, gives false.
     */
    public boolean hasSatellite() {
        if (this.satellites == null) {
            return false;
        }
        for (GdxSatellite satellite : this.satellites) {
            if (satellite.isValid()) {
                return true;
            }
        }
        return false;
    }

    /**
     * An empty string counts as no position error, the same as null.
     */
    public boolean hasPositionError() {
        return this.positionError != null && !this.positionError.isEmpty();
    }

    public boolean hasDop() {
        return this.dop != null;
    }

    public boolean hasFixType() {
        return this.fixType != null;
    }

    public boolean hasMortalityStatus() {
        return this.mortalityStatus != null;
    }

    public boolean hasActivity() {
        return this.activity != null;
    }

    /**
     * As with satellites, one valid voltage entry is enough.
     */
    public boolean hasVoltage() {
        if (this.gdxVoltage == null) {
            return false;
        }
        for (GdxVoltage voltage : this.gdxVoltage) {
            if (voltage.isValid()) {
                return true;
            }
        }

        return false;
    }

    public boolean hasTemperature() {
        return this.gdxTemperature != null && this.gdxTemperature.isValid();
    }

    /**
     * List fields are compared with List equality, so voltage and satellite lists must hold equal
     * elements in the same order.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;

        if (!(o instanceof GdxPosition))
            return false;

        GdxPosition that = (GdxPosition) o;
        return (Objects.equals(this.getUtcTime(), that.getUtcTime()) && Objects.equals(this.getGdxEcef(),
                                                                                       that.getGdxEcef())
                && Objects.equals(this.getGdxWgs84(), that.getGdxWgs84()) && Objects.equals(this.getSatellites(),
                                                                                            that.getSatellites())
                && Objects.equals(this.getPositionError(), that.getPositionError()) && Objects.equals(this.getDop(),
                                                                                                      that.getDop())
                && Objects.equals(this.getFixType(), that.getFixType()) && Objects.equals(this.getMortalityStatus(),
                                                                                          that.getMortalityStatus())
                && Objects.equals(this.getActivity(), that.getActivity()) && Objects.equals(this.getGdxVoltage(),
                                                                                            that.getGdxVoltage())
                && Objects.equals(this.getGdxTemperature(), that.getGdxTemperature()));
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.getUtcTime(), this.getGdxEcef(), this.getGdxWgs84(), this.getSatellites(),
                            this.getPositionError(), this.getDop(), this.getFixType(), this.getMortalityStatus(),
                            this.getActivity(), this.getGdxVoltage(), this.getGdxTemperature());
    }

}
