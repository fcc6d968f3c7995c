/*
 * Wraps a VaginalImplant query result in DataWithUserAccountObjectName, and getData hands back the
 * vaginalImplant field.
 */
package com.brasara.inventa.database.queryresult.wildlife;

import com.brasara.inventa.database.entities.wildlife.VaginalImplant;
import com.brasara.inventa.database.queryresult.DataWithUserAccountObjectName;

public class VaginalImplantWithUserAccountObjectName extends DataWithUserAccountObjectName<VaginalImplant> {

    public VaginalImplant vaginalImplant;

    @Override
    public VaginalImplant getData() {
        return vaginalImplant;
    }
}
