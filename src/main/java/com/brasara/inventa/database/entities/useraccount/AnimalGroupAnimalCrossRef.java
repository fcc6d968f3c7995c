package com.brasara.inventa.database.entities.useraccount;

/**
 * join table for the m:n relation between {@link AnimalGroup} and {@link Animal}
 */
public class AnimalGroupAnimalCrossRef {
    /**
     * Both ids are primitive longs, so a link row can never hold a null id.
     */
    public final long animalGroupId;
    public final long animalId;

    public AnimalGroupAnimalCrossRef(long animalGroupId, long animalId) {
        this.animalGroupId = animalGroupId;
        this.animalId = animalId;
    }
}
