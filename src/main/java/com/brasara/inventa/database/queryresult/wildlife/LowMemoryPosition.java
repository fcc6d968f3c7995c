package com.brasara.inventa.database.queryresult.wildlife;

import de.brasara.wildlife.inventa.types.dataevent.LightCondition;

import java.time.Instant;

/**
 * This class is a compact (fewer columns | less RAM usage) version of
 * {@link com.brasara.inventa.database.entities.wildlife.Position}
 */
public class LowMemoryPosition {

    /**
     * The boxed types let every column be null. A position may carry lat/long, UTM, or both.
     */
    public Float latitude;
    public Float longitude;
    public Integer utmEasting;
    public Integer utmNorthing;
    /**
     * The UTM zone and letter are meaningful only together with the easting and northing.
     */
    public Byte utmZone;
    public Character utmLetter;
    public Instant acquisitionTime;
    public LightCondition lightCondition;
    public Short altitude;
}
