/*
 * Builds SQLite queries over the Position table and passes them to abstract query methods that
 * return observable map and track data. Map data is fetched in one of two ways: directly with all
 * filters applied, or in two stages where a background thread fills a temporary id table and the
 * returned query reads positions through those ids. The lock and thread deque serialize these
 * background fills so that only the most recently requested fill runs to completion. Track details
 * choose a device or animal query depending on the selected table row.
 */
package com.brasara.inventa.database.dao.wildlife;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.brasara.inventa.database.MySelectSQLiteQueryBuilder;
import com.brasara.inventa.database.dao.Temp_IdDAO;
import com.brasara.inventa.database.entities.Temp_Id;
import com.brasara.inventa.database.entities.wildlife.Position;
import com.brasara.inventa.database.queryresult.wildlife.PositionWithUserAccountInformation;
import com.brasara.inventa.database.queryresult.wildlife.PositionWithUserAccountObjectName;
import com.brasara.inventa.filter.DefaultWildlifeFilter;
import com.brasara.inventa.filter.UserAccountFilterObject;
import com.brasara.inventa.ui.main.adapters.MainTableAdapter;
import com.brasara.inventa.util.Executable;
import com.brasara.inventa.util.LockDequeUtil;

import de.brasara.wildlife.inventa.model.DataEvent;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.time.Instant;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedDeque;
import java.util.concurrent.locks.ReentrantLock;

public abstract class PositionDAO extends WildlifeBaseDAO<Position, PositionWithUserAccountObjectName> {
  /**
   * Held for a whole temp-table fill, so two fills never clear and insert into the shared temp id
   * table at the same time.
   */
  private final ReentrantLock lock = new ReentrantLock();
  /**
   * Threads asking for a fill are pushed to the front, so the head is always the newest request;
   * any other thread treats itself as outdated and stops.
   */
  private final ConcurrentLinkedDeque<Thread> lockDeque = new ConcurrentLinkedDeque<>();

  public LiveData<List<PositionWithUserAccountInformation>> getMapData(List<Long> userAccountFilterObjectIds, UserAccountFilterObject userAccountFilterObjectType, DefaultWildlifeFilter defaultFilter, long idUserAccount) {
    SimpleSQLiteQuery query = getMapQuery(userAccountFilterObjectIds, userAccountFilterObjectType, defaultFilter, idUserAccount);

    return getMapData(query);
  }

  /**
   * The SQL text and its bound parameters come from the same builder, so filter values are passed
   * as arguments rather than pasted into the SQL. A null default filter just adds no extra
   * conditions.
   */
  private SimpleSQLiteQuery getMapQuery(List<Long> userAccountFilterObjectIds, UserAccountFilterObject userAccountFilterObjectType, DefaultWildlifeFilter defaultFilter, long idUserAccount) {
    MySelectSQLiteQueryBuilder sqLiteQueryBuilder = new MySelectSQLiteQueryBuilder();

    sqLiteQueryBuilder.select("acquisitionTime, longitude, latitude, altitude, utmEasting, utmNorthing, utmZone, utmLetter, lightCondition");
    sqLiteQueryBuilder.from(getTableName());
    sqLiteQueryBuilder.userAccountFilter(userAccountFilterObjectIds, userAccountFilterObjectType);
    sqLiteQueryBuilder.userAccountId(idUserAccount);
    sqLiteQueryBuilder.orderBy(false, true);
    if (defaultFilter != null) {
      defaultFilter.addToBuilder(sqLiteQueryBuilder);
    }

    String queryString = sqLiteQueryBuilder.build();
    Object[] args = sqLiteQueryBuilder.buildParams();

    return new SimpleSQLiteQuery(queryString, args);
  }

  protected abstract LiveData<List<PositionWithUserAccountInformation>> getMapData(SupportSQLiteQuery query);

  protected abstract LiveData<List<PositionWithUserAccountInformation>> getMapDataForLastEvents(SupportSQLiteQuery query);

  /**
   * Returns at once; the LiveData it yields reads through temp ids that the background thread may
   * still be inserting.
   */
  public LiveData<List<PositionWithUserAccountInformation>> getMapDataForLastEvents(List<Long> userAccountFilterObjectIds, UserAccountFilterObject userAccountFilterObjectType, DefaultWildlifeFilter defaultFilter, Temp_IdDAO temp_idDAO, Executable doOnStart, Executable doOnFinally, long idUserAccount) {
    SimpleSQLiteQuery query = getQueryForMapDataLastEventsAndStartFillingTheTempTable(userAccountFilterObjectIds, userAccountFilterObjectType, defaultFilter, temp_idDAO, doOnStart, doOnFinally, idUserAccount);

    return getMapDataForLastEvents(query);
  }

