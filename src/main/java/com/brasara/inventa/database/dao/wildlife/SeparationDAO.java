/*
 * Declares the Room queries for the Separation table on top of the shared wildlife base DAO,
 * naming the table "Separation" and returning joined result rows as
 * SeparationWithUserAccountObjectName. Deletes are exposed as RxJava Completables, the total count
 * as LiveData, and paged reads and id lookups as raw queries supplied by the caller.
 */
package com.brasara.inventa.database.dao.wildlife;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.RawQuery;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.brasara.inventa.database.entities.Temp_Id;
import com.brasara.inventa.database.entities.wildlife.Separation;
import com.brasara.inventa.database.queryresult.wildlife.SeparationWithUserAccountObjectName;

import io.reactivex.Completable;

import java.time.Instant;

import java.util.List;

@Dao
public abstract class SeparationDAO extends WildlifeBaseDAO<Separation, SeparationWithUserAccountObjectName> {

    @Override
    public String getTableName() {
        return "Separation";
    }

    @Override
    @Query("DELETE FROM "+"Separation" + " WHERE scts < :date")
    public abstract Completable deleteOlderThan(Instant date);

    @Override
    @Query("SELECT COUNT(*) FROM "+"Separation" )
    public abstract LiveData<Long> getCount();

    @Override
    @Query("DELETE FROM "+"Separation" )
    public abstract Completable deleteAll();

    @Override
    @RawQuery(observedEntities = {Separation.class})
    public abstract List<SeparationWithUserAccountObjectName> getPage(SupportSQLiteQuery query);

    @Override
    @RawQuery(observedEntities = Separation.class)
    public abstract List<Temp_Id> getLastEventsIdsFromOneCollar(SupportSQLiteQuery query);

    @Override
    @Query("DELETE FROM "+"Separation" + " WHERE idData NOT IN (SELECT p.idData FROM "+"Separation" +" p WHERE p.idDevice = "+"Separation" +".idDevice ORDER BY p.idData DESC LIMIT :amount)")
    public abstract Completable deleteOlderThan(int amount);
}
