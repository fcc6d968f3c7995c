/*
 * MongoDB document in the collarClass collection that holds only its id.
 */
package de.brasara.wildlife.inventa.model.device.longrange;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import org.springframework.data.annotation.Id;
import org.springframework.data.mongodb.core.mapping.Document;

/**
 * Collar class referenced by a collar type.
 */
@Document(collection = "collarClass")
@Getter
@Setter
@ToString
public class CollarClass {
    /**
     * Maps to the document's _id field.
     */
    @Id
    private String id;
}
