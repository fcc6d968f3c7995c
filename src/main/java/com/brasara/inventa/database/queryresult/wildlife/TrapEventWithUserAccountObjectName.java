/*
 * Wraps a TrapEvent query result in DataWithUserAccountObjectName, and getData hands back the
 * trapEvent field.
 */
package com.brasara.inventa.database.queryresult.wildlife;

import com.brasara.inventa.database.entities.wildlife.TrapEvent;
import com.brasara.inventa.database.queryresult.DataWithUserAccountObjectName;

public class TrapEventWithUserAccountObjectName extends DataWithUserAccountObjectName<TrapEvent> {

    public TrapEvent trapEvent;

    @Override
    public TrapEvent getData() {
        return trapEvent;
    }
}
