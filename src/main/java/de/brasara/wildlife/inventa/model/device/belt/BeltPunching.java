/*
 * Punching option in belt_punching; beyond id and value it also keeps an amount.
 */
package de.brasara.wildlife.inventa.model.device.belt;

import org.springframework.data.mongodb.core.mapping.Document;

@Document("belt_punching")
public class BeltPunching extends BeltProperty {
    /* defines the amount of holes punched into the belt */
    private Integer amount;
}
