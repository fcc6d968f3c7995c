package com.brasara.inventa.viewmodel;

import com.brasara.inventa.database.queryresult.wildlife.LowMemoryPosition;

import java.util.List;

/**
 * Holds all available property values for a map.
 */
public class MapData {

    /**
     * Attached position data.
     */
    public final List<LowMemoryPosition> data;

    /**
     * Name of the animal.
     */
    public final String name;

    /**
     * Highlight color of the animal.
     */
    public final int color;

    /**
     * ID of the animal.
     */
    public final Long id;

    /**
     * Data is stored as given, so the caller's list is shared rather than copied.
     */
    public MapData(Long id, String name, int color, List<LowMemoryPosition> data) {
        this.id = id;
        this.name = name;
        this.color = color;
        this.data = data;
    }

}
