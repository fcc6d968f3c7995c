/*
 * Describes one belt: the plain numbers beltLength and cottonSpacer sit on the object itself. Each
 * selectable attribute is a @DBRef to a document in that attribute's own collection, so many belts
 * can point at one stored color, width or punching entry.
 */
package de.brasara.wildlife.inventa.model.device.belt;

import lombok.Data;

import org.springframework.data.mongodb.core.mapping.DBRef;

@Data
public class Belt {

    /* defines the length of the belt */
    private Integer beltLength;

    @DBRef
    private BeltColor beltColor;

    @DBRef
    private BeltThickness beltThickness;

    @DBRef
    private BeltShape beltShape;

    @DBRef
    private BeltFastener beltFastener;

    @DBRef
    private BeltEdge beltEdge;

    @DBRef
    private BeltWidth beltWidth;

    /* defines the cotton spacer of the belt */
    private Integer cottonSpacer;

    /* defines the holes punched into the belt nearby of the plus fastener */
    @DBRef
    private BeltPunching beltPunchingPlus;

    /* defines the holes punched into the belt nearby of the minus fastener */
    @DBRef
    private BeltPunching beltPunchingMinus;

}
