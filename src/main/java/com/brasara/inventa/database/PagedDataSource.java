/*
 * Loads rows of one data table page by page for the Paging library, building each query with the
 * account filter, sort order and optional filter conditions. Pages are keyed by a pair of a
 * boundary row's primary time in epoch seconds and its object name, and that pair becomes the
 * keyset cursor for the next query. loadInitial first counts matching rows and then fetches the
 * first page; loadAfter and loadBefore fetch further pages from a key. A Room invalidation
 * observer marks the source invalid when the data table or Collar, Animal or Deployment changes.
 */
package com.brasara.inventa.database;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.paging.DataSource;
import androidx.paging.PageKeyedDataSource;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SimpleSQLiteQuery;

import com.brasara.inventa.database.dao.wildlife.WildlifeBaseDAO;
import com.brasara.inventa.database.entities.wildlife.DataEventUtil;
import com.brasara.inventa.database.queryresult.DataWithUserAccountObjectName;
import com.brasara.inventa.filter.DefaultWildlifeFilter;
import com.brasara.inventa.filter.UserAccountFilterObject;
import com.brasara.inventa.ui.main.adapters.MainTableAdapter;
import com.brasara.inventa.util.Executable;
import com.brasara.inventa.util.Pair;

import de.brasara.wildlife.inventa.model.DataEvent;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Key pair: a holds the epoch seconds of the row's primary time and b its userAccountObjectName,
 * matching the two sort keys.
 */
public class PagedDataSource<T extends DataEvent & MainTableAdapter.MainTableWildlifeContent> extends PageKeyedDataSource<Pair<Long, String>, DataWithUserAccountObjectName<T>> {

    protected final WildlifeBaseDAO<T, DataWithUserAccountObjectName<T>> dao;

    protected final List<Long> filterIds;
    protected final UserAccountFilterObject filterType;
    protected final DefaultWildlifeFilter filter;
    protected final Boolean sortingDateFirst;
    protected final Boolean sortingDescending;
    protected final long userAccountId;
    protected final Executable doBeforeInitial;
    protected final Executable doAfterInitial;


