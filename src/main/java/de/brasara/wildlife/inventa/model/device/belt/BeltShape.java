/*
 * Belt shape option in belt_shape, with inherited id and value.
 */
package de.brasara.wildlife.inventa.model.device.belt;

import org.springframework.data.mongodb.core.mapping.Document;

@Document(collection = "belt_shape")
public class BeltShape extends BeltProperty {

}
