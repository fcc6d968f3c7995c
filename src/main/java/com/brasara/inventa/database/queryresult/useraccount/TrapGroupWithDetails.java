/*
 * Holds a trap group's id, label, name, description and member traps. It serves both as a group of
 * TrapWithDetails objects and as a selection entry.
 */
package com.brasara.inventa.database.queryresult.useraccount;

import androidx.annotation.Nullable;

import com.brasara.inventa.util.NullSafeObjectEquals;

import java.util.List;

public class TrapGroupWithDetails implements UaObjectGroup<TrapWithDetails>, SelectionData {

    public Long trapGroupId;
    public String label;
    public String name;
    public String description;
    public List<TrapWithDetails> traps;

    @Override
    public Long getId() {
        return trapGroupId;
    }

    @Override
    public String getName() {
        return name;
    }

    @Nullable
    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public List<TrapWithDetails> getObjects() {
        return traps;
    }

    @Override
    public String getPrivateLabel() {
        return label;
    }

    @Override
    public boolean containsSearchInformation(String searchText) {
        // Always reports no match, so a text search never selects a trap group, whatever the text.
        return false;
    }

    @Override
    public boolean displayContentEquals(Object other) {
        if (!(other instanceof TrapGroupWithDetails)) return false;
        TrapGroupWithDetails otherTrapGroup = ((TrapGroupWithDetails) other);
        // Traps are compared only by count, so a group whose trap list keeps its size counts as
        // unchanged even when the entries differ. Both trap lists must be non-null.
        return NullSafeObjectEquals.equals(name, otherTrapGroup.name) &&
                NullSafeObjectEquals.equals(description, otherTrapGroup.description) &&
                traps.size() == otherTrapGroup.traps.size();
    }
}
