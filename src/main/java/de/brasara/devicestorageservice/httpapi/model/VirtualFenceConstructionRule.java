package de.brasara.devicestorageservice.httpapi.model;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * Class to define the rules to construct virtual fences.
 *
 */
@Data
public class VirtualFenceConstructionRule {

    private VirtualFenceCoordinate insidePoint;
    /**
     * Starts as an empty list, so a rule without fence points serializes as an empty array rather
     * than null.
     */
    private List<VirtualFenceCoordinate> fencePoints = new ArrayList<>();

}
