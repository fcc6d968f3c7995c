/*
 * Minimal collar entry with a name, id and owner, whose equality depends on the name only.
 */
package com.brasara.inventa.database.queryresult.useraccount;

import com.brasara.inventa.util.NullSafeObjectEquals;

public class CollarNameAndId implements UaObject {

    public String name;

    /**
     * Because this field is primitive, getId always returns a non-null boxed value, which defaults
     * to 0.
     */
    public long collarId;

    public Long ownerId;

    @Override
    public boolean containsSearchInformation(String query) {
        return name != null && name.contains(query);
    }

    @Override
    public Long getId() {
        return collarId;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean displayContentEquals(Object other) {
        return other instanceof CollarNameAndId && NullSafeObjectEquals.equals(name, ((CollarNameAndId) other).name);
    }

    /**
     * equals and hashCode both rely on the name alone, which keeps them consistent; collars with
     * different ids but equal names are equal.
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
