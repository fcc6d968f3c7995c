package com.brasara.inventa.database.queryresult.useraccount;

import androidx.annotation.Nullable;

import java.util.List;

/**
 * User Account Object Group, means DeviceGroup or TrapGroup
 */
public interface UaObjectGroup<T extends UaObject> {

    Long getId();

    String getName();

    /**
     * A null description is allowed.
     */
    @Nullable
    String getDescription();

    /**
     * Implementations return their backing list directly, with no copy.
     */
    List<T> getObjects();

    String getPrivateLabel();

    boolean displayContentEquals(Object other);
}
