/*
 * Declares the VaginalImplant counterpart of the wildlife DAOs. It binds WildlifeBaseDAO to the
 * VaginalImplant entity and its user-account page row, names the table, and redeclares the page,
 * id, count and delete queries with those types for Room to implement. Unlike TrapEventDAO, it
 * adds no query of its own.
 */
package com.brasara.inventa.database.dao.wildlife;

import androidx.lifecycle.LiveData;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.brasara.inventa.database.entities.Temp_Id;
import com.brasara.inventa.database.entities.wildlife.VaginalImplant;
import com.brasara.inventa.database.queryresult.wildlife.VaginalImplantWithUserAccountObjectName;

import io.reactivex.Completable;

import java.time.Instant;

import java.util.List;

public abstract class VaginalImplantDAO extends WildlifeBaseDAO<VaginalImplant, VaginalImplantWithUserAccountObjectName> {
    @Override
    public String getTableName() {
        return "VaginalImplant";
    }

    @Override
    public abstract List<VaginalImplantWithUserAccountObjectName> getPage(SupportSQLiteQuery query);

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
}
