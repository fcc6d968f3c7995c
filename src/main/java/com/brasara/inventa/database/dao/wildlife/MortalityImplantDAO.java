/*
 * Defines the data-access contract for MortalityImplant rows on top of WildlifeBaseDAO. It
 * redeclares the base's count, delete and query methods as abstract so that an implementation must
 * supply them, and it fixes the table name to "MortalityImplant".
 */
package com.brasara.inventa.database.dao.wildlife;

import androidx.lifecycle.LiveData;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.brasara.inventa.database.entities.Temp_Id;
import com.brasara.inventa.database.entities.wildlife.MortalityImplant;
import com.brasara.inventa.database.queryresult.wildlife.MortalityImplantWithUserAccountObjectName;

import io.reactivex.Completable;

import java.time.Instant;

import java.util.List;

public abstract class MortalityImplantDAO extends WildlifeBaseDAO<MortalityImplant, MortalityImplantWithUserAccountObjectName> {
    @Override
    public abstract LiveData<Long> getCount();

    @Override
    public abstract Completable deleteAll();

    @Override
    public abstract Completable deleteOlderThan(Instant date);

    @Override
    public abstract Completable deleteOlderThan(int amount);

    @Override
    public abstract List<MortalityImplantWithUserAccountObjectName> getPage(SupportSQLiteQuery query);

    @Override
    public abstract List<Temp_Id> getLastEventsIdsFromOneCollar(SupportSQLiteQuery query);

    /**
     * Returns a fixed string, so renaming the MortalityImplant table means changing it here as
     * well.
     */
    @Override
    public String getTableName() {
        return "MortalityImplant";
    }
}
