/*
 * Gives the generic wildlife DAO the name of the Proximity table and declares the paging,
 * last-event id, counting and deletion queries for proximity records. Every data method is
 * abstract, so the queries themselves are supplied by the implementing subclass.
 */
package com.brasara.inventa.database.dao.wildlife;

import androidx.lifecycle.LiveData;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.brasara.inventa.database.entities.Temp_Id;
import com.brasara.inventa.database.entities.wildlife.Proximity;
import com.brasara.inventa.database.queryresult.wildlife.ProximityWithUserAccountObjectName;

import io.reactivex.Completable;

import java.time.Instant;

import java.util.List;

public abstract class ProximityDAO extends WildlifeBaseDAO<Proximity, ProximityWithUserAccountObjectName> {
  /**
   * The inherited query building uses this name as the FROM table for proximity queries.
   */
  @Override
  public String getTableName() {
    return "Proximity";
  }

  @Override
  public abstract List<ProximityWithUserAccountObjectName> getPage(SupportSQLiteQuery query);

  @Override
  public abstract List<Temp_Id> getLastEventsIdsFromOneCollar(SupportSQLiteQuery query);

  @Override
  public abstract Completable deleteOlderThan(Instant timeStamp);

  @Override
  public abstract Completable deleteOlderThan(int dateRange);

  @Override
  public abstract LiveData<Long> getCount();

  @Override
  public abstract Completable deleteAll();
}
