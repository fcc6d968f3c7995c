/*
 * Assembles one GdxPosition from a time, two coordinate objects, dop, fix type, mortality status,
 * activity, voltage and satellite lists, a temperature object and a position error text. Setters
 * store their argument and return the builder, so callers set only what they have and chain the
 * rest. Every field starts as null, and createPosition passes all of them on in one fixed order.
 */
package de.brasara.wildlife.inventa.xml.gdx.dataTypes.builder;

import de.brasara.wildlife.inventa.xml.gdx.dataTypes.model.GdxPosition;
import de.brasara.wildlife.inventa.xml.gdx.dataTypes.model.subtypes.GdxEcef;
import de.brasara.wildlife.inventa.xml.gdx.dataTypes.model.subtypes.GdxSatellite;
import de.brasara.wildlife.inventa.xml.gdx.dataTypes.model.subtypes.GdxTemperature;
import de.brasara.wildlife.inventa.xml.gdx.dataTypes.model.subtypes.GdxVoltage;
import de.brasara.wildlife.inventa.xml.gdx.dataTypes.model.subtypes.GdxWgs84;

import java.util.Date;
import java.util.List;

public class GdxPositionBuilder {

    private Date utcTime;
    private GdxEcef gdxEcef;
    private GdxWgs84 gdxWgs84;
    private Float dop;
    private Integer fixType;
    private Integer mortalityStatus;
    private Short activity;
    /**
     * Stored as given, by reference, so a list altered after setVoltage but before createPosition
     * is passed on in its altered state. The satellite list behaves the same way.
     */
    private List<GdxVoltage> gdxVoltage;
    private GdxTemperature gdxTemperature;
    private List<GdxSatellite> gdxSatellites;
    private String positionError;

    public GdxPositionBuilder setUtcTime(Date utcTime) {
        this.utcTime = utcTime;
        return this;
    }

    /**
     * This setter is named setEcef rather than after its field. The same holds for setWgs84,
     * setVoltage, setTemperature and setSatellites.
     */
    public GdxPositionBuilder setEcef(GdxEcef gdxEcef) {
        this.gdxEcef = gdxEcef;
        return this;
    }

    public GdxPositionBuilder setWgs84(GdxWgs84 gdxWgs84) {
        this.gdxWgs84 = gdxWgs84;
        return this;
    }

    public GdxPositionBuilder setDop(Float dop) {
        this.dop = dop;
        return this;
    }

    public GdxPositionBuilder setFixType(Integer fixType) {
        this.fixType = fixType;
        return this;
    }

    public GdxPositionBuilder setMortalityStatus(Integer mortalityStatus) {
        this.mortalityStatus = mortalityStatus;
        return this;
    }

    public GdxPositionBuilder setActivity(Short activity) {
        this.activity = activity;
        return this;
    }

    public GdxPositionBuilder setVoltage(List<GdxVoltage> gdxVoltage) {
        this.gdxVoltage = gdxVoltage;
        return this;
    }

    public GdxPositionBuilder setTemperature(GdxTemperature gdxTemperature) {
        this.gdxTemperature = gdxTemperature;
        return this;
    }

    public GdxPositionBuilder setSatellites(List<GdxSatellite> gdxSatellites) {
        this.gdxSatellites = gdxSatellites;
        return this;
    }

    public GdxPositionBuilder setPositionError(String positionError) {
        this.positionError = positionError;
        return this;
    }

    /**
     * The eleven arguments go to the constructor by position. fixType and mortalityStatus are both
     * Integer, so exchanging them would compile without error but store each in the other's place.
     * Repeated calls build new objects that share the same list and subtype references.
     */
    public GdxPosition createPosition() {
        return new GdxPosition(utcTime, gdxEcef, gdxWgs84, dop, fixType, mortalityStatus, activity, gdxVoltage, gdxTemperature, gdxSatellites,
            positionError);
    }
}
