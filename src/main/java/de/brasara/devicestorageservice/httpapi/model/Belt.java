/*
 * Holds a belt's size, look and punching settings as a serializable data object; Lombok's @Data
 * generates the accessors, equals, hashCode and toString, and every field is a wrapper or
 * reference type, so any of them can stay null.
 */
package de.brasara.devicestorageservice.httpapi.model;

import de.brasara.devicestorageservice.httpapi.type.BeltEdge;
import de.brasara.devicestorageservice.httpapi.type.BeltShape;
import de.brasara.devicestorageservice.httpapi.type.BeltThickness;

import java.io.Serializable;

import lombok.Data;

@Data
public class Belt implements Serializable {
    private Integer length;
    private String color;
    private BeltThickness thickness;
    private BeltEdge edge;
    private BeltShape shape;
    private Integer width;
    private String labelPlate;

    private String paintedLabel;
    private Integer cottonLayer;
    private Boolean protective;
    private Boolean reflectiveStripe;
    private Integer minimalLength;
    private Integer maximalLength;
    private String punchingScrewSize;
    private Float punchingSpace;

}
