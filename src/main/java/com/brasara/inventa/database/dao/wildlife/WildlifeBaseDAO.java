package com.brasara.inventa.database.dao.wildlife;

import androidx.lifecycle.LiveData;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.brasara.inventa.database.entities.Temp_Id;
import com.brasara.inventa.database.queryresult.DataWithUserAccountObjectName;
import com.brasara.inventa.ui.main.adapters.MainTableAdapter;

import de.brasara.wildlife.inventa.model.DataEvent;

import io.reactivex.Completable;

import java.time.Instant;

import java.util.List;

/**
 * Base type for the per-table wildlife DAOs. T is the stored event, and D is a query row wrapping
 * T with user account details.
 */
public abstract class WildlifeBaseDAO<T extends DataEvent & MainTableAdapter.MainTableWildlifeContent, D extends DataWithUserAccountObjectName<T>> {
    /**
     * Insert a list of dataEvents into the database.
     *
     * @return completable to signal when the inserted is done.
     */
    public abstract Completable insert(List<T> dataEvents);

    /**
     * Delete all entries in the table.
     *
     * @return completable to signal when the deletion is done.
     */
    public abstract Completable deleteAll();

    /**
     * Delete all entries which are older than the timestamp.
     *
     * @param date Acquisition Time of the oldest entry which should still be inside the database
     * @return completable to signal when the deletion is done.
     */
    public abstract Completable deleteOlderThan(Instant date);

    /**
     * Delete all except the most recent {@code amount} entries per device ({@code idDevice}) in the table.
     *
     * @param amount Amount of entries which should be kept
     * @return completable to signal when the deletion is done.
     */
    public abstract Completable deleteOlderThan(int amount);

    /**
     * Get the current amount of entries in the table.
     *
     * @return live data which will provide the amount of entries in the table
     */
    public abstract LiveData<Long> getCount();

    /**
     * Get one page with entries in the table.
     *
     * @param query SQL query for the page which should be fetched. As subset this could look like:
     *              SELECT * FROM CollarUnattendedRequest WHERE idData NOT IN (SELECT v.idData FROM CollarUnattendedRequest v ORDER BY v.idData DESC LIMIT 25 OFFSET 0) LIMIT 100 OFFSET 0
     * @return List with all entries in the specified page.
     */
    public abstract List<D> getPage(SupportSQLiteQuery query);

    /**
     * Get the amount of filtered entries in the table.
     *
     * @param query query for the page which should be fetched. As subset this could look like:
     *              SELECT COUNT(*) FROM CollarUnattendedRequest
     * @return Amount of entries matching the query
     */
    public abstract int getCount(SupportSQLiteQuery query);

    /**
     * Get the event ids ({@code idData}) selected by the query.
     *
     * @param query SQL query selecting the ids of the events
     * @return List with entries containing the indexes of the events.
     */
    public abstract List<Temp_Id> getLastEventsIdsFromOneCollar(SupportSQLiteQuery query);

    /**
     * Get the name of the table in the database.
     *
     * @return Name of the RoomEntity in the database without enclosing quotation marks
     */
    public abstract String getTableName();
}
