/*
 * Declares the TrapEvent queries on top of the shared WildlifeBaseDAO contract. The type
 * parameters fix the entity and the page row type, getTableName supplies the table name, and the
 * abstract overrides narrow the page, id, count and delete methods to TrapEvent types for Room to
 * implement.
 */
package com.brasara.inventa.database.dao.wildlife;

import androidx.lifecycle.LiveData;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.brasara.inventa.database.entities.Temp_Id;
import com.brasara.inventa.database.entities.wildlife.TrapEvent;
import com.brasara.inventa.database.queryresult.wildlife.TrapEventWithUserAccountObjectName;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.time.Instant;

import java.util.List;

/**
 * {@link TrapEvent}-specific DAO functions
 * <p>
 * The implementation of the database accesses is done by Room.
 */
public abstract class TrapEventDAO extends WildlifeBaseDAO<TrapEvent, TrapEventWithUserAccountObjectName> {
    /**
     * Returns a fixed literal, so renaming the TrapEvent table also means changing this string.
     */
    @Override
    public String getTableName() {
        return "TrapEvent";
    }

    @Override
    public abstract List<TrapEventWithUserAccountObjectName> getPage(SupportSQLiteQuery query);

    @Override
    public abstract List<Temp_Id> getLastEventsIdsFromOneCollar(SupportSQLiteQuery query);

    @Override
    public abstract LiveData<Long> getCount();

    @Override
    public abstract io.reactivex.Completable deleteOlderThan(Instant date);

    @Override
    public abstract io.reactivex.Completable deleteOlderThan(int amount);

    @Override
    public abstract io.reactivex.Completable deleteAll();

    //region check invalid data
    public abstract Single<Boolean> invalidOldTrapEventsExist();
    //endregion
}
