package com.brasara.inventa.database.entities.useraccount;

/**
 * join table for the m:n relation between {@link TrapGroup} and {@link Trap}
 */
public class TrapGroupTrapCrossRef {
    /**
     * Both ids are primitive longs, so a link row can never hold a null id.
     */
    public final long trapGroupId;
    public final long trapId;

    public TrapGroupTrapCrossRef(long trapGroupId, long trapId) {
        this.trapGroupId = trapGroupId;
        this.trapId = trapId;
    }
}
