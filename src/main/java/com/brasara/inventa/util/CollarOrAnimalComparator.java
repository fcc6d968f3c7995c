/*
 * Sorts selection data by name without regard to case, with null names first; e.g. null, "alpha",
 * "Bravo", "charlie". The objects themselves must not be null.
 */
package com.brasara.inventa.util;

import com.brasara.inventa.database.queryresult.useraccount.SelectionData;

import java.util.Comparator;

/**
 * Orders collars, traps or animals by name, ignoring case; objects without a name come first.
 */
public class CollarOrAnimalComparator implements Comparator<SelectionData> {
    private static final Comparator<String> NAME_ORDER =
            Comparator.nullsFirst(String.CASE_INSENSITIVE_ORDER);

    @Override
    public int compare(SelectionData o1, SelectionData o2) {
        return NAME_ORDER.compare(o1.getName(), o2.getName());
    }
}
