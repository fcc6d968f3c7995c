/*
 * Base for belt options: subclasses inherit id and value and name their own collection.
 */
package de.brasara.wildlife.inventa.model.device.belt;

import jakarta.persistence.Id;

import lombok.Data;

import org.springframework.data.mongodb.core.mapping.Document;

@Data
@Document
public class BeltProperty {

    @Id
    private String id;

    private String value;

}
