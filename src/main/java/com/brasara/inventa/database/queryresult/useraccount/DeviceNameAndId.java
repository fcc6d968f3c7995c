/*
 * Carries one device's id, name and owner id as a user account object. Search and display
 * comparison look only at name, so two devices with the same name count as unchanged.
 */
package com.brasara.inventa.database.queryresult.useraccount;

import com.brasara.inventa.util.NullSafeObjectEquals;

public class DeviceNameAndId implements UaObject {

    public long deviceId; // Database Identifier
    public String name;
    public Long ownerId;

    @Override
    public boolean containsSearchInformation(String searchText) {
        return name != null && name.contains(searchText);
    }

    @Override
    public Long getId() {
        // deviceId is a primitive long, so the boxed id returned here is never null.
        return deviceId;
    }

    @Override
    public boolean displayContentEquals(Object other) {
        return other instanceof DeviceNameAndId &&
                NullSafeObjectEquals.equals(name, ((DeviceNameAndId) other).name);
    }

    @Override
    public String getName() {
        return name;
    }
}
