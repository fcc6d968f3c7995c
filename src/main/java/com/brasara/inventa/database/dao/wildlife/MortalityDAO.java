/*
 * Declares the Room queries for the Mortality table on top of WildlifeBaseDAO. They prune rows by
 * count or by time, clear the table, and expose a live row count, plus two raw-query entry points
 * whose SQL the caller builds.
 */
package com.brasara.inventa.database.dao.wildlife;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.RawQuery;
import androidx.room.Transaction;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.brasara.inventa.database.entities.Temp_Id;
import com.brasara.inventa.database.entities.wildlife.Mortality;
import com.brasara.inventa.database.queryresult.wildlife.MortalityWithUserAccountObjectName;

import io.reactivex.Completable;

import java.time.Instant;

import java.util.List;

/**
 * MortalityDAO Data Access Object
 */
@Dao
public abstract class MortalityDAO extends WildlifeBaseDAO<Mortality, MortalityWithUserAccountObjectName> {
    @Override
    public String getTableName() {
        return "Mortality";
    }

    // Keeps only the newest savedSize rows
    @Override
    @Query("DELETE FROM Mortality WHERE id NOT IN (SELECT id FROM Mortality ORDER BY id DESC LIMIT :savedSize)")
    public abstract Completable deleteOlderThan(int savedSize);

    /**
     * Only rows whose time_utc is strictly earlier than someTime are removed; a row at exactly
     * that instant stays.
     */
    @Override
    @Query("DELETE FROM Mortality WHERE time_utc < :someTime")
    public abstract Completable deleteOlderThan(Instant someTime);

    @Override
    @Query("DELETE FROM Mortality")
    public abstract Completable deleteAll();

    /**
     * The caller's raw SQL must return columns that map onto Temp_Id.
     */
    @Override
    @RawQuery
    public abstract List<Temp_Id> getLastEventsIdsFromOneCollar(SupportSQLiteQuery query);

    /**
     * LiveData re-runs this count and emits again whenever the Mortality table changes.
     */
    @Override
    @Query("SELECT COUNT(*) FROM Mortality")
    public abstract LiveData<Long> getCount();

    @Override
    @Transaction
    @RawQuery
    public abstract List<MortalityWithUserAccountObjectName> getPage(SupportSQLiteQuery query);
}
