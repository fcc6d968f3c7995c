/*
 * Stores and reads MortalityImplant rows in a Room database. Writes are wrapped in RxJava
 * Completables that do nothing until subscribed, and each one runs in its own transaction: a batch
 * insert that skips conflicting rows, a delete of all rows, a delete by acquisition time, and a
 * delete that keeps only the newest rows per device. Reads either return a live row count or run a
 * caller-built SupportSQLiteQuery synchronously and map cursor columns by name. Instant fields
 * travel as Long values through Converters, and the three enum types are stored as their constant
 * names by private switch mappers that are used in both directions.
 */
package com.brasara.inventa.database.dao.wildlife;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brasara.inventa.database.Converters;
import com.brasara.inventa.database.entities.Temp_Id;
import com.brasara.inventa.database.entities.wildlife.MortalityImplant;
import com.brasara.inventa.database.queryresult.wildlife.MortalityImplantWithUserAccountObjectName;

import de.brasara.wildlife.inventa.types.dataevent.DataUploadSource;
import de.brasara.wildlife.inventa.types.dataevent.ExtendedMessageType;
import de.brasara.wildlife.inventa.types.dataevent.OriginCode;

import io.reactivex.Completable;

import java.time.Instant;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MortalityImplantDAO_Impl extends MortalityImplantDAO {
  // Shared database handle; every statement, adapter and query in this class is built against it.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by every insert call, so the INSERT statement is
  // prepared only once per adapter.
  private final EntityInsertionAdapter<MortalityImplant> __insertionAdapterOfMortalityImplant;

  // Reusable statement pools; each acquire must be matched by a release, which the delete methods
  // do in an outer finally block.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteOlderThan;

  private final SharedSQLiteStatement __preparedStmtOfDeleteOlderThanByAmount;

  public MortalityImplantDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Bind indexes 1 to 13 follow the column order in the INSERT text, so adding or reordering a
    // column means changing both places together.
    this.__insertionAdapterOfMortalityImplant = new EntityInsertionAdapter<MortalityImplant>(__db) {
      @Override
      protected String createQuery() {
        // OR IGNORE makes SQLite skip a row that breaks a uniqueness or primary-key constraint
        // instead of failing the whole batch.
        return "INSERT OR IGNORE INTO `MortalityImplant` (`heartRate`,`temperature`,`reserved`,`idData`,`insertTs`,`rawMessageId`,`scts`,`acquisitionTime`,`idDevice`,`idSensor`,`originCode`,`dataUploadSource`,`extendedMessageType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, MortalityImplant value) {
        // Every nullable field is checked first because bindLong and bindDouble take primitives; a
        // missing value is stored as SQL NULL.
        if (value.getHeartRate() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getHeartRate());
        }
        if (value.getTemperature() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindDouble(2, value.getTemperature());
        }
        if (value.getReserved() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getReserved());
        }
        if (value.getIdData() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getIdData());
        }
        final Long _tmp;
        // Instant fields become Long values through Converters, and a null result binds NULL. The
        // scts and acquisitionTime fields below are handled the same way.
        _tmp = Converters.instantToTimestamp(value.getInsertTs());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
        if (value.getRawMessageId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getRawMessageId());
        }
        final Long _tmp_1;
        _tmp_1 = Converters.instantToTimestamp(value.getScts());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_1);
        }
        final Long _tmp_2;
        _tmp_2 = Converters.instantToTimestamp(value.getAcquisitionTime());
        if (_tmp_2 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_2);
        }
        if (value.getIdDevice() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getIdDevice());
        }
        if (value.getIdSensor() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getIdSensor());
        }
        if (value.getOriginCode() == null) {
          stmt.bindNull(11);
        } else {
          // Enums are stored by constant name. A constant with no case in the mapper throws
          // IllegalArgumentException, which aborts the batch before setTransactionSuccessful, so
          // the whole insert is rolled back.
          stmt.bindString(11, __OriginCode_enumToString(value.getOriginCode()));
        }
        if (value.getDataUploadSource() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, __DataUploadSource_enumToString(value.getDataUploadSource()));
        }
        if (value.getExtendedMessageType() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, __ExtendedMessageType_enumToString(value.getExtendedMessageType()));
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM MortalityImplant";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteOlderThan = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The comparison is strict, so a row whose acquisitionTime equals the cutoff is kept.
        final String _query = "DELETE FROM MortalityImplant WHERE acquisitionTime < ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteOlderThanByAmount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A correlated subquery that keeps, for each idDevice, the rows with the highest idData,
        // up to the bound limit. For example, if device 7 has idData 1 to 10 and the limit is 3,
        // rows 8, 9 and 10 stay and 1 to 7 are deleted. A limit of 0 makes every subquery empty,
        // so every row with a non-null idData is deleted.
        final String _query = "DELETE FROM MortalityImplant WHERE idData NOT IN (SELECT m.idData FROM MortalityImplant m WHERE m.idDevice = MortalityImplant.idDevice ORDER BY m.idData DESC LIMIT ?)";
        return _query;
      }
    };
  }

  @Override
  public Completable insert(final List<MortalityImplant> toInsert) {
    // fromCallable defers the work until subscription, and it runs again on each subscribe. The
    // caller chooses the thread through its scheduler.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The transaction makes the batch all or nothing. endTransaction in finally commits only
        // if setTransactionSuccessful was reached, and otherwise rolls back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfMortalityImplant.insert(toInsert);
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
        // The statement is acquired before the transaction starts and released in the outer
        // finally, so the pool gets it back even when the delete or the transaction throws.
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
        int _argIndex = 1;
        final Long _tmp;
        // A null date converts to null and binds NULL. A comparison with NULL is never true in
        // SQL, so that call deletes nothing.
        _tmp = Converters.instantToTimestamp(date);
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

  @Override
  public Completable deleteOlderThan(final int amount) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOlderThanByAmount.acquire();
        int _argIndex = 1;
        // The amount is bound as the LIMIT of the per-device subquery, so it counts the rows kept
        // for each device, not the rows deleted.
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

  @Override
  public LiveData<Long> getCount() {
    // The query takes no arguments, so it is acquired with 0 bind slots and re-run unchanged on
    // every refresh.
    final String _sql = "SELECT COUNT(*) FROM MortalityImplant";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData re-runs the callable whenever the MortalityImplant table is invalidated by a
    // write. Passing false means the query does not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"MortalityImplant"}, false, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          // COUNT(*) always returns one row. The null branches only keep the emitted type
          // nullable.
          if(_cursor.moveToFirst()) {
            final Long _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(0);
            }
            _result = _tmp;
          } else {
            _result = null;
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

  @Override
  public List<MortalityImplantWithUserAccountObjectName> getPage(SupportSQLiteQuery query) {
    // Runs synchronously on the calling thread. Room checks here that it is not inside a
    // suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // getColumnIndex returns -1 for a column the caller's query did not select. Every read below
      // is guarded by that check, so a projection with only some of these columns still maps, and
      // the missing fields keep their defaults.
      final int _cursorIndexOfUserAccountObjectId = CursorUtil.getColumnIndex(_cursor, "userAccountObjectId");
      final int _cursorIndexOfUserAccountObjectName = CursorUtil.getColumnIndex(_cursor, "userAccountObjectName");
      final int _cursorIndexOfUserAccountObjectIsDevice = CursorUtil.getColumnIndex(_cursor, "userAccountObjectIsDevice");
      final int _cursorIndexOfUserAccountObjectColorRGBCode = CursorUtil.getColumnIndex(_cursor, "userAccountObjectColorRGBCode");
      final int _cursorIndexOfHeartRate = CursorUtil.getColumnIndex(_cursor, "heartRate");
      final int _cursorIndexOfTemperature = CursorUtil.getColumnIndex(_cursor, "temperature");
      final int _cursorIndexOfReserved = CursorUtil.getColumnIndex(_cursor, "reserved");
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
      // The list is presized from the cursor's row count, because every row produces exactly one
      // item.
      final List<MortalityImplantWithUserAccountObjectName> _result = new ArrayList<MortalityImplantWithUserAccountObjectName>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MortalityImplantWithUserAccountObjectName _item;
        final MortalityImplant _tmpMortalityImplant;
        // The embedded implant is built only if at least one of its thirteen columns is present
        // and non-null. A row where all of them are absent or NULL gets a null mortalityImplant,
        // while the account fields are still filled.
        if (!((_cursorIndexOfHeartRate == -1 || _cursor.isNull(_cursorIndexOfHeartRate)) && (_cursorIndexOfTemperature == -1 || _cursor.isNull(_cursorIndexOfTemperature)) && (_cursorIndexOfReserved == -1 || _cursor.isNull(_cursorIndexOfReserved)) && (_cursorIndexOfIdData == -1 || _cursor.isNull(_cursorIndexOfIdData)) && (_cursorIndexOfInsertTs == -1 || _cursor.isNull(_cursorIndexOfInsertTs)) && (_cursorIndexOfRawMessageId == -1 || _cursor.isNull(_cursorIndexOfRawMessageId)) && (_cursorIndexOfScts == -1 || _cursor.isNull(_cursorIndexOfScts)) && (_cursorIndexOfAcquisitionTime == -1 || _cursor.isNull(_cursorIndexOfAcquisitionTime)) && (_cursorIndexOfIdDevice == -1 || _cursor.isNull(_cursorIndexOfIdDevice)) && (_cursorIndexOfIdSensor == -1 || _cursor.isNull(_cursorIndexOfIdSensor)) && (_cursorIndexOfOriginCode == -1 || _cursor.isNull(_cursorIndexOfOriginCode)) && (_cursorIndexOfDataUploadSource == -1 || _cursor.isNull(_cursorIndexOfDataUploadSource)) && (_cursorIndexOfExtendedMessageType == -1 || _cursor.isNull(_cursorIndexOfExtendedMessageType)))) {
          _tmpMortalityImplant = new MortalityImplant();
          if (_cursorIndexOfHeartRate != -1) {
            // heartRate and reserved are read as short, temperature as float, and idDevice and
            // idSensor as int. Stored values are narrowed to those types.
            _tmpMortalityImplant.setHeartRate(_cursor.isNull(_cursorIndexOfHeartRate) ? null : _cursor.getShort(_cursorIndexOfHeartRate));
          }
          if (_cursorIndexOfTemperature != -1) {
            _tmpMortalityImplant.setTemperature(_cursor.isNull(_cursorIndexOfTemperature) ? null : _cursor.getFloat(_cursorIndexOfTemperature));
          }
          if (_cursorIndexOfReserved != -1) {
            _tmpMortalityImplant.setReserved(_cursor.isNull(_cursorIndexOfReserved) ? null : _cursor.getShort(_cursorIndexOfReserved));
          }
          if (_cursorIndexOfIdData != -1) {
            _tmpMortalityImplant.setIdData(_cursor.isNull(_cursorIndexOfIdData) ? null : _cursor.getLong(_cursorIndexOfIdData));
          }
          if (_cursorIndexOfInsertTs != -1) {
            final Long _tmp;
            _tmp = _cursor.isNull(_cursorIndexOfInsertTs) ? null : _cursor.getLong(_cursorIndexOfInsertTs);
            // The Long is turned back into an Instant through Converters. A NULL column gives a
            // null Long, which is passed on to timestampToInstant.
            _tmpMortalityImplant.setInsertTs(Converters.timestampToInstant(_tmp));
          }
          if (_cursorIndexOfRawMessageId != -1) {
            _tmpMortalityImplant.setRawMessageId(_cursor.isNull(_cursorIndexOfRawMessageId) ? null : _cursor.getLong(_cursorIndexOfRawMessageId));
          }
          if (_cursorIndexOfScts != -1) {
            final Long _tmp_1;
            _tmp_1 = _cursor.isNull(_cursorIndexOfScts) ? null : _cursor.getLong(_cursorIndexOfScts);
            _tmpMortalityImplant.setScts(Converters.timestampToInstant(_tmp_1));
          }
          if (_cursorIndexOfAcquisitionTime != -1) {
            final Long _tmp_2;
            _tmp_2 = _cursor.isNull(_cursorIndexOfAcquisitionTime) ? null : _cursor.getLong(_cursorIndexOfAcquisitionTime);
            _tmpMortalityImplant.setAcquisitionTime(Converters.timestampToInstant(_tmp_2));
          }
          if (_cursorIndexOfIdDevice != -1) {
            _tmpMortalityImplant.setIdDevice(_cursor.isNull(_cursorIndexOfIdDevice) ? null : _cursor.getInt(_cursorIndexOfIdDevice));
          }
          if (_cursorIndexOfIdSensor != -1) {
            _tmpMortalityImplant.setIdSensor(_cursor.isNull(_cursorIndexOfIdSensor) ? null : _cursor.getInt(_cursorIndexOfIdSensor));
          }
          if (_cursorIndexOfOriginCode != -1) {
            final OriginCode _tmp_3;
            if (_cursor.isNull(_cursorIndexOfOriginCode)) {
              _tmp_3 = null;
            } else {
              // A stored name that is not in the mapper throws IllegalArgumentException, which
              // ends the whole page read. The cursor is still closed by the finally block.
              _tmp_3 = __OriginCode_stringToEnum(_cursor.getString(_cursorIndexOfOriginCode));
            }
            _tmpMortalityImplant.setOriginCode(_tmp_3);
          }
          if (_cursorIndexOfDataUploadSource != -1) {
            final DataUploadSource _tmp_4;
            if (_cursor.isNull(_cursorIndexOfDataUploadSource)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = __DataUploadSource_stringToEnum(_cursor.getString(_cursorIndexOfDataUploadSource));
            }
            _tmpMortalityImplant.setDataUploadSource(_tmp_4);
          }
          if (_cursorIndexOfExtendedMessageType != -1) {
            final ExtendedMessageType _tmp_5;
            if (_cursor.isNull(_cursorIndexOfExtendedMessageType)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = __ExtendedMessageType_stringToEnum(_cursor.getString(_cursorIndexOfExtendedMessageType));
            }
            _tmpMortalityImplant.setExtendedMessageType(_tmp_5);
          }
        } else {
          _tmpMortalityImplant = null;
        }
        _item = new MortalityImplantWithUserAccountObjectName();
        if (_cursorIndexOfUserAccountObjectId != -1) {
          final Long _tmp_6;
          if (_cursor.isNull(_cursorIndexOfUserAccountObjectId)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getLong(_cursorIndexOfUserAccountObjectId);
          }
          _item.userAccountObjectId = _tmp_6;
        }
        if (_cursorIndexOfUserAccountObjectName != -1) {
          final String _tmp_7;
          if (_cursor.isNull(_cursorIndexOfUserAccountObjectName)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _cursor.getString(_cursorIndexOfUserAccountObjectName);
          }
          _item.userAccountObjectName = _tmp_7;
        }
        if (_cursorIndexOfUserAccountObjectIsDevice != -1) {
          final boolean _tmp_8;
          // There is no null check here; a NULL column reads as 0 through the cursor and so
          // becomes false.
          _tmp_8 = _cursor.getInt(_cursorIndexOfUserAccountObjectIsDevice) != 0;
          _item.userAccountObjectIsDevice = _tmp_8;
        }
        if (_cursorIndexOfUserAccountObjectColorRGBCode != -1) {
          final String _tmp_9;
          if (_cursor.isNull(_cursorIndexOfUserAccountObjectColorRGBCode)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _cursor.getString(_cursorIndexOfUserAccountObjectColorRGBCode);
          }
          _item.userAccountObjectColorRGBCode = _tmp_9;
        }
        // The implant is attached after the account fields are set, so an item always exists for
        // the row even when the implant is null.
        _item.mortalityImplant = _tmpMortalityImplant;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public int getCount(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public List<Temp_Id> getLastEventsIdsFromOneCollar(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final List<Temp_Id> _result = new ArrayList<Temp_Id>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Temp_Id _item = tempIdFromCursor(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // This DAO needs no extra type converter classes; the enum mapping is done inline by the private
  // methods below.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Turns an OriginCode into the string stored in the table. The stored text is exactly the
  // constant name, and any constant without a case throws IllegalArgumentException.
  private String __OriginCode_enumToString(OriginCode value) {
    switch (value) {
      case GLOBALSTAR: return "GLOBALSTAR";
      case IRIDIUM: return "IRIDIUM";
      case GSM_SMS: return "GSM_SMS";
      case GSM_FTP: return "GSM_FTP";
      case TERMINAL: return "TERMINAL";
      case COLLAR: return "COLLAR";
      case NB_IOT: return "NB_IOT";
      case IRIDIUM_EMAIL: return "IRIDIUM_EMAIL";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + value);
    }
  }

  // Same naming rule for DataUploadSource; it has three mapped constants.
  private String __DataUploadSource_enumToString(DataUploadSource value) {
    switch (value) {
      case PROVIDER: return "PROVIDER";
      case GDX: return "GDX";
      case HTTP_UPLOAD: return "HTTP_UPLOAD";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + value);
    }
  }

  // Same naming rule for ExtendedMessageType. The NULL constant is stored as the four-letter text,
  // which is distinct from an SQL NULL.
  private String __ExtendedMessageType_enumToString(ExtendedMessageType value) {
    switch (value) {
      case NO_CONTACT: return "NO_CONTACT";
      case MORTALITY: return "MORTALITY";
      case STATUS: return "STATUS";
      case NULL: return "NULL";
      case EXPELLED: return "EXPELLED";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + value);
    }
  }

  // Inverse of the OriginCode mapper. Matching is exact and case-sensitive, so any other spelling
  // throws. Callers check for SQL NULL first, because switching on a null String throws
  // NullPointerException.
  private OriginCode __OriginCode_stringToEnum(String value) {
    switch (value) {
      case "GLOBALSTAR": return OriginCode.GLOBALSTAR;
      case "IRIDIUM": return OriginCode.IRIDIUM;
      case "GSM_SMS": return OriginCode.GSM_SMS;
      case "GSM_FTP": return OriginCode.GSM_FTP;
      case "TERMINAL": return OriginCode.TERMINAL;
      case "COLLAR": return OriginCode.COLLAR;
      case "NB_IOT": return OriginCode.NB_IOT;
      case "IRIDIUM_EMAIL": return OriginCode.IRIDIUM_EMAIL;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
    }
  }

  // Inverse of the DataUploadSource mapper, with the same exact-match and throw-on-unknown rule.
  private DataUploadSource __DataUploadSource_stringToEnum(String value) {
    switch (value) {
      case "PROVIDER": return DataUploadSource.PROVIDER;
      case "GDX": return DataUploadSource.GDX;
      case "HTTP_UPLOAD": return DataUploadSource.HTTP_UPLOAD;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
    }
  }

  // Inverse of the ExtendedMessageType mapper. Only the text NULL gives ExtendedMessageType.NULL,
  // while an SQL NULL is turned into a null field before this is called.
  private ExtendedMessageType __ExtendedMessageType_stringToEnum(String value) {
    switch (value) {
      case "NO_CONTACT": return ExtendedMessageType.NO_CONTACT;
      case "MORTALITY": return ExtendedMessageType.MORTALITY;
      case "STATUS": return ExtendedMessageType.STATUS;
      case "NULL": return ExtendedMessageType.NULL;
      case "EXPELLED": return ExtendedMessageType.EXPELLED;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
    }
  }

  // Looks up the idData column again for each row, because it is handed only the cursor. If the
  // column is absent, the Temp_Id keeps its default idData.
  private Temp_Id tempIdFromCursor(Cursor _cursor) {
    final Temp_Id _entity = new Temp_Id();
    final int _cursorIndexOfIdData = CursorUtil.getColumnIndex(_cursor, "idData");
    if (_cursorIndexOfIdData != -1) {
      _entity.idData = _cursor.isNull(_cursorIndexOfIdData) ? null : _cursor.getLong(_cursorIndexOfIdData);
    }
    return _entity;
  }
}
