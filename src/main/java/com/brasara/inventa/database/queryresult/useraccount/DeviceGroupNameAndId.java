/*
 * Carries a device group's id, name and owner id as a selection entry. Search and display
 * comparison use only name, and getId returns groupId, so ownerId plays no part in either.
 */
package com.brasara.inventa.database.queryresult.useraccount;

import com.brasara.inventa.util.NullSafeObjectEquals;

public class DeviceGroupNameAndId implements SelectionData {

    public Long groupId;
    public String name;
    public Long ownerId;

    @Override
    public boolean containsSearchInformation(String searchText) {
        return name != null && name.contains(searchText);
    }

    @Override
    public Long getId() {
        return groupId;
    }

    @Override
    public boolean displayContentEquals(Object other) {
        return (other instanceof DeviceGroupNameAndId) &&
                NullSafeObjectEquals.equals(name, ((DeviceGroupNameAndId) other).name);
    }

    @Override
    public String getName() {
        return name;
    }
}
