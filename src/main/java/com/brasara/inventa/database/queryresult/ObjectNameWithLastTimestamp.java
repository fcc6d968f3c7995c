/*
 * Extends an object-name query row with a timestamp and a flag that marks collar objects.
 */
package com.brasara.inventa.database.queryresult;

import com.brasara.inventa.database.queryresult.useraccount.ObjectName;

import java.time.Instant;

public class ObjectNameWithLastTimestamp extends ObjectName {
    public Instant timestamp;
    public boolean useraccountObjectIsCollar;
}
