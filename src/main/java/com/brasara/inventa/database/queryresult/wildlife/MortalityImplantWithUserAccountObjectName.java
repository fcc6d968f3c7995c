/*
 * Wraps a MortalityImplant query result in DataWithUserAccountObjectName, and getData hands back
 * the mortalityImplant field.
 */
package com.brasara.inventa.database.queryresult.wildlife;

import com.brasara.inventa.database.entities.wildlife.MortalityImplant;
import com.brasara.inventa.database.queryresult.DataWithUserAccountObjectName;

public class MortalityImplantWithUserAccountObjectName extends DataWithUserAccountObjectName<MortalityImplant> {

    public MortalityImplant mortalityImplant;

    @Override
    public MortalityImplant getData() {
        return mortalityImplant;
    }
}
