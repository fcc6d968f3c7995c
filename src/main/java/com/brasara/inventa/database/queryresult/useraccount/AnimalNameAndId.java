/*
 * Minimal animal entry with a name, id and owner, whose equality depends on the name alone.
 */
package com.brasara.inventa.database.queryresult.useraccount;

import com.brasara.inventa.util.NullSafeObjectEquals;

public class AnimalNameAndId implements UaObject {
    //todo private
    public String name;

    //todo private
    public Long animalId;

    //todo private
    public Long ownerId;

    @Override
    public boolean containsSearchInformation(String searchString) {
        return name != null && name.contains(searchString);
    }

    @Override
    public Long getId() {
        return animalId;
    }

    @Override
    public boolean displayContentEquals(Object other) {
        // Only the name counts: two entries with different animalId but the same name compare
        // equal.
        return other instanceof AnimalNameAndId && NullSafeObjectEquals.equals(name, ((AnimalNameAndId) other).name);
    }

    @Override
    public String getName() {
        return name;
    }

    /**
     * equals reuses the display comparison, and hashCode hashes the same name, with 0 for null, so
     * equal entries share a hash.
     */
    @Override
    public boolean equals(Object obj) {
        return displayContentEquals(obj);
    }

    @Override
    public int hashCode() {
        return name == null ? 0 : name.hashCode();
    }
}
