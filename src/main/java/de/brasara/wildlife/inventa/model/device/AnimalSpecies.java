/*
 * Maps an animal species, made of an id and a name, to the MongoDB "animalSpecies" collection.
 */
package de.brasara.wildlife.inventa.model.device;

import jakarta.persistence.Id;

import org.springframework.data.mongodb.core.mapping.Document;

@Document(collection = "animalSpecies")
public class AnimalSpecies {

    @Id
    private String id;

    private String name;
}
