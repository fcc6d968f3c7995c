/*
 * Pairs a compact position with the name, id, collar flag and optional colour code of its user
 * account object.
 */
package com.brasara.inventa.database.queryresult.wildlife;

import androidx.annotation.Nullable;

public class PositionWithUserAccountInformation {

    public LowMemoryPosition position;
    public String userAccountObjectName;
    public Long userAccountObjectId;
    public boolean userAccountObjectIsCollar;
    @Nullable
    public String userAccountObjectColorRGBCode;
}
