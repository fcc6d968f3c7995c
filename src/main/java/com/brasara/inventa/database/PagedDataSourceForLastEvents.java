/*
 * Pages over a preselected set of event ids: loadInitial fills the temp_id table with ids chosen
 * per filter id, then queries page only over rows whose idData is in that table. The static lock
 * and deque are shared by every instance because they all use the one temp_id table. A newer load
 * pushes itself to the front of the deque, and an older load waiting on the lock or between filter
 * ids sees it is no longer first, invalidates itself and stops.
 */
package com.brasara.inventa.database;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.paging.DataSource;
import androidx.paging.PageKeyedDataSource;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SimpleSQLiteQuery;

import com.brasara.inventa.database.dao.Temp_IdDAO;
import com.brasara.inventa.database.dao.wildlife.WildlifeBaseDAO;
import com.brasara.inventa.database.entities.Temp_Id;
import com.brasara.inventa.database.entities.wildlife.DataEventUtil;
import com.brasara.inventa.database.queryresult.DataWithUserAccountObjectName;
import com.brasara.inventa.filter.DefaultWildlifeFilter;
import com.brasara.inventa.filter.UserAccountFilterObject;
import com.brasara.inventa.ui.main.adapters.MainTableAdapter;
import com.brasara.inventa.util.Executable;
import com.brasara.inventa.util.LockDequeUtil;
import com.brasara.inventa.util.Pair;

import de.brasara.wildlife.inventa.model.DataEvent;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedDeque;
import java.util.concurrent.locks.ReentrantLock;

public class PagedDataSourceForLastEvents<T extends DataEvent & MainTableAdapter.MainTableWildlifeContent> extends PagedDataSource<T> {

    /**
     * Serialises clearing, filling and the first read of temp_id across all instances.
     */
    private static final ReentrantLock lock = new ReentrantLock();
    /**
     * The newest loadInitial caller sits at the front, and a load proceeds only while it is first.
     */
    private static final ConcurrentLinkedDeque<PagedDataSourceForLastEvents> lockDeque = new ConcurrentLinkedDeque<>();
    private final Temp_IdDAO temp_idDAO;

    public static <T extends DataEvent & MainTableAdapter.MainTableWildlifeContent> DataSource.Factory<Pair<Long, String>, DataWithUserAccountObjectName<T>> getFactory(
            RoomDatabase db,
            WildlifeBaseDAO<T, DataWithUserAccountObjectName<T>> dao,
            List<Long> filterIds,
            UserAccountFilterObject filterType,
            DefaultWildlifeFilter filter,
            Boolean sortingDateFirst,
            Boolean sortingDescending,
            long userAccountId,
            Executable doBeforeInitial,
            Executable doAfterInitial,
            Temp_IdDAO temp_idDAO
    ) {
        return new DataSource.Factory<Pair<Long, String>, DataWithUserAccountObjectName<T>>() {
            @NotNull
            @Override
            public DataSource<Pair<Long, String>, DataWithUserAccountObjectName<T>> create() {
                return new PagedDataSourceForLastEvents<>(db, dao, filterIds, filterType, filter, sortingDateFirst, sortingDescending, userAccountId, doBeforeInitial, doAfterInitial, temp_idDAO);
            }
        };
    }


    @SuppressLint("RestrictedApi")
    private PagedDataSourceForLastEvents(
            RoomDatabase db,
            WildlifeBaseDAO<T, DataWithUserAccountObjectName<T>> dao,
            List<Long> filterIds,
            UserAccountFilterObject filterType,
            DefaultWildlifeFilter filter,
            Boolean sortingDateFirst,
            Boolean sortingDescending,
            long userAccountId,
            Executable doBeforeInitial,
            Executable doAfterInitial,
            Temp_IdDAO temp_idDAO
    ) {
        super(db, dao, filterIds, filterType, filter, sortingDateFirst, sortingDescending, userAccountId, doBeforeInitial, doAfterInitial);
        this.temp_idDAO = temp_idDAO;
    }

