/*
 * Marker data for a clustered map item: a fixed position, a colour, a type and the values for its
 * info text. getSnippet builds that text lazily from one of two format strings, chosen by useUtm,
 * and caches it. The two setters clear the cache so the next call rebuilds the text with the new
 * time or coordinate mode.
 */
package com.brasara.inventa.ui.main;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;
import com.brasara.inventa.ui.DataToDisplayTranslator;

import de.brasara.wildlife.inventa.types.dataevent.LightCondition;

import java.time.Instant;

public class MapClusterItem implements ClusterItem {
    private final LatLng position;

    /**
     * Public and mutable, unlike the position, so the colour can be changed after construction.
     */
    public int color;

    /**
     * the type of item for the cluster, does the wildlife item represent the newest position for
     * the animal, the oldest position, or a normal position
     */
    public final Type type;

    /**
     * Assigning these public fields directly keeps the cached snippet; only the setters clear it.
     */
    public boolean useUtcTime;

    public boolean useUtm;
    /**
     * Format strings with positional arguments: name, datetime, offset, then coordinates, then
     * altitude and light. The UTM string takes one coordinate argument and the lat/lon string
     * takes two, latitude then longitude.
     */
    private final String snippetRawLatLon;
    private final String snippetRawUtm;
    private String userAccountObjectName;
    private Instant acquisitionTime;
    private String localTimeOffset;
    private final short altitude;
    /**
     * Null means the text has not been built yet or was cleared by a setter.
     */
    private String snippet = null;

    private final LightCondition lightCondition;
    private final Integer utmEasting;
    private final Integer utmNorthing;
    private final Byte utmZone;
    private final Character utmLetter;

    private Context context;

    public enum Type {
        NEWEST, OLDEST, NORMAL
    }

    public MapClusterItem(LatLng position, int color,
                          Type type, boolean useUtcTime, boolean useUtm,
                          String snippetRawLatLon, String snippetRawUtm,
                          String userAccountObjectName, Instant acquisitionTime,
                          String localTimeOffset, short altitude, LightCondition lightCondition,
                          Integer utmEasting, Integer utmNorthing, Byte utmZone, Character utmLetter,
                          Context context) {
        this.position = position;
        this.color = color;
        this.type = type;
        this.useUtcTime = useUtcTime;
        this.useUtm = useUtm;
        this.snippetRawLatLon = snippetRawLatLon;
        this.snippetRawUtm = snippetRawUtm;
        this.userAccountObjectName = userAccountObjectName;
        this.acquisitionTime = acquisitionTime;
        this.localTimeOffset = localTimeOffset;
        this.altitude = altitude;
        this.lightCondition = lightCondition;
        this.utmEasting = utmEasting;
        this.utmNorthing = utmNorthing;
        this.utmZone = utmZone;
        this.utmLetter = utmLetter;
        this.context = context;
    }

    @NonNull
    @Override
    public LatLng getPosition() {
        return position;
    }

    @Nullable
    @Override
    public String getTitle() {
        // No title, so marker info is given by the snippet alone.
        return null;
    }

    @Nullable
    @Override
    public String getSnippet() {
        // Built once and reused until a setter clears it.
        if (snippet == null) {
            if (useUtm)
                snippet = String.format(snippetRawUtm,
                        userAccountObjectName,
                        DataToDisplayTranslator.datetime(acquisitionTime, context, useUtcTime),
                        useUtcTime ? "+0" : localTimeOffset,
                        DataToDisplayTranslator.utmCoordinates(utmEasting, utmNorthing, utmZone, utmLetter, context),
                        DataToDisplayTranslator.defaultText(altitude, context),
                        DataToDisplayTranslator.light(lightCondition, context));
            else
                snippet = String.format(snippetRawLatLon,
                    userAccountObjectName,
                    DataToDisplayTranslator.datetime(acquisitionTime, context, useUtcTime),
                    useUtcTime? "+0" : localTimeOffset,
                    DataToDisplayTranslator.geodeticCoordinate(position.latitude, context),
                    DataToDisplayTranslator.geodeticCoordinate(position.longitude, context),
                    DataToDisplayTranslator.defaultText(altitude, context),
                    DataToDisplayTranslator.light(lightCondition, context));
        }

        return snippet;
    }

    @Nullable
    @Override
    public Float getZIndex() {
        // The same z-index for every item, so none of them is drawn above the others by this
        // value.
        return 1f;
    }

    /**
     * @param useUtcTime true, if datetimes of the map cluster items should be displayed in UTC
     */
    public void setUseUtcTime(boolean useUtcTime) {
        this.useUtcTime = useUtcTime;
        // Clearing the cache makes the next getSnippet call pick up the new time mode.
        snippet = null;
    }

    public void setUseUtm(boolean useUtm) {
        this.useUtm = useUtm;
        // Clearing the cache makes the next getSnippet call switch between the UTM and the lat/lon
        // format.
        snippet = null;
    }
}
