package com.brasara.inventa.database.queryresult.useraccount;

/**
 * Data class including Trap and Device IDs and their corresponding Names.
 */
public class ObjectName {

    /**
     * The value can be a trap id or a device id, so it is unique only within one kind of object.
     */
    public long id; // Database Identifier
    public String name;
}
