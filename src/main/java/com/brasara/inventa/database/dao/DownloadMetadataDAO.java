/*
 * Records per-object download progress, a last "after" date and a distinct event count, keyed by
 * data type name, source type, object id and user account, using Room with RxJava and LiveData
 * results. Public methods take a DataEvent subclass and turn its simple class name into the
 * lowercase datatype key before calling the protected query methods. Single-object lookups return
 * a blank entry when nothing is stored, while list lookups return only stored rows. Timestamp
 * listings join this table with the collar and animal tables and are observed as LiveData.
 */
package com.brasara.inventa.database.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.brasara.inventa.database.entities.DownloadMetadata;
import com.brasara.inventa.database.queryresult.ObjectNameWithLastTimestamp;
import com.brasara.inventa.repository.UpdateObjectSourceType;

import de.brasara.wildlife.inventa.model.DataEvent;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.time.Instant;

import java.util.List;
import java.util.Locale;

@Dao
public abstract class DownloadMetadataDAO {

    /**
     * A row that conflicts with a stored one replaces it instead of failing the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract Completable insert(List<DownloadMetadata> downloadMetadata);

    /**
     * Each id is matched against both objectid and id, so callers may pass either kind of id;
     * there is no datatype filter, so entries for every data type of those objects are removed.
     */
    @Query("DELETE FROM downloadmetadata WHERE ((objectid in (:objectIds)) OR (id in (:objectIds))) AND sourceType = :sourceType AND useraccount = :useraccount")
    public abstract Completable delete(long useraccount, UpdateObjectSourceType sourceType, List<Long> objectIds);

    @Query("SELECT * from downloadmetadata WHERE ((objectid = :objectId) OR (id = :objectId)) AND sourceType = :sourceType AND datatype = :modelname AND useraccount = :useraccount")
    protected abstract Maybe<DownloadMetadata> get(String modelname, long objectId, UpdateObjectSourceType sourceType, long useraccount);

    // Falls back to an empty metadata entry when nothing is stored yet
    private Single<DownloadMetadata> _get(String modelname, long objectId, UpdateObjectSourceType sourceType, long useraccount) {
        // defaultIfEmpty turns an empty Maybe into a fresh entry whose last four fields are null,
        // so toSingle does not fail when no row exists; that default entry is not written to the
        // table.
        return get(modelname, objectId, sourceType, useraccount).defaultIfEmpty(new DownloadMetadata(modelname, objectId, sourceType, useraccount, null, null, null, null)).toSingle();
    }

    @Query("SELECT * FROM downloadmetadata WHERE ((objectid in (:objectIds)) OR (id in (:objectIds))) AND sourceType = :sourceType AND datatype = :modelname AND useraccount = :useraccount")
    protected abstract Single<List<DownloadMetadata>> get(String modelname, List<Long> objectIds, UpdateObjectSourceType sourceType, long useraccount);

    /**
     * Deletes across all user accounts and source types for this datatype.
     */
    @Query("DELETE FROM downloadmetadata WHERE datatype = :modelname")
    protected abstract Completable deleteAllForDatatype(String modelname);

    /**
     * Changes every row of this datatype, whatever the user account or source type.
     */
    @Query("UPDATE downloadmetadata SET lastupdateafterdate = :newAfterDate WHERE datatype = :modelname")
    protected abstract Completable updateDate(Instant newAfterDate, String modelname);

    /**
     * Like updateDate, this sets the count on every row of the datatype regardless of account.
     */
    @Query("UPDATE downloadmetadata SET distinctEventCount = :newCount WHERE datatype = :modelname")
    protected abstract Completable updateEvents(int newCount, String modelname);

    public Completable deleteAllForDatatype(Class<? extends DataEvent> cls) {
        // Locale.US keeps the key independent of the device locale, for example a class named
        // GpsPosition always becomes "gpsposition".
        String modelname = cls.getSimpleName().toLowerCase(Locale.US);
        return deleteAllForDatatype(modelname);
    }

    public Completable updateDate(Instant newAfterDate, Class<? extends DataEvent> cls) {
        String modelname = cls.getSimpleName().toLowerCase(Locale.US);
        return updateDate(newAfterDate, modelname);
    }

    public Completable updateEvents(int newCount, Class<? extends DataEvent> cls) {
        String modelname = cls.getSimpleName().toLowerCase(Locale.US);
        return updateEvents(newCount, modelname);
    }

    /**
     * Resets only rows of one user for one datatype, clearing the date and zeroing the count.
     */
    @Query("UPDATE downloadmetadata SET lastupdateafterdate = null, distinctEventCount = 0 WHERE useraccount = :useraccount AND datatype = :modelname")
    protected abstract Completable _invalidateForUserAndDataType(long useraccount, String modelname);

    public Completable invalidateForUserAndDataType(long useraccount, Class<? extends DataEvent> dataEventType){
        return _invalidateForUserAndDataType(useraccount, dataEventType.getSimpleName().toLowerCase(Locale.US));
    }

    public Single<DownloadMetadata> get(Class<? extends DataEvent> cls, long objectId, UpdateObjectSourceType sourceType, long useraccount) {
        String modelname = cls.getSimpleName().toLowerCase(Locale.US);
        return _get(modelname, objectId, sourceType, useraccount);
    }

    public Single<List<DownloadMetadata>> get(Class<? extends DataEvent> cls, List<Long> objectIds, UpdateObjectSourceType sourceType, long useraccount) {
        String modelname = cls.getSimpleName().toLowerCase(Locale.US);
        return get(modelname, objectIds, sourceType, useraccount);

    }

    /**
     * Inner joins drop metadata rows whose object has no matching collar or animal; UNION also
     * removes duplicate name and date pairs across both halves.
     */
    @Query("SELECT C.name, D.lastupdateafterdate FROM downloadmetadata D JOIN c_collar C ON D.objectid = C.c_collarId WHERE datatype = :modelname AND sourceType = :sourceType1 AND useraccount = :userAccountId " +
            "UNION " +
            "SELECT A.name, D.lastupdateafterdate FROM downloadmetadata D JOIN c_animal A ON D.objectid = A.c_animalId WHERE datatype = :modelname AND sourceType = :sourceType2 AND useraccount = :userAccountId")
    protected abstract LiveData<List<ObjectNameWithLastTimestamp>> _getTimestampsForDataEventType(String modelname, long userAccountId, UpdateObjectSourceType sourceType1, UpdateObjectSourceType sourceType2);

    public LiveData<List<ObjectNameWithLastTimestamp>> getTimestampsForDataEventType(Class<? extends DataEvent> cls, long userAccountId) {
        String modelname = cls.getSimpleName().toLowerCase(Locale.US);
        // COLLAR and ANIMAL are passed separately so each half of the union only reads rows of the
        // source type matching its joined table.
        return _getTimestampsForDataEventType(modelname, userAccountId, UpdateObjectSourceType.COLLAR, UpdateObjectSourceType.ANIMAL);
    }

}
