/*
 * Carries an animal's details together with its collar deployments, exposed through the
 * object-with-deployments interface for search, identity and change detection.
 */
package com.brasara.inventa.database.queryresult.useraccount;

import com.brasara.inventa.util.NullSafeObjectEquals;

import de.brasara.useraccount.httpapi.type.AnimalSex;

import java.util.List;

public class AnimalWithDetails implements UaObjectWithDeployments<DeploymentWithCollar> {
    public Long animalId;

    public String name;

    public String colorRGBCode;

    //todo private
    public String label;

    //todo private
    public String description;

    //todo private
    public AnimalSex animalSex;

    public Long ownerId;

    //todo private
    public List<DeploymentWithCollar> deployments;

    @Override
    public boolean containsSearchInformation(String searchString) {
        // Matches only a case-sensitive substring of the name, so searching by id or label finds
        // nothing; name must be non-null.
        return name.contains(searchString);
    }

    @Override
    public Long getId() {
        return animalId;
    }

    @Override
    public boolean displayContentEquals(Object other) {
        if (!(other instanceof AnimalWithDetails)) {
            return false;
        }

        AnimalWithDetails otherAnimal = (AnimalWithDetails) other;

        // Every field except ownerId must match. Deployments are compared as lists, element by
        // element in order, using DeploymentWithCollar.equals, so reordering the deployments
        // counts as a change.
        return NullSafeObjectEquals.equals(animalId, otherAnimal.animalId)
                && NullSafeObjectEquals.equals(name, otherAnimal.name)
                && NullSafeObjectEquals.equals(colorRGBCode, otherAnimal.colorRGBCode)
                && NullSafeObjectEquals.equals(description, otherAnimal.description)
                && NullSafeObjectEquals.equals(animalSex, otherAnimal.animalSex)
                && NullSafeObjectEquals.equals(label, otherAnimal.label)
                && NullSafeObjectEquals.equals(deployments, otherAnimal.deployments);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public List<DeploymentWithCollar> getDeployments() {
        // Returns the stored list itself, so changes a caller makes to it affect this object.
        return deployments;
    }
}
