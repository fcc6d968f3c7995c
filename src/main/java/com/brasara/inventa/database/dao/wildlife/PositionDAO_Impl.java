/*
 * Stores, prunes and reads wildlife position fixes in a Room SQLite database, exposing each
 * operation as an RxJava Completable or Single, a LiveData that re-queries when watched tables
 * change, or a direct blocking call. Writes share one RoomDatabase: inserts go through an
 * insertion adapter, and deletes reuse pooled prepared statements, each wrapped in its own
 * transaction. Reads either map full Position rows or fill lightweight LowMemoryPosition objects
 * wrapped together with the collar's or animal's name, colour and id. Several readers run SQL
 * built by the caller, so they look up columns by name and skip any that are absent. Enum fields
 * are stored and read back as their constant names.
 */
package com.brasara.inventa.database.dao.wildlife;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brasara.inventa.database.Converters;
import com.brasara.inventa.database.entities.Temp_Id;
import com.brasara.inventa.database.entities.wildlife.Position;
import com.brasara.inventa.database.queryresult.wildlife.LowMemoryPosition;
import com.brasara.inventa.database.queryresult.wildlife.PositionWithUserAccountInformation;
import com.brasara.inventa.database.queryresult.wildlife.PositionWithUserAccountObjectName;

import de.brasara.wildlife.inventa.types.dataevent.DataUploadSource;
import de.brasara.wildlife.inventa.types.dataevent.ExtendedMessageType;
import de.brasara.wildlife.inventa.types.dataevent.LightCondition;
import de.brasara.wildlife.inventa.types.dataevent.OriginCode;
import de.brasara.wildlife.inventa.types.dataevent.PositionFixType;
import de.brasara.wildlife.inventa.types.dataevent.PositionMortalityStatus;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.time.Instant;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Concrete PositionDAO. Every public method builds its statement and bindings eagerly, but the
 * database work runs inside a Callable. That work happens on subscription for the Rx methods and
 * on observation for the LiveData methods, except for the raw-query helpers, which query at once
 * on the calling thread.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PositionDAO_Impl extends PositionDAO {
  // Single database handle used by every query, transaction and invalidation tracker in this
  // class. It is set once in the constructor and never replaced.
  private final RoomDatabase __db;

  // Writes Position entities with the 25-column INSERT below. Its bind callback copies each field
  // to its numbered placeholder, converting booleans, instants and enums on the way.
  private final EntityInsertionAdapter<Position> __insertionAdapterOfPosition;

  // Reusable prepared statement that empties the Position table. A caller must acquire it before
  // use and release it afterwards so the next caller can reuse the compiled statement.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Reusable statement that deletes rows whose acquisitionTime is below one bound value. It is
  // used by deleteOlderThan(Instant).
  private final SharedSQLiteStatement __preparedStmtOfDeleteOlderThan;

  // Reusable statement that trims each device's rows down to a count. It is used by
  // deleteOlderThan(int).
  private final SharedSQLiteStatement __preparedStmtOfDeleteOlderThanByAmount;

  // Creates the insertion adapter and the three shared delete statements against the given
  // database. Their SQL is compiled only when a statement is first acquired, so constructing the
  // DAO does not touch the database.
  public PositionDAO_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPosition = new EntityInsertionAdapter<Position>(__db) {
      @Override
      protected String createQuery() {
        // OR IGNORE makes a row that breaks a uniqueness or primary-key constraint get skipped
        // silently instead of failing the batch. The placeholder order here must match the bind
        // indices 1 to 25 below.
        return "INSERT OR IGNORE INTO `Position` (`latitude`,`longitude`,`altitude`,`fixType`,`mortalityStatus`,`mainVoltage`,`backupVoltage`,`dop`,`temperature`,`lightCondition`,`utmEasting`,`utmNorthing`,`utmZone`,`utmLetter`,`isValid`,`idData`,`insertTs`,`rawMessageId`,`scts`,`acquisitionTime`,`idDevice`,`idSensor`,`originCode`,`dataUploadSource`,`extendedMessageType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final Position value) {
        // Each nullable field binds SQL NULL when it is null and its value otherwise. Index 1 is
        // latitude, and the indices follow the column list of the INSERT exactly.
        if (value.latitude == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindDouble(1, value.latitude);
        }
        if (value.longitude == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindDouble(2, value.longitude);
        }
        // Altitude is an integer field, so it is bound as a long even though it sits between two
        // floating-point columns.
        if (value.altitude == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.altitude);
        }
        // Enum fields are stored as the constant's name through the private enumToString helpers,
        // so a constant with no case there throws and aborts the insert.
        if (value.fixType == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, __PositionFixType_enumToString(value.fixType));
        }
        if (value.mortalityStatus == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, __PositionMortalityStatus_enumToString(value.mortalityStatus));
        }
        if (value.mainVoltage == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.mainVoltage);
        }
        if (value.backupVoltage == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.backupVoltage);
        }
        if (value.dop == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, value.dop);
        }
        if (value.temperature == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindDouble(9, value.temperature);
        }
        if (value.lightCondition == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, __LightCondition_enumToString(value.lightCondition));
        }
        if (value.utmEasting == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.utmEasting);
        }
        if (value.utmNorthing == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.utmNorthing);
        }
        // The UTM zone is widened to a long for binding. Reading it back narrows it to a byte.
        if (value.utmZone == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.utmZone);
        }
        // The UTM letter is stored by its character code, so 'U' is written as 85 and read back
        // with a (char) cast.
        if (value.utmLetter == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.utmLetter);
        }
        // The Boolean is mapped to 1 for true, 0 for false and NULL for null. Reading it back
        // treats any non-zero value as true.
        final Integer _tmp;
        if (value.isValid == null) {
          _tmp = null;
        } else {
          _tmp = value.isValid ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp);
        }
        // These fields come through getters rather than direct field access. The matching readers
        // restore them through setters.
        if (value.getIdData() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getIdData());
        }
        // The Instant is turned into a number through Converters before binding. If the conversion
        // yields null, SQL NULL is stored. The same converter handles scts and acquisitionTime.
        final Long _tmp_1 = Converters.instantToTimestamp(value.getInsertTs());
        if (_tmp_1 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, _tmp_1);
        }
        if (value.getRawMessageId() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getRawMessageId());
        }
        final Long _tmp_2 = Converters.instantToTimestamp(value.getScts());
        if (_tmp_2 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, _tmp_2);
        }
        final Long _tmp_3 = Converters.instantToTimestamp(value.getAcquisitionTime());
        if (_tmp_3 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, _tmp_3);
        }
        if (value.getIdDevice() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getIdDevice());
        }
        if (value.getIdSensor() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.getIdSensor());
        }
        if (value.getOriginCode() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, __OriginCode_enumToString(value.getOriginCode()));
        }
        if (value.getDataUploadSource() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, __DataUploadSource_enumToString(value.getDataUploadSource()));
        }
        // A null ExtendedMessageType stores SQL NULL. The constant ExtendedMessageType.NULL
        // instead stores the four-letter text "NULL", so the two remain distinct when read back.
        if (value.getExtendedMessageType() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, __ExtendedMessageType_enumToString(value.getExtendedMessageType()));
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Position";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteOlderThan = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // In SQL, a comparison with a NULL bound value is never true, so binding NULL here deletes
        // no rows.
        final String _query = "DELETE FROM Position WHERE acquisitionTime < ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteOlderThanByAmount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A row is kept only if its idData is among the N largest idData values of rows with the
        // same idDevice. For example, with N = 2 and a device with idData 10, 11 and 12, only row
        // 10 is removed. N = 0 empties every device, and a negative N means no limit in SQLite, so
        // nothing is removed.
        final String _query = "DELETE FROM Position WHERE idData NOT IN (SELECT p.idData FROM Position p WHERE p.idDevice = Position.idDevice ORDER BY p.idData DESC LIMIT ?)";
        return _query;
      }
    };
  }

  // Returns a deferred Completable, so nothing is written until it is subscribed. It then runs the
  // whole list in one transaction and completes, or emits the first exception.
  @Override
  public Completable insert(final List<Position> toInsert) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Because the batch is one transaction, a failure on any element rolls back every element
        // inserted before it in this call.
        __db.beginTransaction();
        try {
          // The adapter binds and executes its INSERT once for each element of the list, in list
          // order.
          __insertionAdapterOfPosition.insert(toInsert);
          // Without this mark, endTransaction in the finally block would roll the work back. It is
          // reached only when every insert succeeded.
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Deferred Completable that empties the Position table in one transaction when subscribed.
  @Override
  public Completable deleteAll() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Takes the shared statement, or a new one if another caller holds it. The outer finally
        // returns it in every case, including when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
            // Runs the DELETE and ignores the affected-row count. Callers only learn whether it
            // succeeded or failed.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return null;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    });
  }

  // Deferred Completable that removes every row with acquisitionTime strictly below the given
  // instant. A row exactly at the instant is kept.
  @Override
  public Completable deleteOlderThan(final Instant date) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOlderThan.acquire();
        int _argIndex = 1;
        // The instant is converted with the same Converters method used on insert, so both sides
        // of the comparison share one numeric scale.
        final Long _tmp = Converters.instantToTimestamp(date);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _tmp);
        }
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return null;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteOlderThan.release(_stmt);
        }
      }
    });
  }

  // Despite the parameter being a count, this overload keeps the newest rows of each device,
  // ranked by idData rather than by time. It deletes everything else when subscribed.
  @Override
  public Completable deleteOlderThan(final int amount) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOlderThanByAmount.acquire();
        int _argIndex = 1;
        // The single placeholder is the LIMIT of the correlated subquery, meaning the number of
        // rows kept per device.
        _stmt.bindLong(_argIndex, amount);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return null;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteOlderThanByAmount.release(_stmt);
        }
      }
    });
  }

  // LiveData of the total row count. It re-runs the COUNT query whenever the Position table is
  // invalidated by a write made through Room.
  @Override
  public LiveData<Long> getCount() {
    final String _sql = "SELECT COUNT(*) FROM Position";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The pooled query object is captured by the Callable and reused on every re-run. It is handed
    // back to the pool only when the Callable is finalized.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Position"}, false, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          // COUNT(*) returns exactly one non-null row, so in practice the null branches are never
          // taken and the value is the count itself.
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getLong(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled RoomSQLiteQuery when the garbage collector reclaims the Callable. Its
      // exact timing is not deterministic.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // LiveData with the fixes around one point on a collar's track. These are the first fix with
  // coordinates after acquisitionTime, the last fix with coordinates before it, and the fix whose
  // idData equals positionId, listed newest first. Only a collar owned by useraccountId yields
  // rows.
  @Override
  protected LiveData<List<PositionWithUserAccountInformation>> getPositionDetailsTrack(
      final long acquisitionTime, final long collarId, final Long positionId,
      final long useraccountId) {
    // The collar's id is aliased to userAccountObjectId, its name and colour are aliased too, and
    // the constant 1 marks every row as a collar. Ties on the minimum or maximum time bring back
    // every row sharing that time. For example, with fixes at 100, 200 and 300 and acquisitionTime
    // 200 plus the 200 row's id, the result is 300, 200, 100.
    final String _sql = "SELECT acquisitionTime, latitude, longitude, altitude, lightCondition, utmEasting, utmNorthing, utmZone, utmLetter, idDevice userAccountObjectId, name userAccountObjectName, colorRGBCode userAccountObjectColorRGBCode, 1 userAccountObjectIsCollar FROM Position JOIN Collar c ON c.collarId = Position.idDevice WHERE (acquisitionTime IN (SELECT MIN(acquisitionTime) FROM Position WHERE idDevice = ? AND acquisitionTime > ? AND latitude IS NOT NULL AND longitude IS NOT NULL) OR acquisitionTime IN (SELECT MAX(acquisitionTime) FROM Position WHERE idDevice = ? AND acquisitionTime < ? AND latitude IS NOT NULL AND longitude IS NOT NULL) OR idData = ?) AND c.collarId = ? AND c.ownerId = ? ORDER BY acquisitionTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 7);
    // Placeholders are numbered in the order they appear in the SQL text. They are: 1 and 3
    // collarId for the two subqueries, 2 and 4 acquisitionTime, 5 positionId, 6 collarId for the
    // join, and 7 the owner. Reordering the SQL requires renumbering these.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, collarId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, acquisitionTime);
    _argIndex = 3;
    _statement.bindLong(_argIndex, collarId);
    _argIndex = 4;
    _statement.bindLong(_argIndex, acquisitionTime);
    _argIndex = 5;
    // A null positionId binds NULL, and idData = NULL never matches. The result then holds only
    // the two neighbouring fixes.
    if (positionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, positionId);
    }
    _argIndex = 6;
    _statement.bindLong(_argIndex, collarId);
    _argIndex = 7;
    _statement.bindLong(_argIndex, useraccountId);
    // Re-runs on changes to either Position or Collar, because renaming or recolouring a collar
    // also changes the emitted rows.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Position","Collar"}, false, new Callable<List<PositionWithUserAccountInformation>>() {
      @Override
      public List<PositionWithUserAccountInformation> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The list is presized to the cursor's row count, so an empty result yields an empty
          // list rather than null.
          final List<PositionWithUserAccountInformation> _result = new ArrayList<PositionWithUserAccountInformation>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PositionWithUserAccountInformation _item;
            final LowMemoryPosition _tmpPosition;
            // Columns are read by fixed position, with 0 to 8 being the position fields in SELECT
            // order. The position object stays null only when all nine are NULL, and any single
            // non-null value creates it.
            if (_cursor.isNull(0) && _cursor.isNull(1) && _cursor.isNull(2) && _cursor.isNull(3) && _cursor.isNull(4) && _cursor.isNull(5) && _cursor.isNull(6) && _cursor.isNull(7) && _cursor.isNull(8)) {
              _tmpPosition = null;
            } else {
              _tmpPosition= new LowMemoryPosition();
              final Long _tmp;
              if (_cursor.isNull(0)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getLong(0);
              }
              // Stored numbers are turned back into an Instant with the converter that wrote them.
              // A NULL column yields whatever the converter returns for null.
              _tmpPosition.acquisitionTime = Converters.timestampToInstant(_tmp);
              if (_cursor.isNull(1)) {
                _tmpPosition.latitude = null;
              } else {
                // Coordinates are read as float, so a stored double keeps only single precision in
                // this lightweight result.
                _tmpPosition.latitude = _cursor.getFloat(1);
              }
              if (_cursor.isNull(2)) {
                _tmpPosition.longitude = null;
              } else {
                _tmpPosition.longitude = _cursor.getFloat(2);
              }
              if (_cursor.isNull(3)) {
                _tmpPosition.altitude = null;
              } else {
                // Altitude is read as a short. Stored values outside -32768 to 32767 wrap when
                // cast.
                _tmpPosition.altitude = _cursor.getShort(3);
              }
              if (_cursor.isNull(4)) {
                _tmpPosition.lightCondition = null;
              } else {
                _tmpPosition.lightCondition = __LightCondition_stringToEnum(_cursor.getString(4));
              }
              if (_cursor.isNull(5)) {
                _tmpPosition.utmEasting = null;
              } else {
                _tmpPosition.utmEasting = _cursor.getInt(5);
              }
              if (_cursor.isNull(6)) {
                _tmpPosition.utmNorthing = null;
              } else {
                _tmpPosition.utmNorthing = _cursor.getInt(6);
              }
              if (_cursor.isNull(7)) {
                _tmpPosition.utmZone = null;
              } else {
                // The zone passes through a short and is then cast to byte. A stored 33 stays 33,
                // while anything above 127 wraps, so 200 becomes -56.
                _tmpPosition.utmZone = (byte) _cursor.getShort(7);
              }
              if (_cursor.isNull(8)) {
                _tmpPosition.utmLetter = null;
              } else {
                // Reverses the character-code storage used on insert, so 85 becomes 'U'.
                _tmpPosition.utmLetter = (char) _cursor.getInt(8);
              }
            }
            _item = new PositionWithUserAccountInformation();
            if (_cursor.isNull(9)) {
              _item.userAccountObjectId = null;
            } else {
              _item.userAccountObjectId = _cursor.getLong(9);
            }
            if (_cursor.isNull(10)) {
              _item.userAccountObjectName = null;
            } else {
              _item.userAccountObjectName = _cursor.getString(10);
            }
            if (_cursor.isNull(11)) {
              _item.userAccountObjectColorRGBCode = null;
            } else {
              _item.userAccountObjectColorRGBCode = _cursor.getString(11);
            }
            // Column 12 is the constant 1 from the SELECT, so this flag is always true for this
            // query.
            _item.userAccountObjectIsCollar = _cursor.getInt(12) != 0;
            _item.position = _tmpPosition;
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Animal version of the track query. It follows the animal's deployments and gives, for each
  // deployed collar, the nearest fixes with coordinates before and after acquisitionTime, plus the
  // positionId row. Rows outside a deployment's date window, and collars, deployments or animals
  // not owned by useraccountId, are dropped.
  @Override
  protected LiveData<List<PositionWithUserAccountInformation>> getPositionDetailsTrackForAnimal(
      final long acquisitionTime, final long animalId, final Long positionId,
      final long useraccountId) {
    // The deployment window compares day counts scaled by 86400 with acquisitionTime. With
    // startDate 10 and endDate 10, rows from 864000 up to 950399 pass, because the end is
    // (10+1)*86400 exclusive. A NULL endDate leaves the window open. Neighbour subqueries use the
    // outer row's own device instead of a bound collar id.
    final String _sql = "SELECT acquisitionTime, latitude, longitude, altitude, lightCondition, utmEasting, utmNorthing, utmZone, utmLetter, an.animalId userAccountObjectId, an.name userAccountObjectName, an.colorRGBCode userAccountObjectColorRGBCode, 0 userAccountObjectIsCollar FROM Position a LEFT JOIN collar c ON (c.collarId = a.idDevice AND c.ownerId = ?) JOIN Deployment d ON (d.collarId = c.collarId AND d.ownerId = ?) JOIN Animal an ON (an.animalId = d.animalId AND an.ownerId = ?) WHERE (acquisitionTime IN (SELECT MIN(i.acquisitionTime) FROM Position i WHERE i.idDevice = a.idDevice AND i.acquisitionTime > ? AND latitude IS NOT NULL AND longitude IS NOT NULL) OR acquisitionTime IN (SELECT MAX(i.acquisitionTime) FROM Position i WHERE i.idDevice = a.idDevice AND i.acquisitionTime < ? AND latitude IS NOT NULL AND longitude IS NOT NULL) OR a.idData = ?) AND an.animalId = ? AND d.startDate*24*60*60 <= a.acquisitionTime AND (d.endDate IS NULL OR (d.endDate+1)*24*60*60 > a.acquisitionTime) ORDER BY acquisitionTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 7);
    // The owner id fills placeholders 1 to 3, one for each joined table's ownerId. acquisitionTime
    // fills 4 and 5, positionId fills 6 and animalId fills 7, in the order they appear in the SQL.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, useraccountId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, useraccountId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, useraccountId);
    _argIndex = 4;
    _statement.bindLong(_argIndex, acquisitionTime);
    _argIndex = 5;
    _statement.bindLong(_argIndex, acquisitionTime);
    _argIndex = 6;
    // As in the collar variant, a null positionId leaves only the before and after neighbours in
    // the result.
    if (positionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, positionId);
    }
    _argIndex = 7;
    _statement.bindLong(_argIndex, animalId);
    // Every table named in the SQL is watched, so edits to deployments or animals also refresh the
    // observed list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Position","collar","Deployment","Animal"}, false, new Callable<List<PositionWithUserAccountInformation>>() {
      @Override
      public List<PositionWithUserAccountInformation> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<PositionWithUserAccountInformation> _result = new ArrayList<PositionWithUserAccountInformation>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PositionWithUserAccountInformation _item;
            final LowMemoryPosition _tmpPosition;
            // Mapping is identical to the collar query, because the SELECT lists the same thirteen
            // columns in the same order.
            if (_cursor.isNull(0) && _cursor.isNull(1) && _cursor.isNull(2) && _cursor.isNull(3) && _cursor.isNull(4) && _cursor.isNull(5) && _cursor.isNull(6) && _cursor.isNull(7) && _cursor.isNull(8)) {
              _tmpPosition = null;
            } else {
              _tmpPosition= new LowMemoryPosition();
              final Long _tmp;
              if (_cursor.isNull(0)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getLong(0);
              }
              _tmpPosition.acquisitionTime = Converters.timestampToInstant(_tmp);
              if (_cursor.isNull(1)) {
                _tmpPosition.latitude = null;
              } else {
                _tmpPosition.latitude = _cursor.getFloat(1);
              }
              if (_cursor.isNull(2)) {
                _tmpPosition.longitude = null;
              } else {
                _tmpPosition.longitude = _cursor.getFloat(2);
              }
              if (_cursor.isNull(3)) {
                _tmpPosition.altitude = null;
              } else {
                _tmpPosition.altitude = _cursor.getShort(3);
              }
              if (_cursor.isNull(4)) {
                _tmpPosition.lightCondition = null;
              } else {
                _tmpPosition.lightCondition = __LightCondition_stringToEnum(_cursor.getString(4));
              }
              if (_cursor.isNull(5)) {
                _tmpPosition.utmEasting = null;
              } else {
                _tmpPosition.utmEasting = _cursor.getInt(5);
              }
              if (_cursor.isNull(6)) {
                _tmpPosition.utmNorthing = null;
              } else {
                _tmpPosition.utmNorthing = _cursor.getInt(6);
              }
              if (_cursor.isNull(7)) {
                _tmpPosition.utmZone = null;
              } else {
                _tmpPosition.utmZone = (byte) _cursor.getShort(7);
              }
              if (_cursor.isNull(8)) {
                _tmpPosition.utmLetter = null;
              } else {
                _tmpPosition.utmLetter = (char) _cursor.getInt(8);
              }
            }
            _item = new PositionWithUserAccountInformation();
            if (_cursor.isNull(9)) {
              _item.userAccountObjectId = null;
            } else {
              _item.userAccountObjectId = _cursor.getLong(9);
            }
            if (_cursor.isNull(10)) {
              _item.userAccountObjectName = null;
            } else {
              _item.userAccountObjectName = _cursor.getString(10);
            }
            if (_cursor.isNull(11)) {
              _item.userAccountObjectColorRGBCode = null;
            } else {
              _item.userAccountObjectColorRGBCode = _cursor.getString(11);
            }
            // Column 12 is the constant 0 here, so every row reports that its object is not a
            // collar but the animal.
            _item.userAccountObjectIsCollar = _cursor.getInt(12) != 0;
            _item.position = _tmpPosition;
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Single that emits the newest fix, by acquisitionTime, of one collar owned by the given user
  // account. It fails with EmptyResultSetException when no such fix exists.
  @Override
  public Single<Position> getLastPositionForCollar(final long collarId, final long userAccountId) {
    // Position's own columns contain neither collarId nor ownerId, so the unqualified names in the
    // WHERE clause resolve to Collar. p.* keeps the projection limited to Position's columns.
    final String _sql = "SELECT p.* FROM Position p JOIN Collar ON Collar.collarId = p.idDevice  WHERE collarId = ? AND ownerId = ? ORDER BY acquisitionTime DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, collarId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, userAccountId);
    // The query runs each time the Single is subscribed, not when this method is called.
    return RxRoom.createSingle(new Callable<Position>() {
      @Override
      public Position call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // These lookups throw if the projection lacks a column. That is safe here because p.*
          // always supplies all 25 Position columns.
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfAltitude = CursorUtil.getColumnIndexOrThrow(_cursor, "altitude");
          final int _cursorIndexOfFixType = CursorUtil.getColumnIndexOrThrow(_cursor, "fixType");
          final int _cursorIndexOfMortalityStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "mortalityStatus");
          final int _cursorIndexOfMainVoltage = CursorUtil.getColumnIndexOrThrow(_cursor, "mainVoltage");
          final int _cursorIndexOfBackupVoltage = CursorUtil.getColumnIndexOrThrow(_cursor, "backupVoltage");
          final int _cursorIndexOfDop = CursorUtil.getColumnIndexOrThrow(_cursor, "dop");
          final int _cursorIndexOfTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "temperature");
          final int _cursorIndexOfLightCondition = CursorUtil.getColumnIndexOrThrow(_cursor, "lightCondition");
          final int _cursorIndexOfUtmEasting = CursorUtil.getColumnIndexOrThrow(_cursor, "utmEasting");
          final int _cursorIndexOfUtmNorthing = CursorUtil.getColumnIndexOrThrow(_cursor, "utmNorthing");
          final int _cursorIndexOfUtmZone = CursorUtil.getColumnIndexOrThrow(_cursor, "utmZone");
          final int _cursorIndexOfUtmLetter = CursorUtil.getColumnIndexOrThrow(_cursor, "utmLetter");
          final int _cursorIndexOfIsValid = CursorUtil.getColumnIndexOrThrow(_cursor, "isValid");
          final int _cursorIndexOfIdData = CursorUtil.getColumnIndexOrThrow(_cursor, "idData");
          final int _cursorIndexOfInsertTs = CursorUtil.getColumnIndexOrThrow(_cursor, "insertTs");
          final int _cursorIndexOfRawMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "rawMessageId");
          final int _cursorIndexOfScts = CursorUtil.getColumnIndexOrThrow(_cursor, "scts");
          final int _cursorIndexOfAcquisitionTime = CursorUtil.getColumnIndexOrThrow(_cursor, "acquisitionTime");
          final int _cursorIndexOfIdDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "idDevice");
          final int _cursorIndexOfIdSensor = CursorUtil.getColumnIndexOrThrow(_cursor, "idSensor");
          final int _cursorIndexOfOriginCode = CursorUtil.getColumnIndexOrThrow(_cursor, "originCode");
          final int _cursorIndexOfDataUploadSource = CursorUtil.getColumnIndexOrThrow(_cursor, "dataUploadSource");
          final int _cursorIndexOfExtendedMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "extendedMessageType");
          final Position _result;
          // LIMIT 1 guarantees at most one row, so only the first row is mapped and the Position
          // is filled field by field.
          if(_cursor.moveToFirst()) {
            _result = new Position();
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _result.latitude = null;
            } else {
              _result.latitude = _cursor.getFloat(_cursorIndexOfLatitude);
            }
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _result.longitude = null;
            } else {
              _result.longitude = _cursor.getFloat(_cursorIndexOfLongitude);
            }
            if (_cursor.isNull(_cursorIndexOfAltitude)) {
              _result.altitude = null;
            } else {
              _result.altitude = _cursor.getShort(_cursorIndexOfAltitude);
            }
            if (_cursor.isNull(_cursorIndexOfFixType)) {
              _result.fixType = null;
            } else {
              _result.fixType = __PositionFixType_stringToEnum(_cursor.getString(_cursorIndexOfFixType));
            }
            if (_cursor.isNull(_cursorIndexOfMortalityStatus)) {
              _result.mortalityStatus = null;
            } else {
              _result.mortalityStatus = __PositionMortalityStatus_stringToEnum(_cursor.getString(_cursorIndexOfMortalityStatus));
            }
            if (_cursor.isNull(_cursorIndexOfMainVoltage)) {
              _result.mainVoltage = null;
            } else {
              _result.mainVoltage = _cursor.getFloat(_cursorIndexOfMainVoltage);
            }
            if (_cursor.isNull(_cursorIndexOfBackupVoltage)) {
              _result.backupVoltage = null;
            } else {
              _result.backupVoltage = _cursor.getFloat(_cursorIndexOfBackupVoltage);
            }
            if (_cursor.isNull(_cursorIndexOfDop)) {
              _result.dop = null;
            } else {
              _result.dop = _cursor.getFloat(_cursorIndexOfDop);
            }
            if (_cursor.isNull(_cursorIndexOfTemperature)) {
              _result.temperature = null;
            } else {
              _result.temperature = _cursor.getFloat(_cursorIndexOfTemperature);
            }
            if (_cursor.isNull(_cursorIndexOfLightCondition)) {
              _result.lightCondition = null;
            } else {
              _result.lightCondition = __LightCondition_stringToEnum(_cursor.getString(_cursorIndexOfLightCondition));
            }
            if (_cursor.isNull(_cursorIndexOfUtmEasting)) {
              _result.utmEasting = null;
            } else {
              _result.utmEasting = _cursor.getInt(_cursorIndexOfUtmEasting);
            }
            if (_cursor.isNull(_cursorIndexOfUtmNorthing)) {
              _result.utmNorthing = null;
            } else {
              _result.utmNorthing = _cursor.getInt(_cursorIndexOfUtmNorthing);
            }
            if (_cursor.isNull(_cursorIndexOfUtmZone)) {
              _result.utmZone = null;
            } else {
              _result.utmZone = (byte) _cursor.getShort(_cursorIndexOfUtmZone);
            }
            if (_cursor.isNull(_cursorIndexOfUtmLetter)) {
              _result.utmLetter = null;
            } else {
              _result.utmLetter = (char) _cursor.getInt(_cursorIndexOfUtmLetter);
            }
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsValid)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsValid);
            }
            // Any non-zero stored value reads as true, and NULL stays null rather than becoming
            // false.
            _result.isValid = _tmp == null ? null : _tmp != 0;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIdData)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfIdData);
            }
            _result.setIdData(_tmp_1);
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfInsertTs)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfInsertTs);
            }
            _result.setInsertTs(Converters.timestampToInstant(_tmp_2));
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfRawMessageId)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfRawMessageId);
            }
            _result.setRawMessageId(_tmp_3);
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfScts)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfScts);
            }
            _result.setScts(Converters.timestampToInstant(_tmp_4));
            final Long _tmp_5;
            if (_cursor.isNull(_cursorIndexOfAcquisitionTime)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getLong(_cursorIndexOfAcquisitionTime);
            }
            _result.setAcquisitionTime(Converters.timestampToInstant(_tmp_5));
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfIdDevice)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfIdDevice);
            }
            // The device and sensor ids are read as int, although insert binds them as long.
            _result.setIdDevice(_tmp_6);
            final Integer _tmp_7;
            if (_cursor.isNull(_cursorIndexOfIdSensor)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfIdSensor);
            }
            _result.setIdSensor(_tmp_7);
            final OriginCode _tmp_8;
            if (_cursor.isNull(_cursorIndexOfOriginCode)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = __OriginCode_stringToEnum(_cursor.getString(_cursorIndexOfOriginCode));
            }
            _result.setOriginCode(_tmp_8);
            final DataUploadSource _tmp_9;
            if (_cursor.isNull(_cursorIndexOfDataUploadSource)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = __DataUploadSource_stringToEnum(_cursor.getString(_cursorIndexOfDataUploadSource));
            }
            _result.setDataUploadSource(_tmp_9);
            final ExtendedMessageType _tmp_10;
            if (_cursor.isNull(_cursorIndexOfExtendedMessageType)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = __ExtendedMessageType_stringToEnum(_cursor.getString(_cursorIndexOfExtendedMessageType));
            }
            _result.setExtendedMessageType(_tmp_10);
          } else {
            _result = null;
          }
          // A Single cannot emit null, so an empty cursor becomes an error that carries the SQL
          // text.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled query object once the Callable is reclaimed by the garbage collector.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Runs a caller-built query synchronously and maps each row to a Position plus its owner
  // object's id, name, device flag and colour. It must run off the main thread, because it blocks
  // until the cursor is read.
  @Override
  public List<PositionWithUserAccountObjectName> getPage(final SupportSQLiteQuery query) {
    // Throws if called from inside a suspending Room transaction, where a blocking query is not
    // allowed.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // Unlike getColumnIndexOrThrow, these lookups return -1 for a missing column. Each field
      // below is guarded, so a query may select any subset of columns.
      final int _cursorIndexOfUserAccountObjectId = CursorUtil.getColumnIndex(_cursor, "userAccountObjectId");
      final int _cursorIndexOfUserAccountObjectName = CursorUtil.getColumnIndex(_cursor, "userAccountObjectName");
      final int _cursorIndexOfUserAccountObjectIsDevice = CursorUtil.getColumnIndex(_cursor, "userAccountObjectIsDevice");
      final int _cursorIndexOfUserAccountObjectColorRGBCode = CursorUtil.getColumnIndex(_cursor, "userAccountObjectColorRGBCode");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndex(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndex(_cursor, "longitude");
      final int _cursorIndexOfAltitude = CursorUtil.getColumnIndex(_cursor, "altitude");
      final int _cursorIndexOfFixType = CursorUtil.getColumnIndex(_cursor, "fixType");
      final int _cursorIndexOfMortalityStatus = CursorUtil.getColumnIndex(_cursor, "mortalityStatus");
      final int _cursorIndexOfMainVoltage = CursorUtil.getColumnIndex(_cursor, "mainVoltage");
      final int _cursorIndexOfBackupVoltage = CursorUtil.getColumnIndex(_cursor, "backupVoltage");
      final int _cursorIndexOfDop = CursorUtil.getColumnIndex(_cursor, "dop");
      final int _cursorIndexOfTemperature = CursorUtil.getColumnIndex(_cursor, "temperature");
      final int _cursorIndexOfLightCondition = CursorUtil.getColumnIndex(_cursor, "lightCondition");
      final int _cursorIndexOfUtmEasting = CursorUtil.getColumnIndex(_cursor, "utmEasting");
      final int _cursorIndexOfUtmNorthing = CursorUtil.getColumnIndex(_cursor, "utmNorthing");
      final int _cursorIndexOfUtmZone = CursorUtil.getColumnIndex(_cursor, "utmZone");
      final int _cursorIndexOfUtmLetter = CursorUtil.getColumnIndex(_cursor, "utmLetter");
      final int _cursorIndexOfIsValid = CursorUtil.getColumnIndex(_cursor, "isValid");
      final int _cursorIndexOfIdData = CursorUtil.getColumnIndex(_cursor, "idData");
      final int _cursorIndexOfInsertTs = CursorUtil.getColumnIndex(_cursor, "insertTs");
      final int _cursorIndexOfRawMessageId = CursorUtil.getColumnIndex(_cursor, "rawMessageId");
      final int _cursorIndexOfScts = CursorUtil.getColumnIndex(_cursor, "scts");
      final int _cursorIndexOfAcquisitionTime = CursorUtil.getColumnIndex(_cursor, "acquisitionTime");
      final int _cursorIndexOfIdDevice = CursorUtil.getColumnIndex(_cursor, "idDevice");
      final int _cursorIndexOfIdSensor = CursorUtil.getColumnIndex(_cursor, "idSensor");
      final int _cursorIndexOfOriginCode = CursorUtil.getColumnIndex(_cursor, "originCode");
      final int _cursorIndexOfDataUploadSource = CursorUtil.getColumnIndex(_cursor, "dataUploadSource");
      final int _cursorIndexOfExtendedMessageType = CursorUtil.getColumnIndex(_cursor, "extendedMessageType");
      // The list gets one element per cursor row. A query with no rows returns an empty list.
      final List<PositionWithUserAccountObjectName> _result = new ArrayList<PositionWithUserAccountObjectName>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PositionWithUserAccountObjectName _item;
        final Position _tmpPosition;
        // Position stays null only when every one of the 25 columns is either absent or NULL. For
        // example, a query selecting only userAccountObjectName yields items with a null position.
        if ((_cursorIndexOfLatitude == -1 || _cursor.isNull(_cursorIndexOfLatitude)) && (_cursorIndexOfLongitude == -1 || _cursor.isNull(_cursorIndexOfLongitude)) && (_cursorIndexOfAltitude == -1 || _cursor.isNull(_cursorIndexOfAltitude)) && (_cursorIndexOfFixType == -1 || _cursor.isNull(_cursorIndexOfFixType)) && (_cursorIndexOfMortalityStatus == -1 || _cursor.isNull(_cursorIndexOfMortalityStatus)) && (_cursorIndexOfMainVoltage == -1 || _cursor.isNull(_cursorIndexOfMainVoltage)) && (_cursorIndexOfBackupVoltage == -1 || _cursor.isNull(_cursorIndexOfBackupVoltage)) && (_cursorIndexOfDop == -1 || _cursor.isNull(_cursorIndexOfDop)) && (_cursorIndexOfTemperature == -1 || _cursor.isNull(_cursorIndexOfTemperature)) && (_cursorIndexOfLightCondition == -1 || _cursor.isNull(_cursorIndexOfLightCondition)) && (_cursorIndexOfUtmEasting == -1 || _cursor.isNull(_cursorIndexOfUtmEasting)) && (_cursorIndexOfUtmNorthing == -1 || _cursor.isNull(_cursorIndexOfUtmNorthing)) && (_cursorIndexOfUtmZone == -1 || _cursor.isNull(_cursorIndexOfUtmZone)) && (_cursorIndexOfUtmLetter == -1 || _cursor.isNull(_cursorIndexOfUtmLetter)) && (_cursorIndexOfIsValid == -1 || _cursor.isNull(_cursorIndexOfIsValid)) && (_cursorIndexOfIdData == -1 || _cursor.isNull(_cursorIndexOfIdData)) && (_cursorIndexOfInsertTs == -1 || _cursor.isNull(_cursorIndexOfInsertTs)) && (_cursorIndexOfRawMessageId == -1 || _cursor.isNull(_cursorIndexOfRawMessageId)) && (_cursorIndexOfScts == -1 || _cursor.isNull(_cursorIndexOfScts)) && (_cursorIndexOfAcquisitionTime == -1 || _cursor.isNull(_cursorIndexOfAcquisitionTime)) && (_cursorIndexOfIdDevice == -1 || _cursor.isNull(_cursorIndexOfIdDevice)) && (_cursorIndexOfIdSensor == -1 || _cursor.isNull(_cursorIndexOfIdSensor)) && (_cursorIndexOfOriginCode == -1 || _cursor.isNull(_cursorIndexOfOriginCode)) && (_cursorIndexOfDataUploadSource == -1 || _cursor.isNull(_cursorIndexOfDataUploadSource)) && (_cursorIndexOfExtendedMessageType == -1 || _cursor.isNull(_cursorIndexOfExtendedMessageType))) {
          _tmpPosition = null;
        } else {
          _tmpPosition= new Position();
          // A missing column leaves the field at whatever default a new Position holds instead of
          // writing null.
          if (_cursorIndexOfLatitude != -1) {
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _tmpPosition.latitude = null;
            } else {
              _tmpPosition.latitude = _cursor.getFloat(_cursorIndexOfLatitude);
            }
          }
          if (_cursorIndexOfLongitude != -1) {
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _tmpPosition.longitude = null;
            } else {
              _tmpPosition.longitude = _cursor.getFloat(_cursorIndexOfLongitude);
            }
          }
          if (_cursorIndexOfAltitude != -1) {
            if (_cursor.isNull(_cursorIndexOfAltitude)) {
              _tmpPosition.altitude = null;
            } else {
              _tmpPosition.altitude = _cursor.getShort(_cursorIndexOfAltitude);
            }
          }
          if (_cursorIndexOfFixType != -1) {
            if (_cursor.isNull(_cursorIndexOfFixType)) {
              _tmpPosition.fixType = null;
            } else {
              _tmpPosition.fixType = __PositionFixType_stringToEnum(_cursor.getString(_cursorIndexOfFixType));
            }
          }
          if (_cursorIndexOfMortalityStatus != -1) {
            if (_cursor.isNull(_cursorIndexOfMortalityStatus)) {
              _tmpPosition.mortalityStatus = null;
            } else {
              _tmpPosition.mortalityStatus = __PositionMortalityStatus_stringToEnum(_cursor.getString(_cursorIndexOfMortalityStatus));
            }
          }
          if (_cursorIndexOfMainVoltage != -1) {
            if (_cursor.isNull(_cursorIndexOfMainVoltage)) {
              _tmpPosition.mainVoltage = null;
            } else {
              _tmpPosition.mainVoltage = _cursor.getFloat(_cursorIndexOfMainVoltage);
            }
          }
          if (_cursorIndexOfBackupVoltage != -1) {
            if (_cursor.isNull(_cursorIndexOfBackupVoltage)) {
              _tmpPosition.backupVoltage = null;
            } else {
              _tmpPosition.backupVoltage = _cursor.getFloat(_cursorIndexOfBackupVoltage);
            }
          }
          if (_cursorIndexOfDop != -1) {
            if (_cursor.isNull(_cursorIndexOfDop)) {
              _tmpPosition.dop = null;
            } else {
              _tmpPosition.dop = _cursor.getFloat(_cursorIndexOfDop);
            }
          }
          if (_cursorIndexOfTemperature != -1) {
            if (_cursor.isNull(_cursorIndexOfTemperature)) {
              _tmpPosition.temperature = null;
            } else {
              _tmpPosition.temperature = _cursor.getFloat(_cursorIndexOfTemperature);
            }
          }
          if (_cursorIndexOfLightCondition != -1) {
            if (_cursor.isNull(_cursorIndexOfLightCondition)) {
              _tmpPosition.lightCondition = null;
            } else {
              _tmpPosition.lightCondition = __LightCondition_stringToEnum(_cursor.getString(_cursorIndexOfLightCondition));
            }
          }
          if (_cursorIndexOfUtmEasting != -1) {
            if (_cursor.isNull(_cursorIndexOfUtmEasting)) {
              _tmpPosition.utmEasting = null;
            } else {
              _tmpPosition.utmEasting = _cursor.getInt(_cursorIndexOfUtmEasting);
            }
          }
          if (_cursorIndexOfUtmNorthing != -1) {
            if (_cursor.isNull(_cursorIndexOfUtmNorthing)) {
              _tmpPosition.utmNorthing = null;
            } else {
              _tmpPosition.utmNorthing = _cursor.getInt(_cursorIndexOfUtmNorthing);
            }
          }
          if (_cursorIndexOfUtmZone != -1) {
            if (_cursor.isNull(_cursorIndexOfUtmZone)) {
              _tmpPosition.utmZone = null;
            } else {
              _tmpPosition.utmZone = (byte) _cursor.getShort(_cursorIndexOfUtmZone);
            }
          }
          if (_cursorIndexOfUtmLetter != -1) {
            if (_cursor.isNull(_cursorIndexOfUtmLetter)) {
              _tmpPosition.utmLetter = null;
            } else {
              _tmpPosition.utmLetter = (char) _cursor.getInt(_cursorIndexOfUtmLetter);
            }
          }
          if (_cursorIndexOfIsValid != -1) {
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsValid)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsValid);
            }
            _tmpPosition.isValid = _tmp == null ? null : _tmp != 0;
          }
          if (_cursorIndexOfIdData != -1) {
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIdData)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfIdData);
            }
            _tmpPosition.setIdData(_tmp_1);
          }
          if (_cursorIndexOfInsertTs != -1) {
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfInsertTs)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfInsertTs);
            }
            _tmpPosition.setInsertTs(Converters.timestampToInstant(_tmp_2));
          }
          if (_cursorIndexOfRawMessageId != -1) {
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfRawMessageId)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfRawMessageId);
            }
            _tmpPosition.setRawMessageId(_tmp_3);
          }
          if (_cursorIndexOfScts != -1) {
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfScts)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfScts);
            }
            _tmpPosition.setScts(Converters.timestampToInstant(_tmp_4));
          }
          if (_cursorIndexOfAcquisitionTime != -1) {
            final Long _tmp_5;
            if (_cursor.isNull(_cursorIndexOfAcquisitionTime)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getLong(_cursorIndexOfAcquisitionTime);
            }
            _tmpPosition.setAcquisitionTime(Converters.timestampToInstant(_tmp_5));
          }
          if (_cursorIndexOfIdDevice != -1) {
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfIdDevice)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfIdDevice);
            }
            _tmpPosition.setIdDevice(_tmp_6);
          }
          if (_cursorIndexOfIdSensor != -1) {
            final Integer _tmp_7;
            if (_cursor.isNull(_cursorIndexOfIdSensor)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfIdSensor);
            }
            _tmpPosition.setIdSensor(_tmp_7);
          }
          if (_cursorIndexOfOriginCode != -1) {
            final OriginCode _tmp_8;
            if (_cursor.isNull(_cursorIndexOfOriginCode)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = __OriginCode_stringToEnum(_cursor.getString(_cursorIndexOfOriginCode));
            }
            _tmpPosition.setOriginCode(_tmp_8);
          }
          if (_cursorIndexOfDataUploadSource != -1) {
            final DataUploadSource _tmp_9;
            if (_cursor.isNull(_cursorIndexOfDataUploadSource)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = __DataUploadSource_stringToEnum(_cursor.getString(_cursorIndexOfDataUploadSource));
            }
            _tmpPosition.setDataUploadSource(_tmp_9);
          }
          if (_cursorIndexOfExtendedMessageType != -1) {
            final ExtendedMessageType _tmp_10;
            if (_cursor.isNull(_cursorIndexOfExtendedMessageType)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = __ExtendedMessageType_stringToEnum(_cursor.getString(_cursorIndexOfExtendedMessageType));
            }
            _tmpPosition.setExtendedMessageType(_tmp_10);
          }
        }
        _item = new PositionWithUserAccountObjectName();
        if (_cursorIndexOfUserAccountObjectId != -1) {
          if (_cursor.isNull(_cursorIndexOfUserAccountObjectId)) {
            _item.userAccountObjectId = null;
          } else {
            _item.userAccountObjectId = _cursor.getLong(_cursorIndexOfUserAccountObjectId);
          }
        }
        if (_cursorIndexOfUserAccountObjectName != -1) {
          if (_cursor.isNull(_cursorIndexOfUserAccountObjectName)) {
            _item.userAccountObjectName = null;
          } else {
            _item.userAccountObjectName = _cursor.getString(_cursorIndexOfUserAccountObjectName);
          }
        }
        // Read with getInt, so a NULL in this column comes back as 0 and sets the flag to false.
        if (_cursorIndexOfUserAccountObjectIsDevice != -1) {
          _item.userAccountObjectIsDevice = _cursor.getInt(_cursorIndexOfUserAccountObjectIsDevice) != 0;
        }
        if (_cursorIndexOfUserAccountObjectColorRGBCode != -1) {
          if (_cursor.isNull(_cursorIndexOfUserAccountObjectColorRGBCode)) {
            _item.userAccountObjectColorRGBCode = null;
          } else {
            _item.userAccountObjectColorRGBCode = _cursor.getString(_cursorIndexOfUserAccountObjectColorRGBCode);
          }
        }
        _item.position = _tmpPosition;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Returns the first column of the first row of a caller-built query as an int, or 0 when the
  // query returns no rows. It blocks the calling thread.
  @Override
  public int getCount(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final int _result;
      // Only column 0 of the first row is read, so a query returning several rows or columns still
      // yields a single number.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Runs a caller-built query synchronously and wraps each row's idData in a Temp_Id. The list
  // keeps the cursor's row order.
  @Override
  public List<Temp_Id> getLastEventsIdsFromOneCollar(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final List<Temp_Id> _result = new ArrayList<Temp_Id>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Temp_Id _item;
        // The helper looks up the column by name on every row, so the query only needs to return
        // an idData column.
        _item = __entityCursorConverter_comBrasaraInventaDatabaseEntitiesTempId(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // LiveData mapping of a caller-built query into map markers with lightweight positions. The
  // caller owns the query object, so no finalize step releases it here.
  @Override
  protected LiveData<List<PositionWithUserAccountInformation>> getMapDataForLastEvents(
      final SupportSQLiteQuery query) {
    // Invalidation is tracked only for Temp_Id and Position. Changes to any other table the query
    // reads do not refresh this LiveData.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Temp_Id","Position"}, false, new Callable<List<PositionWithUserAccountInformation>>() {
      @Override
      public List<PositionWithUserAccountInformation> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
          final int _cursorIndexOfUserAccountObjectId = CursorUtil.getColumnIndex(_cursor, "userAccountObjectId");
          final int _cursorIndexOfUserAccountObjectName = CursorUtil.getColumnIndex(_cursor, "userAccountObjectName");
          // The field userAccountObjectIsCollar is filled from a column named
          // userAccountObjectIsDevice, so queries must use that alias.
          final int _cursorIndexOfUserAccountObjectIsCollar = CursorUtil.getColumnIndex(_cursor, "userAccountObjectIsDevice");
          final int _cursorIndexOfUserAccountObjectColorRGBCode = CursorUtil.getColumnIndex(_cursor, "userAccountObjectColorRGBCode");
          final int _cursorIndexOfAcquisitionTime = CursorUtil.getColumnIndex(_cursor, "acquisitionTime");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndex(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndex(_cursor, "longitude");
          final int _cursorIndexOfAltitude = CursorUtil.getColumnIndex(_cursor, "altitude");
          final int _cursorIndexOfLightCondition = CursorUtil.getColumnIndex(_cursor, "lightCondition");
          final int _cursorIndexOfUtmEasting = CursorUtil.getColumnIndex(_cursor, "utmEasting");
          final int _cursorIndexOfUtmNorthing = CursorUtil.getColumnIndex(_cursor, "utmNorthing");
          final int _cursorIndexOfUtmZone = CursorUtil.getColumnIndex(_cursor, "utmZone");
          final int _cursorIndexOfUtmLetter = CursorUtil.getColumnIndex(_cursor, "utmLetter");
          final List<PositionWithUserAccountInformation> _result = new ArrayList<PositionWithUserAccountInformation>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PositionWithUserAccountInformation _item;
            final LowMemoryPosition _tmpPosition;
            // A position is built when at least one present column holds a value. An absent
            // column, with index -1, counts the same as NULL, so a query with no position columns
            // gives every item a null position.
            if (!((_cursorIndexOfAcquisitionTime != -1 && !_cursor.isNull(_cursorIndexOfAcquisitionTime)) || (_cursorIndexOfLatitude != -1 && !_cursor.isNull(_cursorIndexOfLatitude)) || (_cursorIndexOfLongitude != -1 && !_cursor.isNull(_cursorIndexOfLongitude)) || (_cursorIndexOfAltitude != -1 && !_cursor.isNull(_cursorIndexOfAltitude)) || (_cursorIndexOfLightCondition != -1 && !_cursor.isNull(_cursorIndexOfLightCondition)) || (_cursorIndexOfUtmEasting != -1 && !_cursor.isNull(_cursorIndexOfUtmEasting)) || (_cursorIndexOfUtmNorthing != -1 && !_cursor.isNull(_cursorIndexOfUtmNorthing)) || (_cursorIndexOfUtmZone != -1 && !_cursor.isNull(_cursorIndexOfUtmZone)) || (_cursorIndexOfUtmLetter != -1 && !_cursor.isNull(_cursorIndexOfUtmLetter)))) {
              _tmpPosition = null;
            } else {
              _tmpPosition= new LowMemoryPosition();
              if (_cursorIndexOfAcquisitionTime != -1) {
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfAcquisitionTime)) {
                  _tmp = null;
                } else {
                  _tmp = _cursor.getLong(_cursorIndexOfAcquisitionTime);
                }
                _tmpPosition.acquisitionTime = Converters.timestampToInstant(_tmp);
              }
              if (_cursorIndexOfLatitude != -1) {
                if (_cursor.isNull(_cursorIndexOfLatitude)) {
                  _tmpPosition.latitude = null;
                } else {
                  _tmpPosition.latitude = _cursor.getFloat(_cursorIndexOfLatitude);
                }
              }
              if (_cursorIndexOfLongitude != -1) {
                if (_cursor.isNull(_cursorIndexOfLongitude)) {
                  _tmpPosition.longitude = null;
                } else {
                  _tmpPosition.longitude = _cursor.getFloat(_cursorIndexOfLongitude);
                }
              }
              if (_cursorIndexOfAltitude != -1) {
                if (_cursor.isNull(_cursorIndexOfAltitude)) {
                  _tmpPosition.altitude = null;
                } else {
                  _tmpPosition.altitude = _cursor.getShort(_cursorIndexOfAltitude);
                }
              }
              if (_cursorIndexOfLightCondition != -1) {
                if (_cursor.isNull(_cursorIndexOfLightCondition)) {
                  _tmpPosition.lightCondition = null;
                } else {
                  _tmpPosition.lightCondition = __LightCondition_stringToEnum(_cursor.getString(_cursorIndexOfLightCondition));
                }
              }
              if (_cursorIndexOfUtmEasting != -1) {
                if (_cursor.isNull(_cursorIndexOfUtmEasting)) {
                  _tmpPosition.utmEasting = null;
                } else {
                  _tmpPosition.utmEasting = _cursor.getInt(_cursorIndexOfUtmEasting);
                }
              }
              if (_cursorIndexOfUtmNorthing != -1) {
                if (_cursor.isNull(_cursorIndexOfUtmNorthing)) {
                  _tmpPosition.utmNorthing = null;
                } else {
                  _tmpPosition.utmNorthing = _cursor.getInt(_cursorIndexOfUtmNorthing);
                }
              }
              if (_cursorIndexOfUtmZone != -1) {
                if (_cursor.isNull(_cursorIndexOfUtmZone)) {
                  _tmpPosition.utmZone = null;
                } else {
                  _tmpPosition.utmZone = (byte) _cursor.getShort(_cursorIndexOfUtmZone);
                }
              }
              if (_cursorIndexOfUtmLetter != -1) {
                if (_cursor.isNull(_cursorIndexOfUtmLetter)) {
                  _tmpPosition.utmLetter = null;
                } else {
                  _tmpPosition.utmLetter = (char) _cursor.getInt(_cursorIndexOfUtmLetter);
                }
              }
            }
            _item = new PositionWithUserAccountInformation();
            if (_cursorIndexOfUserAccountObjectId != -1) {
              if (_cursor.isNull(_cursorIndexOfUserAccountObjectId)) {
                _item.userAccountObjectId = null;
              } else {
                _item.userAccountObjectId = _cursor.getLong(_cursorIndexOfUserAccountObjectId);
              }
            }
            if (_cursorIndexOfUserAccountObjectName != -1) {
              if (_cursor.isNull(_cursorIndexOfUserAccountObjectName)) {
                _item.userAccountObjectName = null;
              } else {
                _item.userAccountObjectName = _cursor.getString(_cursorIndexOfUserAccountObjectName);
              }
            }
            if (_cursorIndexOfUserAccountObjectIsCollar != -1) {
              _item.userAccountObjectIsCollar = _cursor.getInt(_cursorIndexOfUserAccountObjectIsCollar) != 0;
            }
            if (_cursorIndexOfUserAccountObjectColorRGBCode != -1) {
              if (_cursor.isNull(_cursorIndexOfUserAccountObjectColorRGBCode)) {
                _item.userAccountObjectColorRGBCode = null;
              } else {
                _item.userAccountObjectColorRGBCode = _cursor.getString(_cursorIndexOfUserAccountObjectColorRGBCode);
              }
            }
            _item.position = _tmpPosition;
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  // Same row mapping as getMapDataForLastEvents for a caller-built query. Only Position is
  // watched, so it refreshes on fix changes alone.
  @Override
  protected LiveData<List<PositionWithUserAccountInformation>> getMapData(
      final SupportSQLiteQuery query) {
    // Only writes to Position trigger a re-query. Edits to joined tables appear only after the
    // next Position change.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Position"}, false, new Callable<List<PositionWithUserAccountInformation>>() {
      @Override
      public List<PositionWithUserAccountInformation> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
          final int _cursorIndexOfUserAccountObjectId = CursorUtil.getColumnIndex(_cursor, "userAccountObjectId");
          final int _cursorIndexOfUserAccountObjectName = CursorUtil.getColumnIndex(_cursor, "userAccountObjectName");
          final int _cursorIndexOfUserAccountObjectIsCollar = CursorUtil.getColumnIndex(_cursor, "userAccountObjectIsDevice");
          final int _cursorIndexOfUserAccountObjectColorRGBCode = CursorUtil.getColumnIndex(_cursor, "userAccountObjectColorRGBCode");
          final int _cursorIndexOfAcquisitionTime = CursorUtil.getColumnIndex(_cursor, "acquisitionTime");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndex(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndex(_cursor, "longitude");
          final int _cursorIndexOfAltitude = CursorUtil.getColumnIndex(_cursor, "altitude");
          final int _cursorIndexOfLightCondition = CursorUtil.getColumnIndex(_cursor, "lightCondition");
          final int _cursorIndexOfUtmEasting = CursorUtil.getColumnIndex(_cursor, "utmEasting");
          final int _cursorIndexOfUtmNorthing = CursorUtil.getColumnIndex(_cursor, "utmNorthing");
          final int _cursorIndexOfUtmZone = CursorUtil.getColumnIndex(_cursor, "utmZone");
          final int _cursorIndexOfUtmLetter = CursorUtil.getColumnIndex(_cursor, "utmLetter");
          final List<PositionWithUserAccountInformation> _result = new ArrayList<PositionWithUserAccountInformation>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PositionWithUserAccountInformation _item;
            final LowMemoryPosition _tmpPosition;
            if (!((_cursorIndexOfAcquisitionTime != -1 && !_cursor.isNull(_cursorIndexOfAcquisitionTime)) || (_cursorIndexOfLatitude != -1 && !_cursor.isNull(_cursorIndexOfLatitude)) || (_cursorIndexOfLongitude != -1 && !_cursor.isNull(_cursorIndexOfLongitude)) || (_cursorIndexOfAltitude != -1 && !_cursor.isNull(_cursorIndexOfAltitude)) || (_cursorIndexOfLightCondition != -1 && !_cursor.isNull(_cursorIndexOfLightCondition)) || (_cursorIndexOfUtmEasting != -1 && !_cursor.isNull(_cursorIndexOfUtmEasting)) || (_cursorIndexOfUtmNorthing != -1 && !_cursor.isNull(_cursorIndexOfUtmNorthing)) || (_cursorIndexOfUtmZone != -1 && !_cursor.isNull(_cursorIndexOfUtmZone)) || (_cursorIndexOfUtmLetter != -1 && !_cursor.isNull(_cursorIndexOfUtmLetter)))) {
              _tmpPosition = null;
            } else {
              _tmpPosition= new LowMemoryPosition();
              if (_cursorIndexOfAcquisitionTime != -1) {
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfAcquisitionTime)) {
                  _tmp = null;
                } else {
                  _tmp = _cursor.getLong(_cursorIndexOfAcquisitionTime);
                }
                _tmpPosition.acquisitionTime = Converters.timestampToInstant(_tmp);
              }
              if (_cursorIndexOfLatitude != -1) {
                if (_cursor.isNull(_cursorIndexOfLatitude)) {
                  _tmpPosition.latitude = null;
                } else {
                  _tmpPosition.latitude = _cursor.getFloat(_cursorIndexOfLatitude);
                }
              }
              if (_cursorIndexOfLongitude != -1) {
                if (_cursor.isNull(_cursorIndexOfLongitude)) {
                  _tmpPosition.longitude = null;
                } else {
                  _tmpPosition.longitude = _cursor.getFloat(_cursorIndexOfLongitude);
                }
              }
              if (_cursorIndexOfAltitude != -1) {
                if (_cursor.isNull(_cursorIndexOfAltitude)) {
                  _tmpPosition.altitude = null;
                } else {
                  _tmpPosition.altitude = _cursor.getShort(_cursorIndexOfAltitude);
                }
              }
              if (_cursorIndexOfLightCondition != -1) {
                if (_cursor.isNull(_cursorIndexOfLightCondition)) {
                  _tmpPosition.lightCondition = null;
                } else {
                  _tmpPosition.lightCondition = __LightCondition_stringToEnum(_cursor.getString(_cursorIndexOfLightCondition));
                }
              }
              if (_cursorIndexOfUtmEasting != -1) {
                if (_cursor.isNull(_cursorIndexOfUtmEasting)) {
                  _tmpPosition.utmEasting = null;
                } else {
                  _tmpPosition.utmEasting = _cursor.getInt(_cursorIndexOfUtmEasting);
                }
              }
              if (_cursorIndexOfUtmNorthing != -1) {
                if (_cursor.isNull(_cursorIndexOfUtmNorthing)) {
                  _tmpPosition.utmNorthing = null;
                } else {
                  _tmpPosition.utmNorthing = _cursor.getInt(_cursorIndexOfUtmNorthing);
                }
              }
              if (_cursorIndexOfUtmZone != -1) {
                if (_cursor.isNull(_cursorIndexOfUtmZone)) {
                  _tmpPosition.utmZone = null;
                } else {
                  _tmpPosition.utmZone = (byte) _cursor.getShort(_cursorIndexOfUtmZone);
                }
              }
              if (_cursorIndexOfUtmLetter != -1) {
                if (_cursor.isNull(_cursorIndexOfUtmLetter)) {
                  _tmpPosition.utmLetter = null;
                } else {
                  _tmpPosition.utmLetter = (char) _cursor.getInt(_cursorIndexOfUtmLetter);
                }
              }
            }
            _item = new PositionWithUserAccountInformation();
            if (_cursorIndexOfUserAccountObjectId != -1) {
              if (_cursor.isNull(_cursorIndexOfUserAccountObjectId)) {
                _item.userAccountObjectId = null;
              } else {
                _item.userAccountObjectId = _cursor.getLong(_cursorIndexOfUserAccountObjectId);
              }
            }
            if (_cursorIndexOfUserAccountObjectName != -1) {
              if (_cursor.isNull(_cursorIndexOfUserAccountObjectName)) {
                _item.userAccountObjectName = null;
              } else {
                _item.userAccountObjectName = _cursor.getString(_cursorIndexOfUserAccountObjectName);
              }
            }
            if (_cursorIndexOfUserAccountObjectIsCollar != -1) {
              _item.userAccountObjectIsCollar = _cursor.getInt(_cursorIndexOfUserAccountObjectIsCollar) != 0;
            }
            if (_cursorIndexOfUserAccountObjectColorRGBCode != -1) {
              if (_cursor.isNull(_cursorIndexOfUserAccountObjectColorRGBCode)) {
                _item.userAccountObjectColorRGBCode = null;
              } else {
                _item.userAccountObjectColorRGBCode = _cursor.getString(_cursorIndexOfUserAccountObjectColorRGBCode);
              }
            }
            _item.position = _tmpPosition;
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  // Empty because Converters is called through static methods, so no converter instance has to be
  // supplied to the database.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Maps each fix-type constant to its exact name for storage. Insert calls it only for non-null
  // values, since switching on null throws NullPointerException.
  private String __PositionFixType_enumToString(final PositionFixType value) {
    switch (value) {
      case NO_FIX: {
        return "NO_FIX";
      }
      case ONE_GPS_SAT: {
        return "ONE_GPS_SAT";
      }
      case TWO_GPS_SAT: {
        return "TWO_GPS_SAT";
      }
      case TWO_D_FIX: {
        return "TWO_D_FIX";
      }
      case THREE_D_FIX_NOT_VALIDATED: {
        return "THREE_D_FIX_NOT_VALIDATED";
      }
      case THREE_D_FIX_VALIDATED: {
        return "THREE_D_FIX_VALIDATED";
      }
      // Reached only by a constant that has no case above, for example one added to the enum
      // later. Its exception aborts the insert transaction.
      default: {
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + value);
      }
    }
  }

  // Stores the mortality status as its constant name. The matching stringToEnum helper must list
  // the same eight names for reads to succeed.
  private String __PositionMortalityStatus_enumToString(final PositionMortalityStatus value) {
    switch (value) {
      case NOT_AVAILABLE: {
        return "NOT_AVAILABLE";
      }
      case NOTHING_DETECTED: {
        return "NOTHING_DETECTED";
      }
      case LOW_ACTIVITY_NO_RADIUS: {
        return "LOW_ACTIVITY_NO_RADIUS";
      }
      case LOW_ACTIVITY_INSIDE_RADIUS: {
        return "LOW_ACTIVITY_INSIDE_RADIUS";
      }
      case LOW_ACTIVITY_OUTSIDE_RADIUS: {
        return "LOW_ACTIVITY_OUTSIDE_RADIUS";
      }
      case MORTALITY_NO_RADIUS: {
        return "MORTALITY_NO_RADIUS";
      }
      case MORTALITY_INSIDE_RADIUS: {
        return "MORTALITY_INSIDE_RADIUS";
      }
      case MORTALITY_OUTSIDE_RADIUS: {
        return "MORTALITY_OUTSIDE_RADIUS";
      }
      default: {
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + value);
      }
    }
  }

  // Stores light conditions by name. UNDEFINED and UNKNOWN are separate constants with separate
  // stored texts.
  private String __LightCondition_enumToString(final LightCondition value) {
    switch (value) {
      case UNDEFINED: {
        return "UNDEFINED";
      }
      case BRIGHT: {
        return "BRIGHT";
      }
      case DARK: {
        return "DARK";
      }
      case TWILIGHT: {
        return "TWILIGHT";
      }
      case UNKNOWN: {
        return "UNKNOWN";
      }
      default: {
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + value);
      }
    }
  }

  // Stores the origin code by name. Its eight cases must match the eight cases in
  // __OriginCode_stringToEnum.
  private String __OriginCode_enumToString(final OriginCode value) {
    switch (value) {
      case GLOBALSTAR: {
        return "GLOBALSTAR";
      }
      case IRIDIUM: {
        return "IRIDIUM";
      }
      case GSM_SMS: {
        return "GSM_SMS";
      }
      case GSM_FTP: {
        return "GSM_FTP";
      }
      case TERMINAL: {
        return "TERMINAL";
      }
      case COLLAR: {
        return "COLLAR";
      }
      case NB_IOT: {
        return "NB_IOT";
      }
      case IRIDIUM_EMAIL: {
        return "IRIDIUM_EMAIL";
      }
      default: {
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + value);
      }
    }
  }

  // Stores the upload source by name. Its three cases mirror those in
  // __DataUploadSource_stringToEnum.
  private String __DataUploadSource_enumToString(final DataUploadSource value) {
    switch (value) {
      case PROVIDER: {
        return "PROVIDER";
      }
      case GDX: {
        return "GDX";
      }
      case HTTP_UPLOAD: {
        return "HTTP_UPLOAD";
      }
      default: {
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + value);
      }
    }
  }

  // Stores the extended message type by name, including the constant NULL.
  private String __ExtendedMessageType_enumToString(final ExtendedMessageType value) {
    switch (value) {
      case NO_CONTACT: {
        return "NO_CONTACT";
      }
      case MORTALITY: {
        return "MORTALITY";
      }
      case STATUS: {
        return "STATUS";
      }
      // Produces the text "NULL", not SQL NULL. A column holding this text therefore reads back as
      // the constant rather than as a null field.
      case NULL: {
        return "NULL";
      }
      case EXPELLED: {
        return "EXPELLED";
      }
      default: {
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + value);
      }
    }
  }

  // Reverses the light-condition storage by exact, case-sensitive comparison. "dark" in lowercase
  // would fail.
  private LightCondition __LightCondition_stringToEnum(final String value) {
    switch (value) {
      case "TWILIGHT": {
        return LightCondition.TWILIGHT;
      }
      case "DARK": {
        return LightCondition.DARK;
      }
      case "UNKNOWN": {
        return LightCondition.UNKNOWN;
      }
      case "UNDEFINED": {
        return LightCondition.UNDEFINED;
      }
      case "BRIGHT": {
        return LightCondition.BRIGHT;
      }
      // Stored text matching no constant throws here. The exception propagates out of the query
      // Callable, and a Single errors on it.
      default: {
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
      }
    }
  }

  // Reads a fix type back from its stored name. The case order has no effect, since each string
  // maps to exactly one constant.
  private PositionFixType __PositionFixType_stringToEnum(final String value) {
    switch (value) {
      case "NO_FIX": {
        return PositionFixType.NO_FIX;
      }
      case "THREE_D_FIX_VALIDATED": {
        return PositionFixType.THREE_D_FIX_VALIDATED;
      }
      case "TWO_D_FIX": {
        return PositionFixType.TWO_D_FIX;
      }
      case "ONE_GPS_SAT": {
        return PositionFixType.ONE_GPS_SAT;
      }
      case "THREE_D_FIX_NOT_VALIDATED": {
        return PositionFixType.THREE_D_FIX_NOT_VALIDATED;
      }
      case "TWO_GPS_SAT": {
        return PositionFixType.TWO_GPS_SAT;
      }
      default: {
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
      }
    }
  }

  // Reads a mortality status back from its stored name. Unknown text throws
  // IllegalArgumentException.
  private PositionMortalityStatus __PositionMortalityStatus_stringToEnum(final String value) {
    switch (value) {
      case "LOW_ACTIVITY_OUTSIDE_RADIUS": {
        return PositionMortalityStatus.LOW_ACTIVITY_OUTSIDE_RADIUS;
      }
      case "LOW_ACTIVITY_INSIDE_RADIUS": {
        return PositionMortalityStatus.LOW_ACTIVITY_INSIDE_RADIUS;
      }
      case "MORTALITY_NO_RADIUS": {
        return PositionMortalityStatus.MORTALITY_NO_RADIUS;
      }
      case "LOW_ACTIVITY_NO_RADIUS": {
        return PositionMortalityStatus.LOW_ACTIVITY_NO_RADIUS;
      }
      case "MORTALITY_OUTSIDE_RADIUS": {
        return PositionMortalityStatus.MORTALITY_OUTSIDE_RADIUS;
      }
      case "NOT_AVAILABLE": {
        return PositionMortalityStatus.NOT_AVAILABLE;
      }
      case "MORTALITY_INSIDE_RADIUS": {
        return PositionMortalityStatus.MORTALITY_INSIDE_RADIUS;
      }
      case "NOTHING_DETECTED": {
        return PositionMortalityStatus.NOTHING_DETECTED;
      }
      default: {
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
      }
    }
  }

  // Reads an origin code back from its stored name.
  private OriginCode __OriginCode_stringToEnum(final String value) {
    switch (value) {
      case "NB_IOT": {
        return OriginCode.NB_IOT;
      }
      case "IRIDIUM": {
        return OriginCode.IRIDIUM;
      }
      case "TERMINAL": {
        return OriginCode.TERMINAL;
      }
      case "GLOBALSTAR": {
        return OriginCode.GLOBALSTAR;
      }
      case "IRIDIUM_EMAIL": {
        return OriginCode.IRIDIUM_EMAIL;
      }
      case "GSM_FTP": {
        return OriginCode.GSM_FTP;
      }
      case "GSM_SMS": {
        return OriginCode.GSM_SMS;
      }
      case "COLLAR": {
        return OriginCode.COLLAR;
      }
      default: {
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
      }
    }
  }

  // Reads an upload source back from one of its three stored names.
  private DataUploadSource __DataUploadSource_stringToEnum(final String value) {
    switch (value) {
      case "PROVIDER": {
        return DataUploadSource.PROVIDER;
      }
      case "GDX": {
        return DataUploadSource.GDX;
      }
      case "HTTP_UPLOAD": {
        return DataUploadSource.HTTP_UPLOAD;
      }
      default: {
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
      }
    }
  }

  // Reads an extended message type back from its name. "NULL" returns the constant, while a real
  // SQL NULL never reaches this method, because callers check isNull first.
  private ExtendedMessageType __ExtendedMessageType_stringToEnum(final String value) {
    switch (value) {
      case "STATUS": {
        return ExtendedMessageType.STATUS;
      }
      case "EXPELLED": {
        return ExtendedMessageType.EXPELLED;
      }
      case "NULL": {
        return ExtendedMessageType.NULL;
      }
      case "NO_CONTACT": {
        return ExtendedMessageType.NO_CONTACT;
      }
      case "MORTALITY": {
        return ExtendedMessageType.MORTALITY;
      }
      default: {
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
      }
    }
  }

  // Builds a Temp_Id from the current cursor row, taking only the idData column.
  private Temp_Id __entityCursorConverter_comBrasaraInventaDatabaseEntitiesTempId(final Cursor cursor) {
    final Temp_Id _entity;
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "idData");
    _entity = new Temp_Id();
    // Without an idData column, the entity keeps its default idData instead of failing.
    if (_cursorIndexOfId != -1) {
      if (cursor.isNull(_cursorIndexOfId)) {
        _entity.idData = null;
      } else {
        _entity.idData = cursor.getLong(_cursorIndexOfId);
      }
    }
    return _entity;
  }
}
