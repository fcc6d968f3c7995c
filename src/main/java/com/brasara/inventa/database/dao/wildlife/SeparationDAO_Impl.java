/*
 * Implements the Separation table access of SeparationDAO on top of a RoomDatabase. Inserts and
 * deletes are wrapped as RxJava Completables that run their SQL inside a transaction only when
 * subscribed. Reads run synchronously on the caller's thread, except the row count, which feeds a
 * LiveData that re-queries whenever the Separation table is invalidated. Values cross the database
 * boundary through shared conversions: booleans become 1/0 integers, Instants become long
 * timestamps via Converters, and the three enum types are stored as their constant names. The
 * reusable delete statements are built once in the constructor and borrowed with acquire/release
 * on each call.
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
import com.brasara.inventa.database.entities.wildlife.Separation;
import com.brasara.inventa.database.queryresult.wildlife.SeparationWithUserAccountObjectName;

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
public final class SeparationDAO_Impl extends SeparationDAO {
  // The database that every statement, transaction and invalidation-tracker call in this class
  // runs against; set once by the constructor.
  private final RoomDatabase __db;

  // Builds and binds the INSERT OR IGNORE statement, so a row that breaks a table constraint is
  // skipped instead of failing the whole batch.
  private final EntityInsertionAdapter<Separation> __insertionAdapterOfSeparation;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteOlderThan;

  // Statement behind deleteOlderThan(int); the _1 suffix only keeps it apart from the statement of
  // the Instant overload.
  private final SharedSQLiteStatement __preparedStmtOfDeleteOlderThan_1;

  // Only prepares the insertion adapter and the statement holders; no SQL runs here.
  public SeparationDAO_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSeparation = new EntityInsertionAdapter<Separation>(__db) {
      @Override
      protected String createQuery() {
        // The column order here fixes the bind indices 1 to 12 used in bind below, so adding or
        // reordering a column means changing both together.
        return "INSERT OR IGNORE INTO `Separation` (`received`,`alive`,`idData`,`insertTs`,`rawMessageId`,`scts`,`acquisitionTime`,`idDevice`,`idSensor`,`originCode`,`dataUploadSource`,`extendedMessageType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final Separation entity) {
        // A nullable Boolean is stored as 1, 0 or SQL NULL, so a null received stays distinct from
        // false; getPage reverses this by reading any non-zero integer as true.
        final Integer _tmp = entity.getReceived() == null ? null : (entity.getReceived() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, _tmp);
        }
        final Integer _tmp_1 = entity.getAlive() == null ? null : (entity.getAlive() ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp_1);
        }
        if (entity.getIdData() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, entity.getIdData());
        }
        // Instants are bound as the longs returned by Converters.instantToTimestamp; when that
        // returns null, NULL is bound, which matters for acquisitionTime because
        // deleteOlderThan(Instant) compares that column.
        final Long _tmp_2 = Converters.instantToTimestamp(entity.getInsertTs());
        if (_tmp_2 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_2);
        }
        if (entity.getRawMessageId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, entity.getRawMessageId());
        }
        final Long _tmp_3 = Converters.instantToTimestamp(entity.getScts());
        if (_tmp_3 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_3);
        }
        final Long _tmp_4 = Converters.instantToTimestamp(entity.getAcquisitionTime());
        if (_tmp_4 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_4);
        }
        if (entity.getIdDevice() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, entity.getIdDevice());
        }
        if (entity.getIdSensor() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, entity.getIdSensor());
        }
        if (entity.getOriginCode() == null) {
          stmt.bindNull(10);
        } else {
          // Enums are stored by constant name through the private enumToString helpers; these
          // throw IllegalArgumentException for an unlisted constant, and inside insert that
          // exception rolls back the whole batch.
          stmt.bindString(10, __OriginCode_enumToString(entity.getOriginCode()));
        }
        if (entity.getDataUploadSource() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, __DataUploadSource_enumToString(entity.getDataUploadSource()));
        }
        if (entity.getExtendedMessageType() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, __ExtendedMessageType_enumToString(entity.getExtendedMessageType()));
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Separation";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteOlderThan = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A row whose acquisitionTime is NULL never satisfies the comparison, so this statement
        // always keeps it.
        final String _query = "DELETE FROM Separation WHERE acquisitionTime < ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteOlderThan_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Correlated subquery: for each row it takes the idData values of that row's device,
        // newest first, limited to the bound count, and deletes the row unless its idData is among
        // them. Example: with limit 2 and device 7 holding idData 10, 11 and 12, only row 10 is
        // removed. A row whose idDevice is NULL matches no subquery row, so its list is empty and
        // it is deleted.
        final String _query = "DELETE FROM Separation WHERE idData NOT IN (SELECT s.idData FROM Separation s WHERE s.idDevice = Separation.idDevice ORDER BY s.idData DESC LIMIT ?)";
        return _query;
      }
    };
  }

  // Nothing runs until the Completable is subscribed, and each subscription inserts the whole list
  // in a single transaction. An empty list just commits an empty transaction.
  @Override
  public Completable insert(final List<Separation> toInsert) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // endTransaction in the finally block commits only if setTransactionSuccessful was
        // reached; any exception thrown during insert leaves it unset, so the transaction rolls
        // back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfSeparation.insert(toInsert);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Removes every Separation row, in one transaction, when subscribed.
  @Override
  public Completable deleteAll() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The shared statement is borrowed for the length of the call and released in the outer
        // finally even if the transaction throws, so a later call can reuse it.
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
        // Converted with the same Converters method used when inserting, so the column and the
        // parameter are compared on the same long scale.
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
        // The int is bound as a long in the LIMIT slot of the subquery.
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

  // The returned LiveData runs the count when it is observed and again after every change to the
  // Separation table; the false flag means the query does not run inside a transaction.
  @Override
  public LiveData<Long> getCount() {
    final String _sql = "SELECT COUNT(*) FROM Separation";
    // The query has no bind arguments, hence 0 slots, and the same RoomSQLiteQuery is kept for
    // every re-run instead of being released after one.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"Separation"}, false, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          // COUNT(*) yields one non-null row, so in practice the result is the row count; the null
          // branches cover an empty or NULL result.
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

      // The pooled query is released only when the callable itself is garbage-collected, because
      // the LiveData may re-run it at any time until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<SeparationWithUserAccountObjectName> getPage(final SupportSQLiteQuery query) {
    // Throws if called from within a suspending transaction, where this blocking read is not
    // allowed.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // CursorUtil.getColumnIndex returns -1 for a column that is absent from the result, and
      // every -1 check below then skips that field.
      final int _cursorIndexOfUserAccountObjectId = CursorUtil.getColumnIndex(_cursor, "userAccountObjectId");
      final int _cursorIndexOfUserAccountObjectName = CursorUtil.getColumnIndex(_cursor, "userAccountObjectName");
      final int _cursorIndexOfUserAccountObjectIsDevice = CursorUtil.getColumnIndex(_cursor, "userAccountObjectIsDevice");
      final int _cursorIndexOfUserAccountObjectColorRGBCode = CursorUtil.getColumnIndex(_cursor, "userAccountObjectColorRGBCode");
      final int _cursorIndexOfReceived = CursorUtil.getColumnIndex(_cursor, "received");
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
      // Presized to the cursor's row count; a query with no rows returns an empty list, never
      // null.
      final List<SeparationWithUserAccountObjectName> _result = new ArrayList<SeparationWithUserAccountObjectName>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Separation _tmpSeparation;
        // The nested Separation is built only if at least one of its twelve columns is present and
        // non-null. A row that carries only the user-account columns therefore yields an item
        // whose separation is null.
        if (! ((_cursorIndexOfReceived == -1 || _cursor.isNull(_cursorIndexOfReceived)) && (_cursorIndexOfAlive == -1 || _cursor.isNull(_cursorIndexOfAlive)) && (_cursorIndexOfIdData == -1 || _cursor.isNull(_cursorIndexOfIdData)) && (_cursorIndexOfInsertTs == -1 || _cursor.isNull(_cursorIndexOfInsertTs)) && (_cursorIndexOfRawMessageId == -1 || _cursor.isNull(_cursorIndexOfRawMessageId)) && (_cursorIndexOfScts == -1 || _cursor.isNull(_cursorIndexOfScts)) && (_cursorIndexOfAcquisitionTime == -1 || _cursor.isNull(_cursorIndexOfAcquisitionTime)) && (_cursorIndexOfIdDevice == -1 || _cursor.isNull(_cursorIndexOfIdDevice)) && (_cursorIndexOfIdSensor == -1 || _cursor.isNull(_cursorIndexOfIdSensor)) && (_cursorIndexOfOriginCode == -1 || _cursor.isNull(_cursorIndexOfOriginCode)) && (_cursorIndexOfDataUploadSource == -1 || _cursor.isNull(_cursorIndexOfDataUploadSource)) && (_cursorIndexOfExtendedMessageType == -1 || _cursor.isNull(_cursorIndexOfExtendedMessageType)))) {
          _tmpSeparation = new Separation();
          if (_cursorIndexOfReceived != -1) {
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfReceived)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfReceived);
            }
            final Boolean _tmpReceived;
            // Any non-zero stored integer reads back as true and NULL as null, mirroring the
            // 1/0/NULL encoding used in bind.
            _tmpReceived = _tmp == null ? null : _tmp != 0;
            _tmpSeparation.setReceived(_tmpReceived);
          }
          if (_cursorIndexOfAlive != -1) {
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfAlive)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfAlive);
            }
            final Boolean _tmpAlive;
            _tmpAlive = _tmp_1 == null ? null : _tmp_1 != 0;
            _tmpSeparation.setAlive(_tmpAlive);
          }
          if (_cursorIndexOfIdData != -1) {
            final Long _tmpIdData;
            if (_cursor.isNull(_cursorIndexOfIdData)) {
              _tmpIdData = null;
            } else {
              _tmpIdData = _cursor.getLong(_cursorIndexOfIdData);
            }
            _tmpSeparation.setIdData(_tmpIdData);
          }
          if (_cursorIndexOfInsertTs != -1) {
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfInsertTs)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfInsertTs);
            }
            final Instant _tmpInsertTs;
            // Converters.timestampToInstant turns the stored long back into an Instant, the
            // inverse of the conversion used when inserting.
            _tmpInsertTs = Converters.timestampToInstant(_tmp_2);
            _tmpSeparation.setInsertTs(_tmpInsertTs);
          }
          if (_cursorIndexOfRawMessageId != -1) {
            final Long _tmpRawMessageId;
            if (_cursor.isNull(_cursorIndexOfRawMessageId)) {
              _tmpRawMessageId = null;
            } else {
              _tmpRawMessageId = _cursor.getLong(_cursorIndexOfRawMessageId);
            }
            _tmpSeparation.setRawMessageId(_tmpRawMessageId);
          }
          if (_cursorIndexOfScts != -1) {
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfScts)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfScts);
            }
            final Instant _tmpScts;
            _tmpScts = Converters.timestampToInstant(_tmp_3);
            _tmpSeparation.setScts(_tmpScts);
          }
          if (_cursorIndexOfAcquisitionTime != -1) {
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfAcquisitionTime)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfAcquisitionTime);
            }
            final Instant _tmpAcquisitionTime;
            _tmpAcquisitionTime = Converters.timestampToInstant(_tmp_4);
            _tmpSeparation.setAcquisitionTime(_tmpAcquisitionTime);
          }
          if (_cursorIndexOfIdDevice != -1) {
            final Integer _tmpIdDevice;
            if (_cursor.isNull(_cursorIndexOfIdDevice)) {
              _tmpIdDevice = null;
            } else {
              _tmpIdDevice = _cursor.getInt(_cursorIndexOfIdDevice);
            }
            _tmpSeparation.setIdDevice(_tmpIdDevice);
          }
          if (_cursorIndexOfIdSensor != -1) {
            final Integer _tmpIdSensor;
            if (_cursor.isNull(_cursorIndexOfIdSensor)) {
              _tmpIdSensor = null;
            } else {
              _tmpIdSensor = _cursor.getInt(_cursorIndexOfIdSensor);
            }
            _tmpSeparation.setIdSensor(_tmpIdSensor);
          }
          if (_cursorIndexOfOriginCode != -1) {
            final OriginCode _tmpOriginCode;
            if (_cursor.isNull(_cursorIndexOfOriginCode)) {
              _tmpOriginCode = null;
            } else {
              // The stringToEnum helpers throw IllegalArgumentException for an unlisted string,
              // which aborts the whole page read; the finally block still closes the cursor.
              _tmpOriginCode = __OriginCode_stringToEnum(_cursor.getString(_cursorIndexOfOriginCode));
            }
            _tmpSeparation.setOriginCode(_tmpOriginCode);
          }
          if (_cursorIndexOfDataUploadSource != -1) {
            final DataUploadSource _tmpDataUploadSource;
            if (_cursor.isNull(_cursorIndexOfDataUploadSource)) {
              _tmpDataUploadSource = null;
            } else {
              _tmpDataUploadSource = __DataUploadSource_stringToEnum(_cursor.getString(_cursorIndexOfDataUploadSource));
            }
            _tmpSeparation.setDataUploadSource(_tmpDataUploadSource);
          }
          if (_cursorIndexOfExtendedMessageType != -1) {
            final ExtendedMessageType _tmpExtendedMessageType;
            if (_cursor.isNull(_cursorIndexOfExtendedMessageType)) {
              _tmpExtendedMessageType = null;
            } else {
              _tmpExtendedMessageType = __ExtendedMessageType_stringToEnum(_cursor.getString(_cursorIndexOfExtendedMessageType));
            }
            _tmpSeparation.setExtendedMessageType(_tmpExtendedMessageType);
          }
        } else {
          _tmpSeparation = null;
        }
        final SeparationWithUserAccountObjectName _item;
        _item = new SeparationWithUserAccountObjectName();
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
        // The target field is a primitive boolean, so the integer is read directly, with any
        // non-zero value meaning true.
        if (_cursorIndexOfUserAccountObjectIsDevice != -1) {
          final boolean _tmp_8;
          _tmp_8 = _cursor.getInt(_cursorIndexOfUserAccountObjectIsDevice) != 0;
          _item.userAccountObjectIsDevice = _tmp_8;
        }
        if (_cursorIndexOfUserAccountObjectColorRGBCode != -1) {
          if (_cursor.isNull(_cursorIndexOfUserAccountObjectColorRGBCode)) {
            _item.userAccountObjectColorRGBCode = null;
          } else {
            _item.userAccountObjectColorRGBCode = _cursor.getString(_cursorIndexOfUserAccountObjectColorRGBCode);
          }
        }
        // Attached last; it is null when the all-null check above found no Separation data in the
        // row.
        _item.separation = _tmpSeparation;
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

  // Reports no converter classes to supply, since Converters is only used here through static
  // calls.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Writes each OriginCode as its constant name. Callers check for null first, because a switch on
  // a null enum throws NullPointerException.
  private String __OriginCode_enumToString(final OriginCode _value) {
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

  // Writes each DataUploadSource as its constant name; the string set must match
  // __DataUploadSource_stringToEnum so that stored values read back.
  private String __DataUploadSource_enumToString(final DataUploadSource _value) {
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

  // Writes each ExtendedMessageType as its constant name; the string set must match
  // __ExtendedMessageType_stringToEnum.
  private String __ExtendedMessageType_enumToString(final ExtendedMessageType _value) {
    switch (_value) {
      case NO_CONTACT:
      return "NO_CONTACT";
      case MORTALITY:
      return "MORTALITY";
      case STATUS:
      return "STATUS";
      // NULL is a real ExtendedMessageType constant stored as the text NULL, which is distinct
      // from the SQL NULL that bind writes for a null field.
      case NULL:
      return "NULL";
      case EXPELLED:
      return "EXPELLED";
      default:
      throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Inverse of __OriginCode_enumToString. Matching is exact and case-sensitive, so a stored string
  // in any other spelling throws.
  private OriginCode __OriginCode_stringToEnum(final String _value) {
    switch (_value) {
      case "GLOBALSTAR":
      return OriginCode.GLOBALSTAR;
      case "IRIDIUM":
      return OriginCode.IRIDIUM;
      case "GSM_SMS":
      return OriginCode.GSM_SMS;
      case "GSM_FTP":
      return OriginCode.GSM_FTP;
      case "TERMINAL":
      return OriginCode.TERMINAL;
      case "COLLAR":
      return OriginCode.COLLAR;
      case "NB_IOT":
      return OriginCode.NB_IOT;
      case "IRIDIUM_EMAIL":
      return OriginCode.IRIDIUM_EMAIL;
      default:
      throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Inverse of __DataUploadSource_enumToString; an unlisted string throws
  // IllegalArgumentException.
  private DataUploadSource __DataUploadSource_stringToEnum(final String _value) {
    switch (_value) {
      case "PROVIDER":
      return DataUploadSource.PROVIDER;
      case "GDX":
      return DataUploadSource.GDX;
      case "HTTP_UPLOAD":
      return DataUploadSource.HTTP_UPLOAD;
      default:
      throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Inverse of __ExtendedMessageType_enumToString; the stored text NULL maps to the NULL constant,
  // not to a Java null.
  private ExtendedMessageType __ExtendedMessageType_stringToEnum(final String _value) {
    switch (_value) {
      case "NO_CONTACT":
      return ExtendedMessageType.NO_CONTACT;
      case "MORTALITY":
      return ExtendedMessageType.MORTALITY;
      case "STATUS":
      return ExtendedMessageType.STATUS;
      case "NULL":
      return ExtendedMessageType.NULL;
      case "EXPELLED":
      return ExtendedMessageType.EXPELLED;
      default:
      throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Reads only idData by name; if the query lacks that column, the Temp_Id keeps its default
  // idData.
  private Temp_Id __entityCursorConverter_comBrasaraInventaDatabaseEntitiesTempId(
      final Cursor cursor) {
    final int _idDataIndex = CursorUtil.getColumnIndex(cursor, "idData");
    final Temp_Id item = new Temp_Id();
    if (_idDataIndex != -1) {
      if (cursor.isNull(_idDataIndex)) {
        item.idData = null;
      } else {
        item.idData = cursor.getLong(_idDataIndex);
      }
    }
    return item;
  }
}
