/*
 * Communication channel types, each with the label that collar files are matched against.
 */
package de.brasara.wildlife.inventa.types;

/**
 * Long range communication types of a device, serialized by constant name; getName is its display
 * text, which XmlCollarFileParser matches against a collar file's comType attribute.
 */
public enum ComType {
    IRIDIUM("Iridium"),
    GLOBALSTAR("Globalstar"),
    GSM6bit("GSM-6bit"),
    GSM7bit("GSM-7bit"),
    GSM8bit("GSM-8bit"),
    NB_IOT("NB-IoT"),
    NO_COMMUNICATION("No communication"),
    GSM("GSM");

    private final String name;

    ComType(String name) {
        this.name = name;
    }

    /**
     * Returns the label, for example "No communication" for NO_COMMUNICATION, while the inherited
     * name() still returns the constant name.
     */
    public String getName() {
        return name;
    }
}
