/*
 * Wraps a Proximity query result in DataWithUserAccountObjectName, and getData hands back the
 * proximity field.
 */
package com.brasara.inventa.database.queryresult.wildlife;

import com.brasara.inventa.database.entities.wildlife.Proximity;
import com.brasara.inventa.database.queryresult.DataWithUserAccountObjectName;

public class ProximityWithUserAccountObjectName extends DataWithUserAccountObjectName<Proximity> {

    public Proximity proximity;

    @Override
    public Proximity getData() {
        return proximity;
    }
}
