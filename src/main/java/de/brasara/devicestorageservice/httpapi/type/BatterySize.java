/*
 * Lists battery sizes, each tied to a text label. Jackson writes that label to JSON through
 * toString, and getByTextValue maps it back to a constant.
 */
package de.brasara.devicestorageservice.httpapi.type;

import com.fasterxml.jackson.annotation.JsonValue;

import java.util.Arrays;
import java.util.Objects;

/**
 * Enum of battery sizes.
 */
public enum BatterySize {

    _1C("1C"),
    _1D("1D"),
    _2D("2D"),
    _3D("3D"),
    _4D("4D"),
    _5D("5D"),
    _6D("6D"),
    _7D("7D"),
    _15D("15D"),
    _26C("26C"),
    _1A("1A"),
    _1AA("1AA"),
    _2_5AA("2.5AA"),
    _0_5AA("0.5AA"),
    LP14("LP14"),
    MP25("MP25");

    private final String textValue;

    BatterySize(String textValue) {
        this.textValue = textValue;
    }

    @JsonValue
    @Override
    public String toString() {
        return this.textValue;
    }

    /**
     * Matches the label exactly and case-sensitively. An unknown label gives null, and so does
     * null, because no constant's label is null.
     */
    public static BatterySize getByTextValue(String textValue) {
        return Arrays.stream(BatterySize.values())
                .filter(s -> Objects.equals(s.textValue, textValue))
                .findAny()
                .orElse(null);
    }

}
