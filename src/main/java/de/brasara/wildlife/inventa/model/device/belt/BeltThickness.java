/*
 * Belt thickness option in belt_thickness, with inherited id and value.
 */
package de.brasara.wildlife.inventa.model.device.belt;

import org.springframework.data.mongodb.core.mapping.Document;

@Document(collection = "belt_thickness")
public class BeltThickness extends BeltProperty {

}
