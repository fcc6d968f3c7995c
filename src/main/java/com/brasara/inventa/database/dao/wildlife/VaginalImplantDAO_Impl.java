/*
 * Stores and reads VaginalImplant rows through Room, backing the abstract DAO operations for that
 * table. The constructor prepares one insertion adapter and three reusable delete statements, all
 * bound to the single RoomDatabase that every method shares. Write methods return RxJava
 * Completables that do their work only when subscribed, each inside its own transaction. Read
 * methods run caller-supplied queries on the calling thread and map cursor columns by name into
 * result objects. Instants pass through Converters as long timestamps, and the three enum types
 * are stored as their constant names through private switch mappers.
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
import com.brasara.inventa.database.entities.wildlife.VaginalImplant;
import com.brasara.inventa.database.queryresult.wildlife.VaginalImplantWithUserAccountObjectName;

import de.brasara.wildlife.inventa.types.dataevent.DataUploadSource;
import de.brasara.wildlife.inventa.types.dataevent.ExtendedMessageType;
import de.brasara.wildlife.inventa.types.dataevent.OriginCode;

import io.reactivex.Completable;

import java.time.Instant;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements the VaginalImplantDAO operations against the VaginalImplant table of the database
 * passed to the constructor.
 */
public final class VaginalImplantDAO_Impl extends VaginalImplantDAO {
  /**
   * Every method uses this database for transactions, cursor queries and table-change tracking.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole VaginalImplant objects by binding all 13 columns in the order given by its INSERT
   * text.
   */
  private final EntityInsertionAdapter<VaginalImplant> __insertionAdapterOfVaginalImplant;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Deletes by acquisition time. The _1 variant below instead keeps only the newest rows per
   * device.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteOlderThan;

  private final SharedSQLiteStatement __preparedStmtOfDeleteOlderThan_1;

