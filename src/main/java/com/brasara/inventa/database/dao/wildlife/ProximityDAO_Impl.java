/*
 * Implements the Proximity data-access operations on a Room database: batch inserts that skip
 * conflicting rows, a full delete, a time-based delete and a per-device trim, a live row count,
 * and raw-query reads. Each write is wrapped in an RxJava Completable, so nothing touches the
 * database until the Completable is subscribed, and then it runs in its own transaction on the
 * subscribing thread. The delete statements are held as shared statements that each call borrows
 * with acquire and returns with release. Instants are stored as longs through Converters, enums as
 * their constant names through paired switch helpers, and read results are rebuilt from cursor
 * columns looked up by name.
 */
package com.brasara.inventa.database.dao.wildlife;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.brasara.inventa.database.entities.wildlife.Proximity;
import com.brasara.inventa.database.queryresult.wildlife.ProximityWithUserAccountObjectName;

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
public final class ProximityDAO_Impl extends ProximityDAO {
  // Database handle used by every operation here; it also supplies the transactions and the
  // invalidation tracker behind the live count.
  private final RoomDatabase __db;

  // Binds one Proximity per row into the INSERT below; used only by insert.
  private final EntityInsertionAdapter<Proximity> __insertionAdapterOfProximity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteOlderThan;

  private final SharedSQLiteStatement __preparedStmtOfDeleteOlderThan_1;