    /**
     * The factory builds a new source with the same settings on each create() call, which the
     * Paging library needs because an invalidated source is not reused.
     */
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
            Executable doAfterInitial
    ) {
        return new DataSource.Factory<Pair<Long, String>, DataWithUserAccountObjectName<T>>() {
            @NotNull
            @Override
            public DataSource<Pair<Long, String>, DataWithUserAccountObjectName<T>> create() {
                return new PagedDataSource<>(db, dao, filterIds, filterType, filter, sortingDateFirst, sortingDescending, userAccountId, doBeforeInitial, doAfterInitial);
            }
        };
    }


    @SuppressLint("RestrictedApi")
    protected PagedDataSource(
            RoomDatabase db,
            WildlifeBaseDAO<T, DataWithUserAccountObjectName<T>> dao,
            List<Long> filterIds,
            UserAccountFilterObject filterType,
            DefaultWildlifeFilter filter,
            Boolean sortingDateFirst,
            Boolean sortingDescending,
            long userAccountId,
            Executable doBeforeInitial,
            Executable doAfterInitial
    ) {
        this.dao = dao;
        this.filterIds = filterIds;
        this.filterType = filterType;
        this.filter = filter.createClone();
        this.sortingDateFirst = sortingDateFirst;
        this.sortingDescending = sortingDescending;
        this.userAccountId = userAccountId;
        this.doBeforeInitial = doBeforeInitial;
        this.doAfterInitial = doAfterInitial;
        // Remove observer once invalidation occurs
        db.getInvalidationTracker().addObserver(new InvalidationTracker.Observer("Collar", "Animal", "Deployment", dao.getTableName()) {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
                // The observer removes itself after the first invalidation, so it stops calling
                // back into this spent source.
                invalidate();
                db.getInvalidationTracker().removeObserver(this);
            }
        });
    }

    /**
     * Null cursor values give the unpaged first page, and isCount turns the same select into a row
     * count.
     */
    @SuppressLint("RestrictedApi")
    protected SimpleSQLiteQuery getQuery(
            Long whereDate,
            String whereName,
            Boolean isPrevious,
            Integer pageSize,
            boolean isCount
    ) {
        MySelectSQLiteQueryBuilder builder = new MySelectSQLiteQueryBuilder()
                .from(dao.getTableName())
                .userAccountFilter(filterIds, filterType)
                .userAccountId(userAccountId)
                .page(whereDate, whereName, isPrevious, pageSize)
                .count(isCount)
                .orderBy(sortingDateFirst, sortingDescending);
        // The filter may add conditions through the builder, and their values then come out of
        // buildParams().
        if (filter != null)
            filter.addToBuilder(builder);

        return new SimpleSQLiteQuery(builder.build(), builder.buildParams());
    }

    @Override
    public void loadInitial(
            @NonNull LoadInitialParams<Pair<Long, String>> params,
            @NonNull LoadInitialCallback<Pair<Long, String>, DataWithUserAccountObjectName<T>> callback
    ) {
        doBeforeInitial.execute();
        // The count has no cursor and no page size, so it covers every matching row; the callback
        // needs this as the total.
        SimpleSQLiteQuery query1 = getQuery(null, null, null, null, true);
        int count = dao.getCount(query1);
        if (count == 0) {
            // No rows: position 0, total 0 and both keys null, so no further pages are requested.
            callback.onResult(new ArrayList<>(), 0, 0, null, null);
        } else {
            SimpleSQLiteQuery query2 = getQuery(null, null, null, params.requestedLoadSize, false);
            List<DataWithUserAccountObjectName<T>> data = dao.getPage(query2);
            // The next key comes from the last row of the page, so loading continues after it; the
            // previous key is null because the first page starts at position 0.
            callback.onResult(data, 0, count, null, new Pair<>(DataEventUtil.getPrimaryTime(data.get(data.size()-1).getData()).getEpochSecond(), data.get(data.size()-1).userAccountObjectName));
        }
        doAfterInitial.execute();
    }

    @Override
    public void loadBefore(
            @NonNull LoadParams<Pair<Long, String>> params,
            @NonNull LoadCallback<Pair<Long, String>, DataWithUserAccountObjectName<T>> callback
    ) {
        // The key holds the first row of the loaded range. isPrevious true gives the same
        // comparison as loadAfter; the initial load passes no previous key, so this is not called.
        SimpleSQLiteQuery query = getQuery(params.key.a, params.key.b, true, params.requestedLoadSize, false);
        List<DataWithUserAccountObjectName<T>> data = dao.getPage(query);
        // An empty result ends loading backward; otherwise the first row becomes the key for the
        // next earlier page.
        if (data.size() == 0)
            callback.onResult(data, null);
        else
            callback.onResult(data, new Pair<>(DataEventUtil.getPrimaryTime(data.get(0).getData()).getEpochSecond(), data.get(0).userAccountObjectName));

    }

    @Override
    public void loadAfter(
            @NonNull LoadParams<Pair<Long, String>> params,
            @NonNull LoadCallback<Pair<Long, String>, DataWithUserAccountObjectName<T>> callback
    ) {
        // Uses the same direction flag as loadBefore; the builder comment shows how isPreviousPage
        // and the sort direction pick < or >.
        SimpleSQLiteQuery query = getQuery(params.key.a, params.key.b, true, params.requestedLoadSize, false);
        List<DataWithUserAccountObjectName<T>> data = dao.getPage(query);
        // An empty page returns a null key, which ends loading in this direction.
        if (data.size() == 0)
            callback.onResult(data, null);
        else
            callback.onResult(data, new Pair<>(DataEventUtil.getPrimaryTime(data.get(data.size()-1).getData()).getEpochSecond(), data.get(data.size()-1).userAccountObjectName));

    }
}
