/*
 * Wraps a Separation query result in DataWithUserAccountObjectName, and getData hands back the
 * separation field.
 */
package com.brasara.inventa.database.queryresult.wildlife;

import com.brasara.inventa.database.entities.wildlife.Separation;
import com.brasara.inventa.database.queryresult.DataWithUserAccountObjectName;

public class SeparationWithUserAccountObjectName extends DataWithUserAccountObjectName<Separation> {

    public Separation separation;

    @Override
    public Separation getData() {
        return separation;
    }
}
