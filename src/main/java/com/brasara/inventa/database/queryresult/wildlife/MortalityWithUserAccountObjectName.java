/*
 * Wraps a Mortality query result in DataWithUserAccountObjectName, and getData hands back the
 * mortality field.
 */
package com.brasara.inventa.database.queryresult.wildlife;

import com.brasara.inventa.database.entities.wildlife.Mortality;
import com.brasara.inventa.database.queryresult.DataWithUserAccountObjectName;

public class MortalityWithUserAccountObjectName extends DataWithUserAccountObjectName<Mortality> {

    public Mortality mortality;

    @Override
    public Mortality getData() {
        return mortality;
    }
}
