/*
 * Enumerates an animal's sex, each constant carrying a display label.
 */
package de.brasara.useraccount.httpapi.type;

public enum AnimalSex {
    MALE("Male"), FEMALE("Female"), UNKNOWN("Unknown");

    private final String name;
    AnimalSex(String _name) {
        name = _name;
    }

    public String getName() {
        return name;
    }
}
