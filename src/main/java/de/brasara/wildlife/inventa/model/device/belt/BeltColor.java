/*
 * Belt color option in belt_color, with inherited id and value.
 */
package de.brasara.wildlife.inventa.model.device.belt;

import org.springframework.data.mongodb.core.mapping.Document;

@Document(collection = "belt_color")
public class BeltColor extends BeltProperty {

}
