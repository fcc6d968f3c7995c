/*
 * Belt edge option in belt_edge, with inherited id and value.
 */
package de.brasara.wildlife.inventa.model.device.belt;

import org.springframework.data.mongodb.core.mapping.Document;

@Document(collection = "belt_edge")
public class BeltEdge extends BeltProperty {

}
