/*
 * Contract for selectable entries: search match, id, display comparison and name.
 */
package com.brasara.inventa.database.queryresult.useraccount;

public interface SelectionData {
    boolean containsSearchInformation(String searchText);

    Long getId();

    boolean displayContentEquals(Object other);

    String getName();
}
