/*
 * Represents a collar group and its collars as a selectable group entry, providing name,
 * description, id, private label and members.
 */
package com.brasara.inventa.database.queryresult.useraccount;

import com.brasara.inventa.util.NullSafeObjectEquals;

import java.util.List;

public class CollarGroupWithDetails implements UaObjectGroup<CollarWithDetails>, SelectionData {
    public Long collarGroupId;

    public String name;

    // todo private
    public String description;

    // todo private
    public String label;

    // todo private
    public List<CollarWithDetails> collars;

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public List<CollarWithDetails> getObjects() {
        return collars;
    }

    @Override
    public Long getId() {
        return collarGroupId;
    }

    @Override
    public String getPrivateLabel() {
        return label;
    }

    @Override
    public boolean displayContentEquals(Object other) {
        if (!(other instanceof CollarGroupWithDetails)) {
            return false;
        }

        CollarGroupWithDetails otherGroup = (CollarGroupWithDetails) other;

        // Name and description must match and the collar counts must be equal, but the collars
        // themselves are not compared, and both lists must be non-null. For example, two groups
        // named North with three collars each match even if the collars differ.
        return NullSafeObjectEquals.equals(name, otherGroup.name)
                && NullSafeObjectEquals.equals(description, otherGroup.description)
                && collars.size() == otherGroup.collars.size();
    }

    @Override
    public boolean containsSearchInformation(String searchString) {
        // Case-sensitive substring search on the name only; the name must be non-null.
        return name.contains(searchString);
    }
}
