package de.brasara.devicestorageservice.httpapi.model;

import lombok.Data;

/**
 * Class to represent a coordinate inside a virtual fence.
 * Used for example here: {@link VirtualFenceConstructionRule}
 *
 */
@Data
public class VirtualFenceCoordinate {

    /**
     * Boxed floats, so either coordinate may be null when it is not set.
     */
    private Float latitude;
    private Float longitude;
}
