/*
 * Holds an animal group and its animals as a selectable group entry, exposing name, description,
 * id, private label and members through the group interfaces.
 */
package com.brasara.inventa.database.queryresult.useraccount;

import com.brasara.inventa.util.NullSafeObjectEquals;

import java.util.List;

public class AnimalGroupWithDetails implements UaObjectGroup<AnimalWithDetails>, SelectionData {

    public Long animalGroupId;

    public String name;

    public String description;

    //todo private
    public String label;

    //todo private
    public List<AnimalWithDetails> animals;

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public List<AnimalWithDetails> getObjects() {
        return animals;
    }

    @Override
    public boolean containsSearchInformation(String searchString) {
        // Case-sensitive substring match on the name only; name must not be null.
        return name.contains(searchString);
    }

    @Override
    public Long getId() {
        return animalGroupId;
    }

    @Override
    public String getPrivateLabel() {
        return label;
    }

    @Override
    public boolean displayContentEquals(Object other) {
        if (!(other instanceof AnimalGroupWithDetails)) {
            return false;
        }

        AnimalGroupWithDetails otherGroup = (AnimalGroupWithDetails) other;

        if (!NullSafeObjectEquals.equals(name, otherGroup.name)) {
            return false;
        }

        // Only the name and the number of animals are compared, so replacing one animal with
        // another keeps the group reported as unchanged. Both animal lists must be non-null.
        return animals.size() == otherGroup.animals.size();
    }
}