    @SuppressLint("RestrictedApi")
    @Override
    protected SimpleSQLiteQuery getQuery(
            Long whereDate,
            String whereName,
            Boolean isPrevious,
            Integer pageSize,
            boolean isCount
    ) {
        MySelectSQLiteQueryBuilder builder ;
        // Count is not set here because loadInitial takes the total from temp_id; the filter is
        // left out because it was applied when the ids were selected.
        builder = new MySelectSQLiteQueryBuilder()
                .from(dao.getTableName())
                .fromTempId(true)
                .userAccountFilter(filterIds, filterType)
                .userAccountId(userAccountId)
                .page(whereDate, whereName, isPrevious, pageSize)
                .orderBy(sortingDateFirst, sortingDescending);

        return new SimpleSQLiteQuery(builder.build(), builder.buildParams());
    }

    @Override
    public void loadInitial(
            @NonNull LoadInitialParams<Pair<Long, String>> params,
            @NonNull LoadInitialCallback<Pair<Long, String>, DataWithUserAccountObjectName<T>> callback
    ) {
        // Create temp_id values table
        lockDeque.addFirst(this); // Make sure that only the last call will proceed
        // The entry was added before waiting on the lock, so a newer call can mark this one stale
        // while it waits.
        lock.lock();
        try {
            // A newer load that already finished removed this entry, so this load stops before
            // clearing the table that the newer one filled.
            if (lockDeque.peekFirst() != this) {
                // Invalidating makes the Paging library ask for a new source and leaves temp_id to
                // the newer load.
                invalidate();
                return;
            }
            doBeforeInitial.execute();
            // Clears ids left by any earlier load before filling the table for the current filter
            // ids.
            temp_idDAO.delete();
            for (Long id : filterIds) {
                // Checked for each id, so a stale load stops early instead of finishing the whole
                // fill.
                if (lockDeque.peekFirst() != this) {
                    invalidate();
                    return;
                }
                // Selects only idData for this one id, newest acquisitionTime first, with the
                // filter's conditions; the ids the DAO returns are stored in temp_id.
                MySelectSQLiteQueryBuilder b2 = new MySelectSQLiteQueryBuilder()
                        .select("a.idData")
                        .from(dao.getTableName())
                        .userAccountFilter(Collections.singletonList(id), filterType)
                        .userAccountId(userAccountId)
                        .orderBy(true, true);
                if (filter != null)
                    filter.addToBuilder(b2);
                SimpleSQLiteQuery q2 = new SimpleSQLiteQuery(b2.build(), b2.buildParams());
                List<Temp_Id> last = dao.getLastEventsIdsFromOneCollar(q2);
                temp_idDAO.insert(last);
            }

            // Last check before the table is read, so the count and first page come from this
            // load's ids.
            if (lockDeque.peekFirst() != this) {
                invalidate();
                return;
            }
            // The total is the number of stored ids rather than a COUNT query.
            int count = temp_idDAO.count();
            if (count == 0) {
                callback.onResult(new ArrayList<>(), 0, 0, null, null);
            } else {
                // The first page goes through the getQuery above, so it is limited to ids in
                // temp_id.
                SimpleSQLiteQuery q3 = getQuery(null, null, null, params.requestedLoadSize, false);
                List<DataWithUserAccountObjectName<T>> data = dao.getPage(q3);
                callback.onResult(data, 0, count, null, new Pair<>(DataEventUtil.getPrimaryTime(data.get(data.size() - 1).getData()).getEpochSecond(), data.get(data.size() - 1).userAccountObjectName));
            }
        } finally {
            // Runs on every exit, including each early return; on the first early return
            // doBeforeInitial has not run.
            doAfterInitial.execute();
            // The deque is updated before unlocking so the next waiting load sees the current
            // front.
            LockDequeUtil.removeWithOlderEntries(lockDeque, this);
            lock.unlock();
        }
    }
}
