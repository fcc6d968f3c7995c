/*
 * One virtual fence point as latitude and longitude floats, either of which may be null.
 */
package de.brasara.wildlife.inventa.model.device.schedule;

import lombok.Data;

@Data
public class VirtualFenceCoordinate {
    /**
     * North-South (90 to -90)
     */
    private Float latitude;

    /**
     * East-West (-180 to 180)
     */
    private Float longitude;
}