  public ProximityDAO_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProximity = new EntityInsertionAdapter<Proximity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR IGNORE makes a row that breaks a uniqueness or key constraint be skipped silently
        // instead of failing the batch, so a duplicate row is dropped without error.
        return "INSERT OR IGNORE INTO `Proximity` (`rssi`,`alive`,`idData`,`insertTs`,`rawMessageId`,`scts`,`acquisitionTime`,`idDevice`,`idSensor`,`originCode`,`dataUploadSource`,`extendedMessageType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final Proximity value) {
        // Bind indices 1 to 12 must follow the column order of the INSERT text above; reordering
        // either side shifts values into the wrong columns. Each null field binds SQL NULL.
        if (value.getRssi() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getRssi());
        }
        // The Boolean is stored as an integer: true binds 1, false binds 0, null binds NULL;
        // getPage reverses this with any nonzero value read back as true.
        final Integer _tmp = value.getAlive() == null ? null : (value.getAlive() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        if (value.getIdData() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getIdData());
        }
        // Instants become longs through Converters; a null result from the converter binds NULL,
        // so a missing time is stored as NULL.
        final Long _tmp_1 = Converters.instantToTimestamp(value.getInsertTs());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_1);
        }
        if (value.getRawMessageId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getRawMessageId());
        }
        final Long _tmp_2 = Converters.instantToTimestamp(value.getScts());
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_2);
        }
        final Long _tmp_3 = Converters.instantToTimestamp(value.getAcquisitionTime());
        if (_tmp_3 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_3);
        }
        if (value.getIdDevice() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getIdDevice());
        }
        if (value.getIdSensor() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getIdSensor());
        }
        if (value.getOriginCode() == null) {
          stmt.bindNull(10);
        } else {
          // Enums are stored by constant name, e.g. OriginCode.NB_IOT is written as "NB_IOT"; a
          // constant with no case in the helper throws and aborts the whole insert batch.
          stmt.bindString(10, __OriginCode_enumToString(value.getOriginCode()));
        }
        if (value.getDataUploadSource() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, __DataUploadSource_enumToString(value.getDataUploadSource()));
        }
        if (value.getExtendedMessageType() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, __ExtendedMessageType_enumToString(value.getExtendedMessageType()));
        }
      }
    };
    // SQL for deleteAll; removes every Proximity row.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM Proximity";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteOlderThan = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Rows whose acquisitionTime is NULL are never removed, since a comparison with NULL is
        // not true; if the bound date is NULL, nothing is removed at all.
        final String _query = "DELETE FROM Proximity WHERE acquisitionTime < ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteOlderThan_1 = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Correlated subquery: for each row it takes the ids of the same device, newest first by
        // idData, and keeps the first N; the row is deleted if its id is not among them. Example:
        // device 7 with idData 1 to 5 and N = 3 keeps 3, 4, 5 and deletes 1 and 2. A row with NULL
        // idDevice matches no subquery row and is deleted, and N = 0 deletes every row.
        final String _query = "DELETE FROM Proximity WHERE idData NOT IN (SELECT p.idData FROM Proximity p WHERE p.idDevice = Proximity.idDevice ORDER BY p.idData DESC LIMIT ?)";
        return _query;
      }
    };
  }

  @Override
  public Completable insert(final List<Proximity> toInsert) {
    // fromCallable defers the work until subscription, so building the Completable alone writes
    // nothing.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      @Nullable
      public Void call() throws Exception {
        // The whole list goes in one transaction: if binding or inserting throws,
        // setTransactionSuccessful is never reached and endTransaction rolls back every row of the
        // batch.
        __db.beginTransaction();
        try {
          __insertionAdapterOfProximity.insert(toInsert);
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
      @Nullable
      public Void call() throws Exception {
        // The shared statement is borrowed here and returned in the outer finally, so it goes back
        // even when the delete or the transaction throws.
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
      @Nullable
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOlderThan.acquire();
        int _argIndex = 1;
        // The date is bound before the try, so a failure in the converter escapes before the
        // transaction begins.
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

  @Override
  public Completable deleteOlderThan(final int amount) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      @Nullable
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOlderThan_1.acquire();
        int _argIndex = 1;
        // The per-device keep count fills the LIMIT placeholder of the trim statement.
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
          __preparedStmtOfDeleteOlderThan_1.release(_stmt);
        }
      }
    });
  }

  @Override
  public LiveData<Long> getCount() {
    final String _sql = "SELECT COUNT(*) FROM Proximity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The returned LiveData reruns the count whenever the Proximity table is invalidated by a
    // write; false means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Proximity"}, false, new Callable<Long>() {
      @Override
      @Nullable
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          // COUNT(*) yields one row, so the null branches only cover a cursor with no row or a
          // NULL value.
          if (_cursor.moveToFirst()) {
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

      // The pooled query is released only when this callable is garbage collected, so the same
      // statement serves every rerun for as long as the LiveData is in use.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<ProximityWithUserAccountObjectName> getPage(final SupportSQLiteQuery query) {
    // Room check that this blocking read is not issued from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // Columns are found by name, so the caller's raw query may select any subset; an index of -1
      // means the column is absent and the matching field is left at its default.
      final int _cursorIndexOfUserAccountObjectId = CursorUtil.getColumnIndex(_cursor, "userAccountObjectId");
      final int _cursorIndexOfUserAccountObjectName = CursorUtil.getColumnIndex(_cursor, "userAccountObjectName");
      final int _cursorIndexOfUserAccountObjectIsDevice = CursorUtil.getColumnIndex(_cursor, "userAccountObjectIsDevice");
      final int _cursorIndexOfUserAccountObjectColorRGBCode = CursorUtil.getColumnIndex(_cursor, "userAccountObjectColorRGBCode");
      final int _cursorIndexOfRssi = CursorUtil.getColumnIndex(_cursor, "rssi");
      final int _cursorIndexOfAlive = CursorUtil.getColumnIndex(_cursor, "alive");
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
      final List<ProximityWithUserAccountObjectName> _result = new ArrayList<ProximityWithUserAccountObjectName>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ProximityWithUserAccountObjectName _item;
        final Proximity _tmpProximity;
        final boolean _tmpNullRow;
        // Proximity is set to null only when every one of its twelve columns is absent or NULL,
        // e.g. a row carrying only user-account columns; one non-null Proximity column is enough
        // to build the object.
        _tmpNullRow = (_cursorIndexOfRssi == -1 || _cursor.isNull(_cursorIndexOfRssi))
                        && (_cursorIndexOfAlive == -1 || _cursor.isNull(_cursorIndexOfAlive))
                        && (_cursorIndexOfIdData == -1 || _cursor.isNull(_cursorIndexOfIdData))
                        && (_cursorIndexOfInsertTs == -1 || _cursor.isNull(_cursorIndexOfInsertTs))
                        && (_cursorIndexOfRawMessageId == -1 || _cursor.isNull(_cursorIndexOfRawMessageId))
                        && (_cursorIndexOfScts == -1 || _cursor.isNull(_cursorIndexOfScts))
                        && (_cursorIndexOfAcquisitionTime == -1 || _cursor.isNull(_cursorIndexOfAcquisitionTime))
                        && (_cursorIndexOfIdDevice == -1 || _cursor.isNull(_cursorIndexOfIdDevice))
                        && (_cursorIndexOfIdSensor == -1 || _cursor.isNull(_cursorIndexOfIdSensor))
                        && (_cursorIndexOfOriginCode == -1 || _cursor.isNull(_cursorIndexOfOriginCode))
                        && (_cursorIndexOfDataUploadSource == -1 || _cursor.isNull(_cursorIndexOfDataUploadSource))
                        && (_cursorIndexOfExtendedMessageType == -1 || _cursor.isNull(_cursorIndexOfExtendedMessageType));
        if (_tmpNullRow) {
          _tmpProximity = null;
        } else {
          _tmpProximity = new Proximity();
          if (_cursorIndexOfRssi != -1) {
            // rssi is read as a short, so a stored value outside the short range is narrowed on
            // the way back.
            _tmpProximity.setRssi(_cursor.isNull(_cursorIndexOfRssi) ? null : _cursor.getShort(_cursorIndexOfRssi));
          }
          if (_cursorIndexOfAlive != -1) {
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfAlive)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfAlive);
            }
            _tmpProximity.setAlive(_tmp == null ? null : _tmp != 0);
          }
          if (_cursorIndexOfIdData != -1) {
            _tmpProximity.setIdData(_cursor.isNull(_cursorIndexOfIdData) ? null : _cursor.getLong(_cursorIndexOfIdData));
          }
          if (_cursorIndexOfInsertTs != -1) {
            _tmpProximity.setInsertTs(Converters.timestampToInstant(_cursor.isNull(_cursorIndexOfInsertTs) ? null : _cursor.getLong(_cursorIndexOfInsertTs)));
          }
          if (_cursorIndexOfRawMessageId != -1) {
            _tmpProximity.setRawMessageId(_cursor.isNull(_cursorIndexOfRawMessageId) ? null : _cursor.getLong(_cursorIndexOfRawMessageId));
          }
          if (_cursorIndexOfScts != -1) {
            _tmpProximity.setScts(Converters.timestampToInstant(_cursor.isNull(_cursorIndexOfScts) ? null : _cursor.getLong(_cursorIndexOfScts)));
          }
          if (_cursorIndexOfAcquisitionTime != -1) {
            _tmpProximity.setAcquisitionTime(Converters.timestampToInstant(_cursor.isNull(_cursorIndexOfAcquisitionTime) ? null : _cursor.getLong(_cursorIndexOfAcquisitionTime)));
          }
          if (_cursorIndexOfIdDevice != -1) {
            _tmpProximity.setIdDevice(_cursor.isNull(_cursorIndexOfIdDevice) ? null : _cursor.getInt(_cursorIndexOfIdDevice));
          }
          if (_cursorIndexOfIdSensor != -1) {
            _tmpProximity.setIdSensor(_cursor.isNull(_cursorIndexOfIdSensor) ? null : _cursor.getInt(_cursorIndexOfIdSensor));
          }
          if (_cursorIndexOfOriginCode != -1) {
            // A stored name with no matching constant throws IllegalArgumentException and ends the
            // whole page read; the finally still closes the cursor.
            _tmpProximity.setOriginCode(_cursor.isNull(_cursorIndexOfOriginCode) ? null : __OriginCode_stringToEnum(_cursor.getString(_cursorIndexOfOriginCode)));
          }
          if (_cursorIndexOfDataUploadSource != -1) {
            _tmpProximity.setDataUploadSource(_cursor.isNull(_cursorIndexOfDataUploadSource) ? null : __DataUploadSource_stringToEnum(_cursor.getString(_cursorIndexOfDataUploadSource)));
          }
          if (_cursorIndexOfExtendedMessageType != -1) {
            _tmpProximity.setExtendedMessageType(_cursor.isNull(_cursorIndexOfExtendedMessageType) ? null : __ExtendedMessageType_stringToEnum(_cursor.getString(_cursorIndexOfExtendedMessageType)));
          }
        }
        _item = new ProximityWithUserAccountObjectName();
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
        if (_cursorIndexOfUserAccountObjectIsDevice != -1) {
          final boolean _tmpUserAccountObjectIsDevice;
          final int _tmp_1;
          // This field has no null branch: the column is read as an int and any nonzero value
          // becomes true.
          _tmp_1 = _cursor.getInt(_cursorIndexOfUserAccountObjectIsDevice);
          _tmpUserAccountObjectIsDevice = _tmp_1 != 0;
          _item.userAccountObjectIsDevice = _tmpUserAccountObjectIsDevice;
        }
        if (_cursorIndexOfUserAccountObjectColorRGBCode != -1) {
          if (_cursor.isNull(_cursorIndexOfUserAccountObjectColorRGBCode)) {
            _item.userAccountObjectColorRGBCode = null;
          } else {
            _item.userAccountObjectColorRGBCode = _cursor.getString(_cursorIndexOfUserAccountObjectColorRGBCode);
          }
        }
        // The item is always added, even when its Proximity is null, so the page has one entry per
        // cursor row.
        _item.proximity = _tmpProximity;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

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

  @Override
  public List<Temp_Id> getLastEventsIdsFromOneCollar(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final List<Temp_Id> _result = new ArrayList<Temp_Id>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Temp_Id _item;
        _item = __entityCursorConverter_comBrasaraInventaDatabaseEntitiesTempId(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // No converter classes are declared here; Converters is called through its static methods
  // directly.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // The enum-to-string helpers throw on any constant with no case, so adding a constant to one of
  // these enums without adding it here makes inserts of that value fail.
  private String __OriginCode_enumToString(@NonNull final OriginCode _value) {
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

  private String __DataUploadSource_enumToString(@NonNull final DataUploadSource _value) {
    switch (_value) {
      case PROVIDER: return "PROVIDER";
      case GDX: return "GDX";
      case HTTP_UPLOAD: return "HTTP_UPLOAD";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  private String __ExtendedMessageType_enumToString(@NonNull final ExtendedMessageType _value) {
    switch (_value) {
      case NO_CONTACT: return "NO_CONTACT";
      case MORTALITY: return "MORTALITY";
      case STATUS: return "STATUS";
      case NULL: return "NULL";
      case EXPELLED: return "EXPELLED";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Matching is exact and case-sensitive; a stored value such as "nb_iot" throws rather than
  // mapping to NB_IOT.
  private OriginCode __OriginCode_stringToEnum(@NonNull final String _value) {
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

  private DataUploadSource __DataUploadSource_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "PROVIDER": return DataUploadSource.PROVIDER;
      case "GDX": return DataUploadSource.GDX;
      case "HTTP_UPLOAD": return DataUploadSource.HTTP_UPLOAD;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  private ExtendedMessageType __ExtendedMessageType_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "NO_CONTACT": return ExtendedMessageType.NO_CONTACT;
      case "MORTALITY": return ExtendedMessageType.MORTALITY;
      case "STATUS": return ExtendedMessageType.STATUS;
      case "NULL": return ExtendedMessageType.NULL;
      case "EXPELLED": return ExtendedMessageType.EXPELLED;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // The column index is looked up again for each row; if the query has no idData column, the
  // Temp_Id is returned with idData left at its default.
  @NonNull
  private Temp_Id __entityCursorConverter_comBrasaraInventaDatabaseEntitiesTempId(
      @NonNull final Cursor cursor) {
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