  /**
   * Starts the fill thread, then builds a query that joins the temp ids (fromTempId(true)) without
   * the default filter, because that filter was already applied when the ids were selected.
   */
  private SimpleSQLiteQuery getQueryForMapDataLastEventsAndStartFillingTheTempTable(List<Long> userAccountFilterObjectIds, UserAccountFilterObject userAccountFilterObjectType, DefaultWildlifeFilter defaultFilter, Temp_IdDAO temp_idDAO, Executable doOnStart, Executable doOnFinally, long idUserAccount) {
    // Each call pushes its thread to the front of the deque; an older fill stops as soon as a newer one has been queued.
    new Thread(() -> {
      Thread currentThread = Thread.currentThread();
      lockDeque.addFirst(currentThread);
      // The thread enqueues itself before blocking on the lock, so the current holder sees it at
      // its next loop check and gives up early.
      lock.lock();

      try {
        // Example: A holds the lock while B and then C queue, so C is at the front. A stops at its
        // next id, and B, if it gets the lock before C, returns at once. Only C does the fill.
        // doOnFinally still runs for A and B.
        Thread first = lockDeque.peekFirst();
        if (first != currentThread) {
          return;
        }
        doOnStart.execute();
        // Clears ids left by an earlier selection before refilling, so the map query only sees ids
        // for the current filter.
        temp_idDAO.delete();
        // One query per filter object id. An empty list leaves the temp table empty, and a null
        // list throws inside the try, so the finally block still runs.
        for (Long id : userAccountFilterObjectIds) {
          Thread t = lockDeque.getFirst();
          if (t != currentThread) {
            return;
          }

          MySelectSQLiteQueryBuilder sqLiteQueryBuilder = new MySelectSQLiteQueryBuilder();

          sqLiteQueryBuilder.select("a.idData");
          sqLiteQueryBuilder.from(getTableName());
          // Limits this query to a single id, so each call to getLastEventsIdsFromOneCollar
          // returns the ids for one filter object.
          sqLiteQueryBuilder.userAccountFilter(Collections.singletonList(id), userAccountFilterObjectType);
          sqLiteQueryBuilder.userAccountId(idUserAccount);
          sqLiteQueryBuilder.orderBy(false, true);
          if (defaultFilter != null) {
            defaultFilter.addToBuilder(sqLiteQueryBuilder);
          }

          String queryString = sqLiteQueryBuilder.build();
          Object[] args = sqLiteQueryBuilder.buildParams();

          List<Temp_Id> lastEventsIdsFromOneCollar = getLastEventsIdsFromOneCollar(new SimpleSQLiteQuery(queryString, args));
          temp_idDAO.insert(lastEventsIdsFromOneCollar);
        }
      } finally {
        // Removal must happen even on early return or exception, otherwise a stale entry could
        // stay at the front and block later fills. Older entries queued behind this one go too.
        LockDequeUtil.removeWithOlderEntries(lockDeque, currentThread);
        // The lock is released before doOnFinally, so the callback runs without holding it.
        lock.unlock();
        doOnFinally.execute();
      }
    }).start();

    MySelectSQLiteQueryBuilder sqLiteQueryBuilder = new MySelectSQLiteQueryBuilder();

    sqLiteQueryBuilder.select("acquisitionTime, longitude, latitude, altitude, utmEasting, utmNorthing, utmZone, utmLetter, lightCondition");
    sqLiteQueryBuilder.from(getTableName());
    sqLiteQueryBuilder.fromTempId(true);
    sqLiteQueryBuilder.userAccountFilter(userAccountFilterObjectIds, userAccountFilterObjectType);
    sqLiteQueryBuilder.userAccountId(idUserAccount);
    sqLiteQueryBuilder.orderBy(false, true);

    String queryString = sqLiteQueryBuilder.build();
    Object[] args = sqLiteQueryBuilder.buildParams();

    return new SimpleSQLiteQuery(queryString, args);
  }

  @Override
  public String getTableName() {
    return "Position";
  }

  /**
   * Device rows query by device id and animal rows by the row's object id. When the row's event is
   * a Position, its idData is passed along; any other event type passes null. In both cases the
   * event's acquisition time is given in epoch seconds.
   */
  public LiveData<List<PositionWithUserAccountInformation>> getDetailsTrack(MainTableAdapter.MainTableContent<? extends DataEvent> userAccountObject, long idUserAccount) {
    if (userAccountObject.userAccountObjectIsDevice()) {
      if (userAccountObject.getData() instanceof Position) {
        Position data = (Position) userAccountObject.getData();
        return getPositionDetailsTrack(data.getAcquisitionTime().getEpochSecond(), data.getIdDevice().intValue(), data.getIdData(), idUserAccount);
      } else if (userAccountObject.getData() != null) {
        return getPositionDetailsTrack(userAccountObject.getData().getAcquisitionTime().getEpochSecond(), userAccountObject.getData().getIdDevice().intValue(), null, idUserAccount);
      }
    } else {
      if (userAccountObject.getData() instanceof Position) {
        Position data = (Position) userAccountObject.getData();
        return getPositionDetailsTrackForAnimal(data.getAcquisitionTime().getEpochSecond(), userAccountObject.userAccountObjectId(), data.getIdData(), idUserAccount);
      } else if (userAccountObject.getData() != null) {
        return getPositionDetailsTrackForAnimal(userAccountObject.getData().getAcquisitionTime().getEpochSecond(), userAccountObject.userAccountObjectId(), null, idUserAccount);
      }
    }
    // Reached when the row has no event. The caller then gets a LiveData that already holds an
    // empty list instead of null.
    return new MutableLiveData<>(new ArrayList<>());
  }

  protected abstract LiveData<List<PositionWithUserAccountInformation>> getPositionDetailsTrack(long epochSeconds, long deviceId, Long idData, long idUserAccount);

  protected abstract LiveData<List<PositionWithUserAccountInformation>> getPositionDetailsTrackForAnimal(long epochSeconds, long animalId, Long idData, long idUserAccount);

  @Override
  public abstract Completable deleteAll();

  @Override
  public abstract List<PositionWithUserAccountObjectName> getPage(SupportSQLiteQuery query);

  public abstract Single<Position> getLastPositionForCollar(long animalId, long dataId);

  @Override
  public abstract List<Temp_Id> getLastEventsIdsFromOneCollar(SupportSQLiteQuery query);

  @Override
  public abstract Completable deleteOlderThan(Instant timeStamp);

  @Override
  public abstract Completable deleteOlderThan(int dateRange);

  @Override
  public abstract LiveData<Long> getCount();
}
