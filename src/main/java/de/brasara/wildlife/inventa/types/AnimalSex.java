/*
 * Lists the sexes an animal can have, each paired with a display name.
 */
package de.brasara.wildlife.inventa.types;

public enum AnimalSex {
    MALE("Male"),
    FEMALE("Female"),
    UNKNOWN("Unknown");

    private final String name;

    AnimalSex(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
