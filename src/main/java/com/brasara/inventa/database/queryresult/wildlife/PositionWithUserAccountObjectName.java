/*
 * Wraps a Position query result in DataWithUserAccountObjectName, and getData hands back the
 * position field.
 */
package com.brasara.inventa.database.queryresult.wildlife;

import com.brasara.inventa.database.entities.wildlife.Position;
import com.brasara.inventa.database.queryresult.DataWithUserAccountObjectName;

public class PositionWithUserAccountObjectName extends DataWithUserAccountObjectName<Position> {

    public Position position;

    @Override
    public Position getData() {
        return position;
    }
}
