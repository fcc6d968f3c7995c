package com.brasara.inventa.database.entities.useraccount;

/**
 * join table for the m:n relation between {@link CollarGroup} and {@link Collar}
 */
public class CollarGroupCollarCrossRef {
    /**
     * Both ids are primitive longs, so a link row can never hold a null id.
     */
    public final long collarGroupId;
    public final long collarId;

    public CollarGroupCollarCrossRef(long collarGroupId, long collarId) {
        this.collarGroupId = collarGroupId;
        this.collarId = collarId;
    }
}
