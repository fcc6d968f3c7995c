/*
 * Pairs an id with the kind of record it refers to: collar, animal or trap. Each of the three
 * static factories sets both fields. Calling the plain constructor directly leaves both fields
 * null, and because the fields are public and mutable they can still change after creation.
 */
package com.brasara.inventa.repository;

public class UpdateObjectSource {
    public UpdateObjectSourceType sourceType;
    public Long id;

    public static UpdateObjectSource createFromCollarId(Long id) {
        UpdateObjectSource updateObjectSource = new UpdateObjectSource();
        updateObjectSource.id = id;
        updateObjectSource.sourceType = UpdateObjectSourceType.COLLAR;
        return updateObjectSource;
    }

    public static UpdateObjectSource createFromAnimalId(Long id) {
        UpdateObjectSource updateObjectSource = new UpdateObjectSource();
        updateObjectSource.id = id;
        updateObjectSource.sourceType = UpdateObjectSourceType.ANIMAL;
        return updateObjectSource;
    }

    public static UpdateObjectSource createFromTrapId(Long id) {
        UpdateObjectSource updateObjectSource = new UpdateObjectSource();
        updateObjectSource.id = id;
        updateObjectSource.sourceType = UpdateObjectSourceType.TRAP;
        return updateObjectSource;
    }

    /**
     * For example, createFromCollarId(5L) prints as UpdateObjectSource{sourceType=COLLAR, id=5}.
     */
    @Override
    public String toString() {
        return "UpdateObjectSource{" +
                "sourceType=" + sourceType +
                ", id=" + id +
                '}';
    }
}
