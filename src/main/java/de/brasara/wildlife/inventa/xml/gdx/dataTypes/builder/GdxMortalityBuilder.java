/*
 * Holds a time and a kind string, set through chainable setters, and turns them into a
 * GdxMortality. Anything not set is null.
 */
package de.brasara.wildlife.inventa.xml.gdx.dataTypes.builder;

import de.brasara.wildlife.inventa.xml.gdx.dataTypes.model.GdxMortality;

import java.util.Date;

public class GdxMortalityBuilder {

    private Date utcTime;
    private String kind;

    public GdxMortalityBuilder setUtcTime(Date utcTime) {
        this.utcTime = utcTime;
        return this;
    }

    public GdxMortalityBuilder setKind(String kind) {
        this.kind = kind;
        return this;
    }

    /**
     * Calling this repeatedly yields separate objects built from the same stored values.
     */
    public GdxMortality createGdxMortality() {
        return new GdxMortality(utcTime, kind);
    }
}
