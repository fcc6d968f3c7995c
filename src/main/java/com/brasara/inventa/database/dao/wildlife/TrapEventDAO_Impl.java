/*
 * Stores and reads trap events in a Room database. Inserts and deletes return lazy RxJava
 * Completables, and each runs its statement inside a transaction only when subscribed. Reads
 * either publish live counts or map cursor rows from caller-supplied queries into TrapEvent-based
 * result objects. Values cross the storage boundary through Converters: durations and instants
 * become longs. Enums become their constant names through private switch pairs, which must stay in
 * step so that every stored string can be read back. The shared delete statements are acquired
 * before each run and released afterwards, so one prepared statement is reused across calls.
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
import com.brasara.inventa.database.entities.wildlife.TrapEvent;
import com.brasara.inventa.database.queryresult.wildlife.TrapEventWithUserAccountObjectName;

import de.brasara.wildlife.inventa.types.dataevent.DataUploadSource;
import de.brasara.wildlife.inventa.types.dataevent.ExtendedMessageType;
import de.brasara.wildlife.inventa.types.dataevent.OriginCode;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.time.Instant;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TrapEventDAO_Impl extends TrapEventDAO {
  // Database handle that every method uses for transactions, cursor queries and the invalidation
  // tracker behind the live count.
  private final RoomDatabase __db;

  // Built once in the constructor and used only by insert; it binds each TrapEvent into the
  // fourteen-column statement below.
  private final EntityInsertionAdapter<TrapEvent> __insertionAdapterOfTrapEvent;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteOlderThan;

  // Despite its name, this statement keeps only the newest rows per device rather than comparing
  // against a date.
  private final SharedSQLiteStatement __preparedStmtOfDeleteOlderThan_1;

  // Only builds the statement holders here; no SQL runs until one of the methods below is
  // subscribed or called.
  public TrapEventDAO_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTrapEvent = new EntityInsertionAdapter<TrapEvent>(__db) {
      @Override
      protected String createQuery() {
        // OR IGNORE makes a row that breaks a uniqueness constraint be skipped silently, so
        // inserting an event again leaves the stored row unchanged and does not fail the batch.
        // The column order fixes the bind indexes 1 to 14 used below.
        return "INSERT OR IGNORE INTO `TrapEvent` (`sequenceNumber`,`triggered`,`timeSinceTrigger`,`remainingLifetime`,`idData`,`insertTs`,`rawMessageId`,`scts`,`acquisitionTime`,`idDevice`,`idSensor`,`originCode`,`dataUploadSource`,`extendedMessageType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Each nullable property becomes either bindNull or a typed bind at the index matching its
      // position in the column list; reordering columns without renumbering these calls would put
      // values into the wrong fields.
      @Override
      protected void bind(final SupportSQLiteStatement stmt, final TrapEvent value) {
        if (value.getSequenceNumber() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getSequenceNumber());
        }
        // The Boolean is stored as an integer: true binds 1, false binds 0, and null stays SQL
        // NULL rather than defaulting to false.
        final Integer _tmp;
        if (value.getTriggered() == null) {
          _tmp = null;
        } else {
          _tmp = value.getTriggered() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        // The duration goes through Converters.durationToNanos; a null result binds NULL, so an
        // unknown duration stays distinguishable from zero.
        final Long _tmp_1 = Converters.durationToNanos(value.getTimeSinceTrigger());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp_1);
        }
        final Long _tmp_2 = Converters.durationToNanos(value.getRemainingLifetime());
        if (_tmp_2 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_2);
        }
        if (value.getIdData() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getIdData());
        }
        // The three instant columns (insertTs, scts, acquisitionTime) are all stored as the long
        // that Converters.instantToTimestamp returns.
        final Long _tmp_3 = Converters.instantToTimestamp(value.getInsertTs());
        if (_tmp_3 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_3);
        }
        if (value.getRawMessageId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getRawMessageId());
        }
        final Long _tmp_4 = Converters.instantToTimestamp(value.getScts());
        if (_tmp_4 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_4);
        }
        final Long _tmp_5 = Converters.instantToTimestamp(value.getAcquisitionTime());
        if (_tmp_5 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_5);
        }
        if (value.getIdDevice() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getIdDevice());
        }
        if (value.getIdSensor() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getIdSensor());
        }
        // Enums are stored as their constant name via the private switches at the end of the
        // class; a constant missing from a switch throws IllegalArgumentException and aborts the
        // whole insert.
        if (value.getOriginCode() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, __OriginCode_enumToString(value.getOriginCode()));
        }
        if (value.getDataUploadSource() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, __DataUploadSource_enumToString(value.getDataUploadSource()));
        }
        if (value.getExtendedMessageType() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, __ExtendedMessageType_enumToString(value.getExtendedMessageType()));
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM TrapEvent";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteOlderThan = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The comparison is strict, so a row exactly at the cutoff survives; rows whose
        // acquisitionTime is NULL never satisfy it and are never deleted here.
        final String _query = "DELETE FROM TrapEvent WHERE acquisitionTime < ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteOlderThan_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // For each row, the subquery collects the newest LIMIT idData values of the same device
        // and deletes the row if it is not among them. Example: device 7 holds idData 1 to 5 and
        // the limit is 3, so 3, 4 and 5 stay and 1 and 2 go. With LIMIT 0 the subquery is empty
        // and NOT IN an empty set is true, so every row is deleted. Rows with a NULL idDevice
        // match no row in the subquery and are likewise deleted.
        final String _query = "DELETE FROM TrapEvent WHERE idData NOT IN (SELECT t.idData FROM TrapEvent t WHERE t.idDevice = TrapEvent.idDevice ORDER BY t.idData DESC LIMIT ?)";
        return _query;
      }
    };
  }

  // Nothing runs until the Completable is subscribed. The whole list goes in one transaction, so
  // an exception from any element, such as an enum the switch rejects, rolls back all rows of the
  // call.
  @Override
  public Completable insert(final List<TrapEvent> toInsert) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // setTransactionSuccessful must come before endTransaction for a commit; an exception
        // skips it, and endTransaction in the finally then rolls back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfTrapEvent.insert(toInsert);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable deleteAll() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The statement is released in the outer finally, after the transaction has ended, so it
        // goes back to its holder even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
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
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    });
  }

  @Override
  public Completable deleteOlderThan(final Instant date) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOlderThan.acquire();
        // A null date binds NULL, and acquisitionTime < NULL is never true, so
        // deleteOlderThan(null) completes without deleting anything.
        final Long _tmp = Converters.instantToTimestamp(date);
        if (_tmp == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindLong(1, _tmp);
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

  @Override
  public Completable deleteOlderThan(final int amount) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOlderThan_1.acquire();
        // The count is bound before the transaction starts; 0 empties the table, as traced at the
        // statement's SQL above.
        _stmt.bindLong(1, amount);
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
          __preparedStmtOfDeleteOlderThan_1.release(_stmt);
        }
      }
    });
  }

  // The returned LiveData re-runs the count whenever the TrapEvent table is invalidated, so any
  // insert or delete above refreshes observers. The false flag means the query is not wrapped in a
  // transaction.
  @Override
  public LiveData<Long> getCount() {
    final String _sql = "SELECT COUNT(*) FROM TrapEvent";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"TrapEvent"}, false, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          // COUNT(*) yields exactly one non-null row even on an empty table, so an empty table
          // produces 0 rather than the null branches.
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

      // The query object lives as long as the callable, because LiveData may run it many times; it
      // is returned to the pool only when the callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<Boolean> invalidOldTrapEventsExist() {
    // EXISTS returns 0 or 1, so the Single emits true when at least one stored event has no
    // timeSinceTrigger value.
    final String _sql = "SELECT EXISTS(SELECT * FROM TrapEvent WHERE timeSinceTrigger IS NULL)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Boolean _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            if (_tmp == null) {
              _result = null;
            } else {
              _result = _tmp != 0;
            }
          } else {
            _result = null;
          }
          // A Single cannot emit null, so a missing or NULL result is turned into
          // EmptyResultSetException and surfaces as an error to the subscriber.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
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

  // Runs a query the caller builds, synchronously on the calling thread.
  // assertNotSuspendingTransaction rejects a call made while a suspending transaction is active.
  // Each column is looked up by name and gives -1 when absent, so a query may select any subset;
  // fields whose column is missing keep their defaults.
  @Override
  public List<TrapEventWithUserAccountObjectName> getPage(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final int _cursorIndexOfUserAccountObjectId = CursorUtil.getColumnIndex(_cursor, "userAccountObjectId");
      final int _cursorIndexOfUserAccountObjectName = CursorUtil.getColumnIndex(_cursor, "userAccountObjectName");
      final int _cursorIndexOfUserAccountObjectIsDevice = CursorUtil.getColumnIndex(_cursor, "userAccountObjectIsDevice");
      final int _cursorIndexOfUserAccountObjectColorRGBCode = CursorUtil.getColumnIndex(_cursor, "userAccountObjectColorRGBCode");
      final int _cursorIndexOfSequenceNumber = CursorUtil.getColumnIndex(_cursor, "sequenceNumber");
      final int _cursorIndexOfTriggered = CursorUtil.getColumnIndex(_cursor, "triggered");
      final int _cursorIndexOfTimeSinceTrigger = CursorUtil.getColumnIndex(_cursor, "timeSinceTrigger");
      final int _cursorIndexOfRemainingLifetime = CursorUtil.getColumnIndex(_cursor, "remainingLifetime");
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
      // The list is pre-sized to the cursor's row count, since each row adds exactly one item.
      final List<TrapEventWithUserAccountObjectName> _result = new ArrayList<TrapEventWithUserAccountObjectName>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TrapEvent _tmpTrapEvent;
        // The embedded event is null when all of its columns are absent or null
        if ((_cursorIndexOfSequenceNumber == -1 || _cursor.isNull(_cursorIndexOfSequenceNumber)) && (_cursorIndexOfTriggered == -1 || _cursor.isNull(_cursorIndexOfTriggered)) && (_cursorIndexOfTimeSinceTrigger == -1 || _cursor.isNull(_cursorIndexOfTimeSinceTrigger)) && (_cursorIndexOfRemainingLifetime == -1 || _cursor.isNull(_cursorIndexOfRemainingLifetime)) && (_cursorIndexOfIdData == -1 || _cursor.isNull(_cursorIndexOfIdData)) && (_cursorIndexOfInsertTs == -1 || _cursor.isNull(_cursorIndexOfInsertTs)) && (_cursorIndexOfRawMessageId == -1 || _cursor.isNull(_cursorIndexOfRawMessageId)) && (_cursorIndexOfScts == -1 || _cursor.isNull(_cursorIndexOfScts)) && (_cursorIndexOfAcquisitionTime == -1 || _cursor.isNull(_cursorIndexOfAcquisitionTime)) && (_cursorIndexOfIdDevice == -1 || _cursor.isNull(_cursorIndexOfIdDevice)) && (_cursorIndexOfIdSensor == -1 || _cursor.isNull(_cursorIndexOfIdSensor)) && (_cursorIndexOfOriginCode == -1 || _cursor.isNull(_cursorIndexOfOriginCode)) && (_cursorIndexOfDataUploadSource == -1 || _cursor.isNull(_cursorIndexOfDataUploadSource)) && (_cursorIndexOfExtendedMessageType == -1 || _cursor.isNull(_cursorIndexOfExtendedMessageType))) {
          _tmpTrapEvent = null;
        } else {
          // Once any column is present and non-null, a TrapEvent is built and each present column
          // is copied, with NULL kept as null rather than zero.
          _tmpTrapEvent = new TrapEvent();
          if (_cursorIndexOfSequenceNumber != -1) {
            final Integer _tmpSequenceNumber;
            if (_cursor.isNull(_cursorIndexOfSequenceNumber)) {
              _tmpSequenceNumber = null;
            } else {
              _tmpSequenceNumber = _cursor.getInt(_cursorIndexOfSequenceNumber);
            }
            _tmpTrapEvent.setSequenceNumber(_tmpSequenceNumber);
          }
          if (_cursorIndexOfTriggered != -1) {
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfTriggered)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfTriggered);
            }
            // Any nonzero stored integer reads as true, for example 2 gives true, which mirrors
            // the 1/0 written by the insert binder.
            final Boolean _tmpTriggered = _tmp == null ? null : _tmp != 0;
            _tmpTrapEvent.setTriggered(_tmpTriggered);
          }
          if (_cursorIndexOfTimeSinceTrigger != -1) {
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfTimeSinceTrigger)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfTimeSinceTrigger);
            }
            // The stored long is turned back into a Duration by Converters.nanosToDuration, the
            // inverse of the insert conversion.
            _tmpTrapEvent.setTimeSinceTrigger(Converters.nanosToDuration(_tmp_1));
          }
          if (_cursorIndexOfRemainingLifetime != -1) {
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfRemainingLifetime)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfRemainingLifetime);
            }
            _tmpTrapEvent.setRemainingLifetime(Converters.nanosToDuration(_tmp_2));
          }
          if (_cursorIndexOfIdData != -1) {
            final Long _tmpIdData;
            if (_cursor.isNull(_cursorIndexOfIdData)) {
              _tmpIdData = null;
            } else {
              _tmpIdData = _cursor.getLong(_cursorIndexOfIdData);
            }
            _tmpTrapEvent.setIdData(_tmpIdData);
          }
          if (_cursorIndexOfInsertTs != -1) {
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfInsertTs)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfInsertTs);
            }
            _tmpTrapEvent.setInsertTs(Converters.timestampToInstant(_tmp_3));
          }
          if (_cursorIndexOfRawMessageId != -1) {
            final Long _tmpRawMessageId;
            if (_cursor.isNull(_cursorIndexOfRawMessageId)) {
              _tmpRawMessageId = null;
            } else {
              _tmpRawMessageId = _cursor.getLong(_cursorIndexOfRawMessageId);
            }
            _tmpTrapEvent.setRawMessageId(_tmpRawMessageId);
          }
          if (_cursorIndexOfScts != -1) {
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfScts)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfScts);
            }
            _tmpTrapEvent.setScts(Converters.timestampToInstant(_tmp_4));
          }
          if (_cursorIndexOfAcquisitionTime != -1) {
            final Long _tmp_5;
            if (_cursor.isNull(_cursorIndexOfAcquisitionTime)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getLong(_cursorIndexOfAcquisitionTime);
            }
            _tmpTrapEvent.setAcquisitionTime(Converters.timestampToInstant(_tmp_5));
          }
          if (_cursorIndexOfIdDevice != -1) {
            final Integer _tmpIdDevice;
            if (_cursor.isNull(_cursorIndexOfIdDevice)) {
              _tmpIdDevice = null;
            } else {
              _tmpIdDevice = _cursor.getInt(_cursorIndexOfIdDevice);
            }
            _tmpTrapEvent.setIdDevice(_tmpIdDevice);
          }
          if (_cursorIndexOfIdSensor != -1) {
            final Integer _tmpIdSensor;
            if (_cursor.isNull(_cursorIndexOfIdSensor)) {
              _tmpIdSensor = null;
            } else {
              _tmpIdSensor = _cursor.getInt(_cursorIndexOfIdSensor);
            }
            _tmpTrapEvent.setIdSensor(_tmpIdSensor);
          }
          if (_cursorIndexOfOriginCode != -1) {
            final OriginCode _tmpOriginCode;
            if (_cursor.isNull(_cursorIndexOfOriginCode)) {
              _tmpOriginCode = null;
            } else {
              // An unrecognised stored string throws IllegalArgumentException, which abandons the
              // whole page; the cursor is still closed in the finally.
              _tmpOriginCode = __OriginCode_stringToEnum(_cursor.getString(_cursorIndexOfOriginCode));
            }
            _tmpTrapEvent.setOriginCode(_tmpOriginCode);
          }
          if (_cursorIndexOfDataUploadSource != -1) {
            final DataUploadSource _tmpDataUploadSource;
            if (_cursor.isNull(_cursorIndexOfDataUploadSource)) {
              _tmpDataUploadSource = null;
            } else {
              _tmpDataUploadSource = __DataUploadSource_stringToEnum(_cursor.getString(_cursorIndexOfDataUploadSource));
            }
            _tmpTrapEvent.setDataUploadSource(_tmpDataUploadSource);
          }
          if (_cursorIndexOfExtendedMessageType != -1) {
            final ExtendedMessageType _tmpExtendedMessageType;
            if (_cursor.isNull(_cursorIndexOfExtendedMessageType)) {
              _tmpExtendedMessageType = null;
            } else {
              _tmpExtendedMessageType = __ExtendedMessageType_stringToEnum(_cursor.getString(_cursorIndexOfExtendedMessageType));
            }
            _tmpTrapEvent.setExtendedMessageType(_tmpExtendedMessageType);
          }
        }
        final TrapEventWithUserAccountObjectName _item = new TrapEventWithUserAccountObjectName();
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
        // Unlike the neighbouring columns, this one is read with no NULL branch; any nonzero
        // integer sets it to true.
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
        // The event may be null, per the all-null check above, while the account columns are still
        // filled, so callers must handle an item without an event.
        _item.trapEvent = _tmpTrapEvent;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Returns the first column of the first row as an int, or 0 when the query yields no rows; the
  // caller's query must put its count in column 0.
  @Override
  public int getCount(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final int _result;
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

  // Maps every row to a Temp_Id that carries only idData; the caller's query must expose a column
  // named exactly idData, or each item keeps its default id.
  @Override
  public List<Temp_Id> getLastEventsIdsFromOneCollar(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final List<Temp_Id> _result = new ArrayList<Temp_Id>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Temp_Id _item;
        _item = __entityCursorConverter_comBrasaraInventaDatabaseEntitiesTempId(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Returns an empty list because Converters is called here only through static methods, never
  // through an injected instance.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Writes the constant name. This switch and __OriginCode_stringToEnum must list the same
  // constants, otherwise values written here could not be read back. A constant missing from this
  // switch throws IllegalArgumentException.
  private String __OriginCode_enumToString(final OriginCode _value) {
    switch (_value) {
      case GLOBALSTAR: return "GLOBALSTAR";
      case IRIDIUM: return "IRIDIUM";
      case GSM_SMS: return "GSM_SMS";
      case GSM_FTP: return "GSM_FTP";
      case TERMINAL: return "TERMINAL";
      case COLLAR: return "COLLAR";
      case NB_IOT: return "NB_IOT";
      case IRIDIUM_EMAIL: return "IRIDIUM_EMAIL";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // A DataUploadSource constant not listed here throws IllegalArgumentException at insert time.
  private String __DataUploadSource_enumToString(final DataUploadSource _value) {
    switch (_value) {
      case PROVIDER: return "PROVIDER";
      case GDX: return "GDX";
      case HTTP_UPLOAD: return "HTTP_UPLOAD";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  private String __ExtendedMessageType_enumToString(final ExtendedMessageType _value) {
    switch (_value) {
      case NO_CONTACT: return "NO_CONTACT";
      case MORTALITY: return "MORTALITY";
      case STATUS: return "STATUS";
      // NULL here is a real enum constant stored as the text NULL, which is distinct from SQL
      // NULL; the latter reads back as a null field.
      case NULL: return "NULL";
      case EXPELLED: return "EXPELLED";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Matching is exact and case-sensitive, so iridium in lowercase throws. A switch on a null
  // String throws NullPointerException, which is why callers check isNull first.
  private OriginCode __OriginCode_stringToEnum(final String _value) {
    switch (_value) {
      case "GLOBALSTAR": return OriginCode.GLOBALSTAR;
      case "IRIDIUM": return OriginCode.IRIDIUM;
      case "GSM_SMS": return OriginCode.GSM_SMS;
      case "GSM_FTP": return OriginCode.GSM_FTP;
      case "TERMINAL": return OriginCode.TERMINAL;
      case "COLLAR": return OriginCode.COLLAR;
      case "NB_IOT": return OriginCode.NB_IOT;
      case "IRIDIUM_EMAIL": return OriginCode.IRIDIUM_EMAIL;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Text written outside the enumToString counterpart, with any spelling other than the three
  // names listed, fails here when read.
  private DataUploadSource __DataUploadSource_stringToEnum(final String _value) {
    switch (_value) {
      case "PROVIDER": return DataUploadSource.PROVIDER;
      case "GDX": return DataUploadSource.GDX;
      case "HTTP_UPLOAD": return DataUploadSource.HTTP_UPLOAD;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Reading NULL text returns ExtendedMessageType.NULL and never Java null, which keeps the two
  // kinds of absence apart.
  private ExtendedMessageType __ExtendedMessageType_stringToEnum(final String _value) {
    switch (_value) {
      case "NO_CONTACT": return ExtendedMessageType.NO_CONTACT;
      case "MORTALITY": return ExtendedMessageType.MORTALITY;
      case "STATUS": return ExtendedMessageType.STATUS;
      case "NULL": return ExtendedMessageType.NULL;
      case "EXPELLED": return ExtendedMessageType.EXPELLED;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Resolves the idData column index again on every row it converts; an absent column leaves
  // idData at its default instead of throwing.
  private Temp_Id __entityCursorConverter_comBrasaraInventaDatabaseEntitiesTempId(
      final Cursor cursor) {
    final int _cursorIndexOfIdData = CursorUtil.getColumnIndex(cursor, "idData");
    final Temp_Id _entity = new Temp_Id();
    if (_cursorIndexOfIdData != -1) {
      if (cursor.isNull(_cursorIndexOfIdData)) {
        _entity.idData = null;
      } else {
        _entity.idData = cursor.getLong(_cursorIndexOfIdData);
      }
    }
    return _entity;
  }
}
