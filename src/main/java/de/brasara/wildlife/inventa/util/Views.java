package de.brasara.wildlife.inventa.util;

// Marker interfaces for Jackson JsonViews.
public class Views {
    /**
     * Used as a JsonView class to select which fields are serialized.
     */
    public interface OnlyDefault{};

    public interface IncludeParameterDetails{};


}