  /**
   * Builds each statement holder once so that repeated calls reuse them through acquire and
   * release rather than rebuilding the SQL.
   */
  public VaginalImplantDAO_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVaginalImplant = new EntityInsertionAdapter<VaginalImplant>(__db) {
      @Override
      protected String createQuery() {
        // OR IGNORE makes SQLite skip a row that would break a uniqueness constraint instead of
        // failing, so rows already stored do not abort the rest of a batch. The column list order
        // fixes the bind indexes 1 to 13 used below.
        return "INSERT OR IGNORE INTO `VaginalImplant` (`temperature`,`expelled`,`activityLevel`,`idData`,`insertTs`,`rawMessageId`,`scts`,`acquisitionTime`,`idDevice`,`idSensor`,`originCode`,`dataUploadSource`,`extendedMessageType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Each nullable getter binds SQL NULL when it returns null and a typed value otherwise. The
      // index passed must match the column's position in the INSERT list.
      @Override
      protected void bind(final SupportSQLiteStatement stmt, final VaginalImplant value) {
        if (value.getTemperature() == null) {
          stmt.bindNull(1);
        } else {
          // Temperature is written as a double but getPage reads it back with getFloat, so values
          // keep only float precision on the way back.
          stmt.bindDouble(1, value.getTemperature());
        }
        final Integer _tmp;
        if (value.getExpelled() == null) {
          _tmp = null;
        } else {
          // The Boolean is stored as 1 or 0, and a null Boolean stays SQL NULL. getPage turns any
          // nonzero value back into true.
          _tmp = value.getExpelled() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        if (value.getActivityLevel() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getActivityLevel());
        }
        if (value.getIdData() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getIdData());
        }
        // All three Instant fields go through Converters.instantToTimestamp, and a null result is
        // bound as SQL NULL.
        final Long _tmp_1 = Converters.instantToTimestamp(value.getInsertTs());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_1);
        }
        if (value.getRawMessageId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getRawMessageId());
        }
        final Long _tmp_2 = Converters.instantToTimestamp(value.getScts());
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_2);
        }
        final Long _tmp_3 = Converters.instantToTimestamp(value.getAcquisitionTime());
        if (_tmp_3 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_3);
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
          // Enums are written as strings from the switch mappers at the end of the class. The null
          // check must come first because switching on a null enum throws NullPointerException.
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
        final String _query = "DELETE FROM VaginalImplant";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteOlderThan = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only rows strictly earlier than the bound time match, so a row with exactly that
        // acquisitionTime survives. Rows whose acquisitionTime is NULL never satisfy the
        // comparison and are kept.
        final String _query = "DELETE FROM VaginalImplant WHERE acquisitionTime < ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteOlderThan_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The correlated subquery picks, for each row's idDevice, the LIMIT highest idData values
        // of that device, and the row is deleted unless its idData is among them. Example: device
        // 7 holds idData 1 to 5 and the bound value is 3, so rows 3, 4 and 5 stay and rows 1 and 2
        // go. A bound of 0 empties the table, and in SQLite a negative LIMIT means no limit, so
        // nothing is deleted.
        final String _query = "DELETE FROM VaginalImplant WHERE idData NOT IN (SELECT v.idData FROM VaginalImplant v WHERE v.idDevice = VaginalImplant.idDevice ORDER BY v.idData DESC LIMIT ?)";
        return _query;
      }
    };
  }

  /**
   * The whole list is inserted in one transaction. If any row throws, endTransaction runs without
   * setTransactionSuccessful and every row of this call is rolled back.
   */
  @Override
  public Completable insert(final List<VaginalImplant> ts) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfVaginalImplant.insert(ts);
          // Must come after the insert and before endTransaction. Otherwise the transaction ends
          // unsuccessfully and is rolled back.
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
        // The shared statement is exclusive while acquired. The outer finally returns it only
        // after the transaction has ended, so later calls can reuse it.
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
        // A null date is bound as NULL, and "acquisitionTime < NULL" matches no row, so the call
        // then deletes nothing.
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
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOlderThan_1.acquire();
        int _argIndex = 1;
        // amount becomes the LIMIT of the per-device subquery. See the statement text above for
        // how 0 or negative values behave.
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

  /**
   * Room's invalidation tracker re-runs the callable whenever the VaginalImplant table changes, so
   * observers receive a fresh count after each insert or delete. The false flag means the query is
   * not wrapped in a transaction.
   */
  @Override
  public LiveData<Long> getCount() {
    final String _sql = "SELECT COUNT(*) FROM VaginalImplant";
    // The query object is acquired once and reused on every re-run of the callable. It is handed
    // back only in the callable's finalize, once the callable is garbage-collected.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"VaginalImplant"}, false, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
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

  /**
   * Runs the caller's raw query synchronously and maps every row. Columns are found by name, so
   * the query may select any subset. A column index of -1 means the column is absent, and that
   * field is left at its default.
   */
  @Override
  public List<VaginalImplantWithUserAccountObjectName> getPage(final SupportSQLiteQuery query) {
    // Fails fast if called while the thread is inside a suspending Room transaction, where a
    // blocking query is not allowed.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final int _cursorIndexOfUserAccountObjectId = CursorUtil.getColumnIndex(_cursor, "userAccountObjectId");
      final int _cursorIndexOfUserAccountObjectName = CursorUtil.getColumnIndex(_cursor, "userAccountObjectName");
      final int _cursorIndexOfUserAccountObjectIsDevice = CursorUtil.getColumnIndex(_cursor, "userAccountObjectIsDevice");
      final int _cursorIndexOfUserAccountObjectColorRGBCode = CursorUtil.getColumnIndex(_cursor, "userAccountObjectColorRGBCode");
      final int _cursorIndexOfTemperature = CursorUtil.getColumnIndex(_cursor, "temperature");
      final int _cursorIndexOfExpelled = CursorUtil.getColumnIndex(_cursor, "expelled");
      final int _cursorIndexOfActivityLevel = CursorUtil.getColumnIndex(_cursor, "activityLevel");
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
      // Presizes the list to the cursor's row count, so no resizing happens during the loop.
      final List<VaginalImplantWithUserAccountObjectName> _result = new ArrayList<VaginalImplantWithUserAccountObjectName>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VaginalImplant _item;
        // When every implant column is either absent or NULL in this row, vaginalImplant is left
        // null instead of holding an empty object. The user-account fields are still read.
        if ((_cursorIndexOfTemperature == -1 || _cursor.isNull(_cursorIndexOfTemperature)) && (_cursorIndexOfExpelled == -1 || _cursor.isNull(_cursorIndexOfExpelled)) && (_cursorIndexOfActivityLevel == -1 || _cursor.isNull(_cursorIndexOfActivityLevel)) && (_cursorIndexOfIdData == -1 || _cursor.isNull(_cursorIndexOfIdData)) && (_cursorIndexOfInsertTs == -1 || _cursor.isNull(_cursorIndexOfInsertTs)) && (_cursorIndexOfRawMessageId == -1 || _cursor.isNull(_cursorIndexOfRawMessageId)) && (_cursorIndexOfScts == -1 || _cursor.isNull(_cursorIndexOfScts)) && (_cursorIndexOfAcquisitionTime == -1 || _cursor.isNull(_cursorIndexOfAcquisitionTime)) && (_cursorIndexOfIdDevice == -1 || _cursor.isNull(_cursorIndexOfIdDevice)) && (_cursorIndexOfIdSensor == -1 || _cursor.isNull(_cursorIndexOfIdSensor)) && (_cursorIndexOfOriginCode == -1 || _cursor.isNull(_cursorIndexOfOriginCode)) && (_cursorIndexOfDataUploadSource == -1 || _cursor.isNull(_cursorIndexOfDataUploadSource)) && (_cursorIndexOfExtendedMessageType == -1 || _cursor.isNull(_cursorIndexOfExtendedMessageType))) {
          _item = null;
        } else {
          _item = new VaginalImplant();
          if (_cursorIndexOfTemperature != -1) {
            final Float _tmpTemperature;
            if (_cursor.isNull(_cursorIndexOfTemperature)) {
              _tmpTemperature = null;
            } else {
              _tmpTemperature = _cursor.getFloat(_cursorIndexOfTemperature);
            }
            _item.setTemperature(_tmpTemperature);
          }
          if (_cursorIndexOfExpelled != -1) {
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfExpelled)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfExpelled);
            }
            final Boolean _tmpExpelled;
            if (_tmp == null) {
              _tmpExpelled = null;
            } else {
              _tmpExpelled = _tmp != 0;
            }
            _item.setExpelled(_tmpExpelled);
          }
          if (_cursorIndexOfActivityLevel != -1) {
            final Short _tmpActivityLevel;
            if (_cursor.isNull(_cursorIndexOfActivityLevel)) {
              _tmpActivityLevel = null;
            } else {
              // The activity level is stored as an integer and read back into a Short.
              _tmpActivityLevel = _cursor.getShort(_cursorIndexOfActivityLevel);
            }
            _item.setActivityLevel(_tmpActivityLevel);
          }
          if (_cursorIndexOfIdData != -1) {
            final Long _tmpIdData;
            if (_cursor.isNull(_cursorIndexOfIdData)) {
              _tmpIdData = null;
            } else {
              _tmpIdData = _cursor.getLong(_cursorIndexOfIdData);
            }
            _item.setIdData(_tmpIdData);
          }
          if (_cursorIndexOfInsertTs != -1) {
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfInsertTs)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfInsertTs);
            }
            // The stored long timestamp is turned back into an Instant by Converters, mirroring
            // the conversion used in bind.
            _item.setInsertTs(Converters.timestampToInstant(_tmp_1));
          }
          if (_cursorIndexOfRawMessageId != -1) {
            final Long _tmpRawMessageId;
            if (_cursor.isNull(_cursorIndexOfRawMessageId)) {
              _tmpRawMessageId = null;
            } else {
              _tmpRawMessageId = _cursor.getLong(_cursorIndexOfRawMessageId);
            }
            _item.setRawMessageId(_tmpRawMessageId);
          }
          if (_cursorIndexOfScts != -1) {
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfScts)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfScts);
            }
            _item.setScts(Converters.timestampToInstant(_tmp_2));
          }
          if (_cursorIndexOfAcquisitionTime != -1) {
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfAcquisitionTime)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfAcquisitionTime);
            }
            _item.setAcquisitionTime(Converters.timestampToInstant(_tmp_3));
          }
          if (_cursorIndexOfIdDevice != -1) {
            final Integer _tmpIdDevice;
            if (_cursor.isNull(_cursorIndexOfIdDevice)) {
              _tmpIdDevice = null;
            } else {
              _tmpIdDevice = _cursor.getInt(_cursorIndexOfIdDevice);
            }
            _item.setIdDevice(_tmpIdDevice);
          }
          if (_cursorIndexOfIdSensor != -1) {
            final Integer _tmpIdSensor;
            if (_cursor.isNull(_cursorIndexOfIdSensor)) {
              _tmpIdSensor = null;
            } else {
              _tmpIdSensor = _cursor.getInt(_cursorIndexOfIdSensor);
            }
            _item.setIdSensor(_tmpIdSensor);
          }
          if (_cursorIndexOfOriginCode != -1) {
            final OriginCode _tmpOriginCode;
            if (_cursor.isNull(_cursorIndexOfOriginCode)) {
              _tmpOriginCode = null;
            } else {
              // Any stored string the mapper does not know throws IllegalArgumentException, which
              // aborts the whole page. The finally block still closes the cursor.
              _tmpOriginCode = __OriginCode_stringToEnum(_cursor.getString(_cursorIndexOfOriginCode));
            }
            _item.setOriginCode(_tmpOriginCode);
          }
          if (_cursorIndexOfDataUploadSource != -1) {
            final DataUploadSource _tmpDataUploadSource;
            if (_cursor.isNull(_cursorIndexOfDataUploadSource)) {
              _tmpDataUploadSource = null;
            } else {
              _tmpDataUploadSource = __DataUploadSource_stringToEnum(_cursor.getString(_cursorIndexOfDataUploadSource));
            }
            _item.setDataUploadSource(_tmpDataUploadSource);
          }
          if (_cursorIndexOfExtendedMessageType != -1) {
            final ExtendedMessageType _tmpExtendedMessageType;
            if (_cursor.isNull(_cursorIndexOfExtendedMessageType)) {
              _tmpExtendedMessageType = null;
            } else {
              _tmpExtendedMessageType = __ExtendedMessageType_stringToEnum(_cursor.getString(_cursorIndexOfExtendedMessageType));
            }
            _item.setExtendedMessageType(_tmpExtendedMessageType);
          }
        }
        final VaginalImplantWithUserAccountObjectName _item_1 = new VaginalImplantWithUserAccountObjectName();
        if (_cursorIndexOfUserAccountObjectId != -1) {
          if (_cursor.isNull(_cursorIndexOfUserAccountObjectId)) {
            _item_1.userAccountObjectId = null;
          } else {
            _item_1.userAccountObjectId = _cursor.getLong(_cursorIndexOfUserAccountObjectId);
          }
        }
        if (_cursorIndexOfUserAccountObjectName != -1) {
          if (_cursor.isNull(_cursorIndexOfUserAccountObjectName)) {
            _item_1.userAccountObjectName = null;
          } else {
            _item_1.userAccountObjectName = _cursor.getString(_cursorIndexOfUserAccountObjectName);
          }
        }
        // Unlike the other columns, this one has no isNull check. The int read is mapped to a
        // primitive boolean, where nonzero means true.
        if (_cursorIndexOfUserAccountObjectIsDevice != -1) {
          final int _tmp_7;
          _tmp_7 = _cursor.getInt(_cursorIndexOfUserAccountObjectIsDevice);
          _item_1.userAccountObjectIsDevice = _tmp_7 != 0;
        }
        if (_cursorIndexOfUserAccountObjectColorRGBCode != -1) {
          if (_cursor.isNull(_cursorIndexOfUserAccountObjectColorRGBCode)) {
            _item_1.userAccountObjectColorRGBCode = null;
          } else {
            _item_1.userAccountObjectColorRGBCode = _cursor.getString(_cursorIndexOfUserAccountObjectColorRGBCode);
          }
        }
        // This may be null when the all-null check above matched.
        _item_1.vaginalImplant = _item;
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Reads the first column of the first row as an int, so the query should select a single count.
   * An empty result yields 0. Unlike getCount() this value does not update when the table changes.
   */
  @Override
  public int getCount(final SupportSQLiteQuery query) {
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

  /**
   * Maps each row of the caller's query to a Temp_Id carrying only idData, in the order the query
   * returns rows.
   */
  @Override
  public List<Temp_Id> getLastEventsIdsFromOneCollar(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final List<Temp_Id> _result = new ArrayList<Temp_Id>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Temp_Id _item;
        _item = __temp_Id_cursorToEntity(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Empty because this class calls Converters through static methods and needs no converter
   * instances.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Each constant is stored as its own name. The default branch throws for any constant not listed
   * here, so an enum constant without a case here cannot be inserted.
   */
  private String __OriginCode_enumToString(final OriginCode _value) {
    switch (_value) {
      case TERMINAL:
        return "TERMINAL";
      case COLLAR:
        return "COLLAR";
      case IRIDIUM:
        return "IRIDIUM";
      case GSM_FTP:
        return "GSM_FTP";
      case GSM_SMS:
        return "GSM_SMS";
      case GLOBALSTAR:
        return "GLOBALSTAR";
      case NB_IOT:
        return "NB_IOT";
      case IRIDIUM_EMAIL:
        return "IRIDIUM_EMAIL";
      default:
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  private String __DataUploadSource_enumToString(final DataUploadSource _value) {
    switch (_value) {
      case GDX:
        return "GDX";
      case HTTP_UPLOAD:
        return "HTTP_UPLOAD";
      case PROVIDER:
        return "PROVIDER";
      default:
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  private String __ExtendedMessageType_enumToString(final ExtendedMessageType _value) {
    switch (_value) {
      // The NULL constant is stored as the text "NULL", which is distinct from SQL NULL; SQL NULL
      // stands for a field that is null.
      case NULL:
        return "NULL";
      case MORTALITY:
        return "MORTALITY";
      case NO_CONTACT:
        return "NO_CONTACT";
      case STATUS:
        return "STATUS";
      case EXPELLED:
        return "EXPELLED";
      default:
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  /**
   * Matching is exact and case-sensitive, the reverse of the enum-to-string mapper above. Any
   * other text throws IllegalArgumentException.
   */
  private OriginCode __OriginCode_stringToEnum(final String _value) {
    switch (_value) {
      case "TERMINAL":
        return OriginCode.TERMINAL;
      case "COLLAR":
        return OriginCode.COLLAR;
      case "IRIDIUM":
        return OriginCode.IRIDIUM;
      case "GSM_FTP":
        return OriginCode.GSM_FTP;
      case "GSM_SMS":
        return OriginCode.GSM_SMS;
      case "GLOBALSTAR":
        return OriginCode.GLOBALSTAR;
      case "NB_IOT":
        return OriginCode.NB_IOT;
      case "IRIDIUM_EMAIL":
        return OriginCode.IRIDIUM_EMAIL;
      default:
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  /**
   * Accepts only the three names written by __DataUploadSource_enumToString. Any other text
   * throws.
   */
  private DataUploadSource __DataUploadSource_stringToEnum(final String _value) {
    switch (_value) {
      case "GDX":
        return DataUploadSource.GDX;
      case "HTTP_UPLOAD":
        return DataUploadSource.HTTP_UPLOAD;
      case "PROVIDER":
        return DataUploadSource.PROVIDER;
      default:
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  /**
   * Reads "NULL" back as ExtendedMessageType.NULL. A SQL NULL never reaches here because getPage
   * checks isNull first.
   */
  private ExtendedMessageType __ExtendedMessageType_stringToEnum(final String _value) {
    switch (_value) {
      case "NULL":
        return ExtendedMessageType.NULL;
      case "MORTALITY":
        return ExtendedMessageType.MORTALITY;
      case "NO_CONTACT":
        return ExtendedMessageType.NO_CONTACT;
      case "STATUS":
        return ExtendedMessageType.STATUS;
      case "EXPELLED":
        return ExtendedMessageType.EXPELLED;
      default:
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  /**
   * Called once per row, so the idData column lookup is repeated for each row. If the query has no
   * idData column, the Temp_Id keeps its default idData.
   */
  private Temp_Id __temp_Id_cursorToEntity(final Cursor cursor) {
    final Temp_Id _entity = new Temp_Id();
    final int _cursorIndexOfIdData = CursorUtil.getColumnIndex(cursor, "idData");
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
