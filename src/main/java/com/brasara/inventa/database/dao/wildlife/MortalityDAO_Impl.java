/*
 * Stores and reads Mortality rows in a Room database. Inserts go through a reusable insert
 * adapter, deletes run through shared prepared statements, and reads return either a live row
 * count or the results of queries the caller builds. Each Completable method does its SQL work
 * inside a transaction, and only when the Completable is subscribed. Enum fields are stored as
 * their constant names by paired enumToString/stringToEnum helpers, and Instant fields are stored
 * as longs through Converters. Writes and reads must therefore use the same mappings. getPage
 * builds one MortalityWithUserAccountObjectName per row and embeds a Mortality only when that row
 * carries mortality data.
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
import com.brasara.inventa.database.entities.wildlife.Mortality;
import com.brasara.inventa.database.queryresult.wildlife.MortalityWithUserAccountObjectName;

import de.brasara.wildlife.inventa.types.dataevent.DataUploadSource;
import de.brasara.wildlife.inventa.types.dataevent.ExtendedMessageType;
import de.brasara.wildlife.inventa.types.dataevent.MortalityStatus;
import de.brasara.wildlife.inventa.types.dataevent.OriginCode;

import io.reactivex.Completable;

import java.time.Instant;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MortalityDAO_Impl extends MortalityDAO {
  // The database every statement and query runs against. It also provides the transactions used by
  // the Completable methods and the invalidation tracker used by getCount().
  private final RoomDatabase __db;

  // Prepared insert reused for every entity in a batch. INSERT OR IGNORE skips a row that would
  // break a uniqueness or key constraint instead of failing the whole batch or replacing the
  // existing row.
  private final EntityInsertionAdapter<Mortality> __insertionAdapterOfMortality;

  // Shared statements are pooled by Room, so each use must be bracketed by acquire() and
  // release().
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteOlderThan;

  // Statement for the count-based deleteOlderThan overload, which trims each device's rows to its
  // newest ones.
  private final SharedSQLiteStatement __preparedStmtOfDeleteOlderThan_1;

  // Builds the insert adapter and the three delete statements once, so every later call reuses
  // them instead of rebuilding SQL.
  public MortalityDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMortality = new EntityInsertionAdapter<Mortality>(__db) {
      @Override
      protected String createQuery() {
        // The column order fixes the 1-based bind indexes used in bind(): status is 1, idData is
        // 2, and so on up to extendedMessageType at 11. Reordering a column here means changing
        // its index in bind() as well.
        return "INSERT OR IGNORE INTO `Mortality` (`status`,`idData`,`insertTs`,`rawMessageId`,`scts`,`acquisitionTime`,`idDevice`,`idSensor`,`originCode`,`dataUploadSource`,`extendedMessageType`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, Mortality entity) {
        // Each nullable field binds SQL NULL explicitly rather than passing a null value to a
        // typed bind call.
        if (entity.getStatus() == null) {
          statement.bindNull(1);
        } else {
          // Enums are stored by constant name, for example LOW_ACTIVITY becomes "LOW_ACTIVITY". A
          // value with no matching case throws IllegalArgumentException, and that aborts the
          // surrounding insert transaction.
          statement.bindString(1, __MortalityStatus_enumToString(entity.getStatus()));
        }
        if (entity.getIdData() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getIdData());
        }
        final Long _tmp;
        // Instants are stored as Longs produced by Converters. A null result binds NULL instead of
        // a number.
        _tmp = Converters.instantToTimestamp(entity.getInsertTs());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp);
        }
        if (entity.getRawMessageId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getRawMessageId());
        }
        final Long _tmp_1;
        _tmp_1 = Converters.instantToTimestamp(entity.getScts());
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp_1);
        }
        final Long _tmp_2;
        _tmp_2 = Converters.instantToTimestamp(entity.getAcquisitionTime());
        if (_tmp_2 == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp_2);
        }
        if (entity.getIdDevice() == null) {
          statement.bindNull(7);
        } else {
          // idDevice is bound as a long here but is read back with getInt in getPage.
          statement.bindLong(7, entity.getIdDevice());
        }
        if (entity.getIdSensor() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getIdSensor());
        }
        if (entity.getOriginCode() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, __OriginCode_enumToString(entity.getOriginCode()));
        }
        if (entity.getDataUploadSource() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, __DataUploadSource_enumToString(entity.getDataUploadSource()));
        }
        if (entity.getExtendedMessageType() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, __ExtendedMessageType_enumToString(entity.getExtendedMessageType()));
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so it removes every Mortality row.
        final String _query = "DELETE FROM Mortality";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteOlderThan = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The comparison is strict, so a row whose acquisitionTime equals the cutoff is kept.
        final String _query = "DELETE FROM Mortality WHERE acquisitionTime < ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteOlderThan_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The correlated subquery picks, for each row's device, the ? rows with the highest
        // idData, and every other row of that device is deleted. Example: one device with idData 1
        // to 5 and ? = 3 keeps 3, 4 and 5 and deletes 1 and 2. A row with NULL idDevice matches no
        // rows in the subquery, and NOT IN over an empty set is true, so that row is deleted.
        final String _query = "DELETE FROM Mortality WHERE idData NOT IN (SELECT m.idData FROM Mortality m WHERE m.idDevice = Mortality.idDevice ORDER BY m.idData DESC LIMIT ?)";
        return _query;
      }
    };
  }

  @Override
  public Completable insert(List<Mortality> toInsert) {
    // The whole list is inserted in one transaction, so an exception on any entity rolls back
    // every insert from this call.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfMortality.insert(toInsert);
          // Marking the transaction successful before endTransaction is what commits it. An
          // exception skips this line, so endTransaction rolls back instead.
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
        // The statement is acquired outside the transaction and released in the outer finally, so
        // it returns to the pool even when the delete throws.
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
  public Completable deleteOlderThan(Instant date) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOlderThan.acquire();
        final Long _tmp;
        // If the converter yields null, NULL is bound. A comparison with NULL is never true, so in
        // that case no row is deleted.
        _tmp = Converters.instantToTimestamp(date);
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
  public Completable deleteOlderThan(int amount) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOlderThan_1.acquire();
        // amount becomes the LIMIT of the per-device subquery. With 0 the subquery keeps nothing
        // and every row is deleted. SQLite treats a negative LIMIT as no limit, so a negative
        // amount deletes nothing.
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

  @Override
  public LiveData<Long> getCount() {
    final String _sql = "SELECT COUNT(*) FROM Mortality";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches the Mortality table. The callable runs again each time the invalidation tracker
    // reports a change, and false means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Mortality"}, false, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          // COUNT(*) returns exactly one row, so the null branch is reached only if the cursor
          // comes back empty.
          if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
            final long _tmp;
            _tmp = _cursor.getLong(0);
            _result = Long.valueOf(_tmp);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is released when the callable is garbage-collected, not after each run,
      // because every invalidation runs the same statement again.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // The caller's query decides which columns exist. A column missing from the result gets index
  // -1, and its field keeps the object's default value.
  @Override
  public List<MortalityWithUserAccountObjectName> getPage(SupportSQLiteQuery query) {
    // Room rejects this blocking read when it is made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final int _cursorIndexOfUserAccountObjectId = CursorUtil.getColumnIndex(_cursor, "userAccountObjectId");
      final int _cursorIndexOfUserAccountObjectName = CursorUtil.getColumnIndex(_cursor, "userAccountObjectName");
      final int _cursorIndexOfUserAccountObjectIsDevice = CursorUtil.getColumnIndex(_cursor, "userAccountObjectIsDevice");
      final int _cursorIndexOfUserAccountObjectColorRGBCode = CursorUtil.getColumnIndex(_cursor, "userAccountObjectColorRGBCode");
      int _cursorIndexOfStatus = CursorUtil.getColumnIndex(_cursor, "status");
      int _cursorIndexOfIdData = CursorUtil.getColumnIndex(_cursor, "idData");
      int _cursorIndexOfInsertTs = CursorUtil.getColumnIndex(_cursor, "insertTs");
      int _cursorIndexOfRawMessageId = CursorUtil.getColumnIndex(_cursor, "rawMessageId");
      int _cursorIndexOfScts = CursorUtil.getColumnIndex(_cursor, "scts");
      int _cursorIndexOfAcquisitionTime = CursorUtil.getColumnIndex(_cursor, "acquisitionTime");
      int _cursorIndexOfIdDevice = CursorUtil.getColumnIndex(_cursor, "idDevice");
      int _cursorIndexOfIdSensor = CursorUtil.getColumnIndex(_cursor, "idSensor");
      int _cursorIndexOfOriginCode = CursorUtil.getColumnIndex(_cursor, "originCode");
      int _cursorIndexOfDataUploadSource = CursorUtil.getColumnIndex(_cursor, "dataUploadSource");
      int _cursorIndexOfExtendedMessageType = CursorUtil.getColumnIndex(_cursor, "extendedMessageType");
      // The list is sized to the cursor's row count, so no resizing is needed while rows are
      // added.
      final List<MortalityWithUserAccountObjectName> _result = new ArrayList<MortalityWithUserAccountObjectName>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Mortality _tmpMortality;
        // The embedded mortality is only built when at least one of its columns holds a value
        if ((_cursorIndexOfStatus != -1 && !_cursor.isNull(_cursorIndexOfStatus)) || (_cursorIndexOfIdData != -1 && !_cursor.isNull(_cursorIndexOfIdData)) || (_cursorIndexOfInsertTs != -1 && !_cursor.isNull(_cursorIndexOfInsertTs)) || (_cursorIndexOfRawMessageId != -1 && !_cursor.isNull(_cursorIndexOfRawMessageId)) || (_cursorIndexOfScts != -1 && !_cursor.isNull(_cursorIndexOfScts)) || (_cursorIndexOfAcquisitionTime != -1 && !_cursor.isNull(_cursorIndexOfAcquisitionTime)) || (_cursorIndexOfIdDevice != -1 && !_cursor.isNull(_cursorIndexOfIdDevice)) || (_cursorIndexOfIdSensor != -1 && !_cursor.isNull(_cursorIndexOfIdSensor)) || (_cursorIndexOfOriginCode != -1 && !_cursor.isNull(_cursorIndexOfOriginCode)) || (_cursorIndexOfDataUploadSource != -1 && !_cursor.isNull(_cursorIndexOfDataUploadSource)) || (_cursorIndexOfExtendedMessageType != -1 && !_cursor.isNull(_cursorIndexOfExtendedMessageType))) {
          _tmpMortality = new Mortality();
          if (_cursorIndexOfStatus != -1) {
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfStatus);
            }
            // An unrecognised status string throws IllegalArgumentException and abandons the whole
            // page. The finally block still closes the cursor.
            _tmpMortality.setStatus(__MortalityStatus_stringToEnum(_tmp));
          }
          if (_cursorIndexOfIdData != -1) {
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIdData)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfIdData);
            }
            _tmpMortality.setIdData(_tmp_1);
          }
          if (_cursorIndexOfInsertTs != -1) {
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfInsertTs)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfInsertTs);
            }
            // Stored longs go back through Converters, which reverses the instantToTimestamp
            // mapping used in bind().
            _tmpMortality.setInsertTs(Converters.timestampToInstant(_tmp_2));
          }
          if (_cursorIndexOfRawMessageId != -1) {
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfRawMessageId)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfRawMessageId);
            }
            _tmpMortality.setRawMessageId(_tmp_3);
          }
          if (_cursorIndexOfScts != -1) {
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfScts)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfScts);
            }
            _tmpMortality.setScts(Converters.timestampToInstant(_tmp_4));
          }
          if (_cursorIndexOfAcquisitionTime != -1) {
            final Long _tmp_5;
            if (_cursor.isNull(_cursorIndexOfAcquisitionTime)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getLong(_cursorIndexOfAcquisitionTime);
            }
            _tmpMortality.setAcquisitionTime(Converters.timestampToInstant(_tmp_5));
          }
          if (_cursorIndexOfIdDevice != -1) {
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfIdDevice)) {
              _tmp_6 = null;
            } else {
              // idDevice and idSensor are read as ints into Integer fields, even though they were
              // bound with bindLong.
              _tmp_6 = _cursor.getInt(_cursorIndexOfIdDevice);
            }
            _tmpMortality.setIdDevice(_tmp_6);
          }
          if (_cursorIndexOfIdSensor != -1) {
            final Integer _tmp_7;
            if (_cursor.isNull(_cursorIndexOfIdSensor)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfIdSensor);
            }
            _tmpMortality.setIdSensor(_tmp_7);
          }
          if (_cursorIndexOfOriginCode != -1) {
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfOriginCode)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfOriginCode);
            }
            _tmpMortality.setOriginCode(__OriginCode_stringToEnum(_tmp_8));
          }
          if (_cursorIndexOfDataUploadSource != -1) {
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfDataUploadSource)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfDataUploadSource);
            }
            _tmpMortality.setDataUploadSource(__DataUploadSource_stringToEnum(_tmp_9));
          }
          if (_cursorIndexOfExtendedMessageType != -1) {
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfExtendedMessageType)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfExtendedMessageType);
            }
            _tmpMortality.setExtendedMessageType(__ExtendedMessageType_stringToEnum(_tmp_10));
          }
        }  else  {
          // A row whose mortality columns are all NULL or absent still produces an item. It has
          // its user-account fields filled and a null mortality.
          _tmpMortality = null;
        }
        final MortalityWithUserAccountObjectName _item;
        _item = new MortalityWithUserAccountObjectName();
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
          final int _tmp_11;
          // This column has no null check. The stored integer is read as a flag where nonzero
          // means true, for example 1 becomes true and 0 becomes false.
          _tmp_11 = _cursor.getInt(_cursorIndexOfUserAccountObjectIsDevice);
          _item.userAccountObjectIsDevice = _tmp_11 != 0;
        }
        if (_cursorIndexOfUserAccountObjectColorRGBCode != -1) {
          if (_cursor.isNull(_cursorIndexOfUserAccountObjectColorRGBCode)) {
            _item.userAccountObjectColorRGBCode = null;
          } else {
            _item.userAccountObjectColorRGBCode = _cursor.getString(_cursorIndexOfUserAccountObjectColorRGBCode);
          }
        }
        // The mortality is attached last, after the user-account fields, so an item exists for
        // every cursor row.
        _item.mortality = _tmpMortality;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Reads the first column of the first row as the count. A query that returns no rows gives 0
  // rather than null.
  @Override
  public int getCount(SupportSQLiteQuery query) {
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

  // Each row becomes a Temp_Id carrying only idData, and any other selected columns are ignored.
  @Override
  public List<Temp_Id> getLastEventsIdsFromOneCollar(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final List<Temp_Id> _result = new ArrayList<Temp_Id>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Temp_Id _item;
        // The converter looks up the idData column index again for every row.
        _item = __entityCursorConverter_comBrasaraInventaDatabaseEntitiesTempId(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Returns an empty list because this DAO needs no converter instances supplied to it; Converters
  // is used only through static calls.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Must produce exactly the strings that __MortalityStatus_stringToEnum accepts, or stored rows
  // can no longer be read.
  private String __MortalityStatus_enumToString(MortalityStatus _value) {
    if (_value == null) {
      return null;
    } else {
      switch (_value) {
        case MORTALITY:
        return "MORTALITY";
        case LOW_ACTIVITY:
        return "LOW_ACTIVITY";
        case LATERAL:
        return "LATERAL";
        default:
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
      }
    }
  }

  // Each OriginCode constant maps to its own name. Both directions must list the same eight
  // values.
  private String __OriginCode_enumToString(OriginCode _value) {
    if (_value == null) {
      return null;
    } else {
      switch (_value) {
        case GLOBALSTAR:
        return "GLOBALSTAR";
        case IRIDIUM:
        return "IRIDIUM";
        case GSM_SMS:
        return "GSM_SMS";
        case GSM_FTP:
        return "GSM_FTP";
        case TERMINAL:
        return "TERMINAL";
        case COLLAR:
        return "COLLAR";
        case NB_IOT:
        return "NB_IOT";
        case IRIDIUM_EMAIL:
        return "IRIDIUM_EMAIL";
        default:
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
      }
    }
  }

  // Paired with __DataUploadSource_stringToEnum, and the two must list the same three values.
  private String __DataUploadSource_enumToString(DataUploadSource _value) {
    if (_value == null) {
      return null;
    } else {
      switch (_value) {
        case PROVIDER:
        return "PROVIDER";
        case GDX:
        return "GDX";
        case HTTP_UPLOAD:
        return "HTTP_UPLOAD";
        default:
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
      }
    }
  }

  private String __ExtendedMessageType_enumToString(ExtendedMessageType _value) {
    if (_value == null) {
      return null;
    } else {
      switch (_value) {
        case NO_CONTACT:
        return "NO_CONTACT";
        case MORTALITY:
        return "MORTALITY";
        case STATUS:
        return "STATUS";
        case NULL:
        // The NULL constant is stored as the text "NULL", which is distinct from the SQL NULL
        // written when the field itself is null.
        return "NULL";
        case EXPELLED:
        return "EXPELLED";
        default:
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
      }
    }
  }

  // Null maps to null. Any string not listed throws, which fails the read in progress.
  private MortalityStatus __MortalityStatus_stringToEnum(String _value) {
    if (_value == null) {
      return null;
    } else {
      switch (_value) {
        case "MORTALITY": return MortalityStatus.MORTALITY;
        case "LOW_ACTIVITY": return MortalityStatus.LOW_ACTIVITY;
        case "LATERAL": return MortalityStatus.LATERAL;
        default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
  }

  private OriginCode __OriginCode_stringToEnum(String _value) {
    if (_value == null) {
      return null;
    } else {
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
  }

  private DataUploadSource __DataUploadSource_stringToEnum(String _value) {
    if (_value == null) {
      return null;
    } else {
      switch (_value) {
        case "PROVIDER": return DataUploadSource.PROVIDER;
        case "GDX": return DataUploadSource.GDX;
        case "HTTP_UPLOAD": return DataUploadSource.HTTP_UPLOAD;
        default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
  }

  private ExtendedMessageType __ExtendedMessageType_stringToEnum(String _value) {
    if (_value == null) {
      return null;
    } else {
      switch (_value) {
        case "NO_CONTACT": return ExtendedMessageType.NO_CONTACT;
        case "MORTALITY": return ExtendedMessageType.MORTALITY;
        case "STATUS": return ExtendedMessageType.STATUS;
        // The text "NULL" maps back to the NULL constant, while an SQL NULL column maps to a Java
        // null.
        case "NULL": return ExtendedMessageType.NULL;
        case "EXPELLED": return ExtendedMessageType.EXPELLED;
        default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
  }

  // If the cursor has no idData column, the entity keeps the default value of its idData field.
  private Temp_Id __entityCursorConverter_comBrasaraInventaDatabaseEntitiesTempId(
      Cursor cursor) {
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
