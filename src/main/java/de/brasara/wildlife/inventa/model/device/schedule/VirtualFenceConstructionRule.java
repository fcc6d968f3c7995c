/*
 * Defines a virtual fence by a list of fence coordinates and a separate inside coordinate; the
 * list starts empty.
 */
package de.brasara.wildlife.inventa.model.device.schedule;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class VirtualFenceConstructionRule {
    private VirtualFenceCoordinate insidePoint;

    private List<VirtualFenceCoordinate> fencePoints = new ArrayList<>();
}
