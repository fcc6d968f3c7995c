/*
 * Reads and writes per-user download bookkeeping rows in the DownloadMetadata table through Room,
 * exposing each operation as an RxJava Completable, Maybe or Single, or as LiveData. Write methods
 * return Completables whose callables run the SQL only when subscribed, each inside its own
 * transaction; the fixed single-row writes reuse shared statements built once in the constructor.
 * Read methods bind their arguments as soon as they are called but query lazily, mapping each
 * column back into a DownloadMetadata, turning stored Longs into Instants through Converters and
 * source-type text into UpdateObjectSourceType. The date and count updates skip rows whose
 * afterDate or count is null, so invalidating a row keeps those updates off it.
 */
package com.brasara.inventa.database.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brasara.inventa.database.Converters;
import com.brasara.inventa.database.entities.DownloadMetadata;
import com.brasara.inventa.database.queryresult.ObjectNameWithLastTimestamp;
import com.brasara.inventa.repository.UpdateObjectSourceType;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.time.Instant;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings(value = {"unchecked", "deprecation"})
public final class DownloadMetadataDAO_Impl extends DownloadMetadataDAO {
  // Database that every statement runs against; it also supplies the transactions and the
  // invalidation tracker behind the LiveData query.
  private final RoomDatabase __db;

  // Writes DownloadMetadata entities with INSERT OR REPLACE, so a row that clashes on a key is
  // replaced instead of failing the insert.
  private final EntityInsertionAdapter<DownloadMetadata> __insertionAdapterOfDownloadMetadata;

  // Each shared statement below is reused between calls: it is taken with acquire() and must be
  // given back with release(), which is why every use releases it in a finally block.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllForDatatype;

  private final SharedSQLiteStatement __preparedStmtOfUpdateDate;

  private final SharedSQLiteStatement __preparedStmtOfUpdateEvents;

  private final SharedSQLiteStatement __preparedStmtOf_invalidateForUserAndDataType;

  public DownloadMetadataDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDownloadMetadata = new EntityInsertionAdapter<DownloadMetadata>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `DownloadMetadata` (`dataEventName`,`id`,`sourceType`,`useraccountId`,`afterDate`,`count`,`greatestId`,`timestamp`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DownloadMetadata value) {
        if (value.dataEventName == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.dataEventName);
        }
        stmt.bindLong(2, value.id);
        // The enum is stored as the text of its constant name, e.g. ANIMAL is stored as the text
        // ANIMAL.
        final String _tmp = __UpdateObjectSourceType_enumToString(value.sourceType);
        stmt.bindString(3, _tmp);
        stmt.bindLong(4, value.useraccountId);
        // Converters turns the Instant into a Long; when that result is null, the column is stored
        // as NULL.
        final Long _tmp_1 = Converters.instantToTimestamp(value.afterDate);
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_1);
        }
        if (value.count == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.count);
        }
        if (value.greatestId == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.greatestId);
        }
        // Same conversion as afterDate, written to column 8.
        final Long _tmp_2 = Converters.instantToTimestamp(value.timestamp);
        if (_tmp_2 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_2);
        }
      }
    };
    this.__preparedStmtOfDeleteAllForDatatype = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM DownloadMetadata WHERE dataEventName = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE DownloadMetadata SET afterDate = ? WHERE dataEventName = ? AND afterDate IS NOT NULL";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateEvents = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE DownloadMetadata SET count = ? WHERE dataEventName = ? AND count IS NOT NULL";
        return _query;
      }
    };
    this.__preparedStmtOf_invalidateForUserAndDataType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE DownloadMetadata SET afterDate = null, count = null WHERE useraccountId = ? AND dataEventName = ?";
        return _query;
      }
    };
  }

  @Override
  public Completable insert(final List<DownloadMetadata> downloadMetadata) {
    // The whole list is inserted in one transaction, so if any row fails, endTransaction runs
    // without setTransactionSuccessful and the entire batch rolls back.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfDownloadMetadata.insert(downloadMetadata);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  protected Completable deleteAllForDatatype(final String dataEventName) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Arguments are bound before the transaction starts; the outer finally returns the
        // statement even if the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllForDatatype.acquire();
        int _argIndex = 1;
        // A null name is bound as NULL, and because = NULL is never true in SQL, nothing is
        // deleted.
        if (dataEventName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, dataEventName);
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
          __preparedStmtOfDeleteAllForDatatype.release(_stmt);
        }
      }
    });
  }

  @Override
  protected Completable updateDate(final Instant newAfterDate, final String dataEventName) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDate.acquire();
        int _argIndex = 1;
        // A null newAfterDate is bound as NULL, which clears afterDate on the rows that still had
        // one.
        final Long _tmp = Converters.instantToTimestamp(newAfterDate);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _tmp);
        }
        _argIndex = 2;
        if (dataEventName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, dataEventName);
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
          __preparedStmtOfUpdateDate.release(_stmt);
        }
      }
    });
  }

  @Override
  protected Completable updateEvents(final int newCount, final String dataEventName) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateEvents.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, newCount);
        _argIndex = 2;
        if (dataEventName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, dataEventName);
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
          __preparedStmtOfUpdateEvents.release(_stmt);
        }
      }
    });
  }

  @Override
  protected Completable _invalidateForUserAndDataType(final long useraccountId,
      final String dataEventType) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOf_invalidateForUserAndDataType.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, useraccountId);
        _argIndex = 2;
        if (dataEventType == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, dataEventType);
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
          __preparedStmtOf_invalidateForUserAndDataType.release(_stmt);
        }
      }
    });
  }

  @Override
  protected Maybe<DownloadMetadata> get(final String dataEventName, final long id,
      final UpdateObjectSourceType sourceType, final long useraccountId) {
    final String _sql = "SELECT * FROM DownloadMetadata WHERE dataEventName = ? AND id = ? AND sourceType = ? AND useraccountId = ?";
    // Arguments are bound now, on the caller's thread, and the callable captures the bound query,
    // so every subscription reruns it with the same values.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (dataEventName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dataEventName);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, id);
    _argIndex = 3;
    // A null sourceType is bound as NULL and matches no row.
    if (sourceType == null) {
      _statement.bindNull(_argIndex);
    } else {
      final String _tmp = __UpdateObjectSourceType_enumToString(sourceType);
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex = 4;
    _statement.bindLong(_argIndex, useraccountId);
    return Maybe.fromCallable(new Callable<DownloadMetadata>() {
      @Override
      public DownloadMetadata call() throws Exception {
        // Runs on subscription; the cursor is closed in finally even when mapping a row throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name, so the column order of SELECT * does not matter;
          // a missing column throws.
          final int _cursorIndexOfDataEventName = CursorUtil.getColumnIndexOrThrow(_cursor, "dataEventName");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceType");
          final int _cursorIndexOfUseraccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "useraccountId");
          final int _cursorIndexOfAfterDate = CursorUtil.getColumnIndexOrThrow(_cursor, "afterDate");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final int _cursorIndexOfGreatestId = CursorUtil.getColumnIndexOrThrow(_cursor, "greatestId");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final DownloadMetadata _result;
          // Only the first matching row is mapped; any further rows are ignored.
          if(_cursor.moveToFirst()) {
            final String _tmpDataEventName;
            if (_cursor.isNull(_cursorIndexOfDataEventName)) {
              _tmpDataEventName = null;
            } else {
              _tmpDataEventName = _cursor.getString(_cursorIndexOfDataEventName);
            }
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final UpdateObjectSourceType _tmpSourceType;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfSourceType);
            // Text other than the three known names throws IllegalArgumentException, which fails
            // the whole read.
            _tmpSourceType = __UpdateObjectSourceType_stringToEnum(_tmp);
            final long _tmpUseraccountId;
            _tmpUseraccountId = _cursor.getLong(_cursorIndexOfUseraccountId);
            final Instant _tmpAfterDate;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfAfterDate)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfAfterDate);
            }
            _tmpAfterDate = Converters.timestampToInstant(_tmp_1);
            final Integer _tmpCount;
            if (_cursor.isNull(_cursorIndexOfCount)) {
              _tmpCount = null;
            } else {
              _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            }
            final Long _tmpGreatestId;
            if (_cursor.isNull(_cursorIndexOfGreatestId)) {
              _tmpGreatestId = null;
            } else {
              _tmpGreatestId = _cursor.getLong(_cursorIndexOfGreatestId);
            }
            final Instant _tmpTimestamp;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfTimestamp);
            }
            _tmpTimestamp = Converters.timestampToInstant(_tmp_2);
            _result = new DownloadMetadata(_tmpDataEventName,_tmpId,_tmpSourceType,_tmpUseraccountId,_tmpAfterDate,_tmpCount,_tmpGreatestId,_tmpTimestamp);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is released only when this callable is garbage-collected, not after each
      // run, so it stays bound for later subscriptions.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  protected Single<List<DownloadMetadata>> get(final String dataEventName, final List<Long> ids,
      final UpdateObjectSourceType sourceType, final long useraccountId) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM DownloadMetadata WHERE dataEventName = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND id IN (");
    // The IN list gets one placeholder per id, or one placeholder when ids is null. For ids [7, 8,
    // 9], inputSize is 3 and argCount is 6: dataEventName at 1, ids at 2 to 4, sourceType at 5 and
    // useraccountId at 6.
    final int _inputSize = ids == null ? 1 : ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND sourceType = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND useraccountId = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _inputSize + 1 + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (dataEventName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dataEventName);
    }
    _argIndex = 2;
    // With null ids, the lone placeholder is bound to NULL, so id IN (NULL) matches nothing and
    // the list comes back empty.
    if (ids == null) {
      _statement.bindNull(_argIndex);
    } else {
      for (Long _item : ids) {
        // A null element is bound as NULL and matches nothing, while the other ids still match.
        if (_item == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindLong(_argIndex, _item);
        }
        _argIndex ++;
      }
    }
    // The index is worked out from inputSize rather than taken from the loop counter, so it lands
    // on the right slot whether ids was null or a list.
    _argIndex = 1 + _inputSize + 1;
    if (sourceType == null) {
      _statement.bindNull(_argIndex);
    } else {
      final String _tmp = __UpdateObjectSourceType_enumToString(sourceType);
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex = 1 + _inputSize + 1 + 1;
    _statement.bindLong(_argIndex, useraccountId);
    // The callable never returns null; when no row matches it returns an empty list.
    return RxRoom.createSingle(new Callable<List<DownloadMetadata>>() {
      @Override
      public List<DownloadMetadata> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDataEventName = CursorUtil.getColumnIndexOrThrow(_cursor, "dataEventName");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceType");
          final int _cursorIndexOfUseraccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "useraccountId");
          final int _cursorIndexOfAfterDate = CursorUtil.getColumnIndexOrThrow(_cursor, "afterDate");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final int _cursorIndexOfGreatestId = CursorUtil.getColumnIndexOrThrow(_cursor, "greatestId");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final List<DownloadMetadata> _result = new ArrayList<DownloadMetadata>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DownloadMetadata _item_1;
            final String _tmpDataEventName;
            if (_cursor.isNull(_cursorIndexOfDataEventName)) {
              _tmpDataEventName = null;
            } else {
              _tmpDataEventName = _cursor.getString(_cursorIndexOfDataEventName);
            }
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final UpdateObjectSourceType _tmpSourceType;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfSourceType);
            _tmpSourceType = __UpdateObjectSourceType_stringToEnum(_tmp);
            final long _tmpUseraccountId;
            _tmpUseraccountId = _cursor.getLong(_cursorIndexOfUseraccountId);
            final Instant _tmpAfterDate;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfAfterDate)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfAfterDate);
            }
            _tmpAfterDate = Converters.timestampToInstant(_tmp_1);
            final Integer _tmpCount;
            if (_cursor.isNull(_cursorIndexOfCount)) {
              _tmpCount = null;
            } else {
              _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            }
            final Long _tmpGreatestId;
            if (_cursor.isNull(_cursorIndexOfGreatestId)) {
              _tmpGreatestId = null;
            } else {
              _tmpGreatestId = _cursor.getLong(_cursorIndexOfGreatestId);
            }
            final Instant _tmpTimestamp;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfTimestamp);
            }
            _tmpTimestamp = Converters.timestampToInstant(_tmp_2);
            _item_1 = new DownloadMetadata(_tmpDataEventName,_tmpId,_tmpSourceType,_tmpUseraccountId,_tmpAfterDate,_tmpCount,_tmpGreatestId,_tmpTimestamp);
            _result.add(_item_1);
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
  protected LiveData<List<ObjectNameWithLastTimestamp>> _getTimestampsForDataEventType(
      final String dataEventName, final long userAccountId, final UpdateObjectSourceType collarType,
      final UpdateObjectSourceType animalType) {
    // The WHERE clause tests DownloadMetadata columns, so an object with no matching metadata row
    // gives no output row despite the LEFT JOIN; UNION also removes identical rows. The join
    // matches on id alone, so collarType and animalType decide which metadata rows belong to each
    // half.
    final String _sql = "SELECT DownloadMetadata.timestamp timestamp, Collar.name name, Collar.collarId id, 1 useraccountObjectIsCollar FROM Collar LEFT JOIN DownloadMetadata ON DownloadMetadata.id == Collar.collarId WHERE Collar.ownerId == ? AND DownloadMetadata.sourceType == ? AND DownloadMetadata.dataEventName == ? UNION SELECT DownloadMetadata.timestamp timestamp, Animal.name name, Animal.animalId id, 0 useraccountObjectIsCollar FROM Animal LEFT JOIN DownloadMetadata ON DownloadMetadata.id == Animal.animalId WHERE Animal.ownerId == ? AND DownloadMetadata.sourceType == ? AND DownloadMetadata.dataEventName == ? ORDER BY name COLLATE NOCASE ASC";
    // Six placeholders: owner, source type and event name for the collar half, then the same three
    // for the animal half; userAccountId and dataEventName are each bound twice.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userAccountId);
    _argIndex = 2;
    if (collarType == null) {
      _statement.bindNull(_argIndex);
    } else {
      final String _tmp = __UpdateObjectSourceType_enumToString(collarType);
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex = 3;
    if (dataEventName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dataEventName);
    }
    _argIndex = 4;
    _statement.bindLong(_argIndex, userAccountId);
    _argIndex = 5;
    if (animalType == null) {
      _statement.bindNull(_argIndex);
    } else {
      final String _tmp_1 = __UpdateObjectSourceType_enumToString(animalType);
      _statement.bindString(_argIndex, _tmp_1);
    }
    _argIndex = 6;
    if (dataEventName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dataEventName);
    }
    // The LiveData reruns the query whenever any of the three listed tables changes; false means
    // the query does not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Collar","DownloadMetadata","Animal"}, false, new Callable<List<ObjectNameWithLastTimestamp>>() {
      @Override
      public List<ObjectNameWithLastTimestamp> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<ObjectNameWithLastTimestamp> _result = new ArrayList<ObjectNameWithLastTimestamp>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ObjectNameWithLastTimestamp _item;
            _item = new ObjectNameWithLastTimestamp();
            final Instant _tmpTimestamp;
            final Long _tmp;
            // Columns are read by position 0 to 3, following the SELECT order of timestamp, name,
            // id and flag; changing the selected columns means changing these indexes too.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(0);
            }
            _tmpTimestamp = Converters.timestampToInstant(_tmp);
            _item.timestamp = _tmpTimestamp;
            if (_cursor.isNull(1)) {
              _item.name = null;
            } else {
              _item.name = _cursor.getString(1);
            }
            _item.id = _cursor.getLong(2);
            final boolean _tmpUseraccountObjectIsCollar;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(3);
            // The constant flag column maps 1 to true for collars and 0 to false for animals.
            _tmpUseraccountObjectIsCollar = _tmp_1 != 0;
            _item.useraccountObjectIsCollar = _tmpUseraccountObjectIsCollar;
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

  @Override
  public Completable delete(final long useraccountId, final UpdateObjectSourceType type,
      final List<Long> ids) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM DownloadMetadata WHERE useraccountId = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND sourceType = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND id IN (");
        // The SQL is built on each call because the number of placeholders depends on ids, so a
        // fresh statement is compiled instead of a shared one. For ids [4, 5] it ends in id IN
        // (?,?), with the user at 1, the type at 2 and the ids at 3 and 4; null ids binds one NULL
        // and deletes nothing.
        final int _inputSize = ids == null ? 1 : ids.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, useraccountId);
        _argIndex = 2;
        if (type == null) {
          _stmt.bindNull(_argIndex);
        } else {
          final String _tmp = __UpdateObjectSourceType_enumToString(type);
          _stmt.bindString(_argIndex, _tmp);
        }
        _argIndex = 3;
        if (ids == null) {
          _stmt.bindNull(_argIndex);
        } else {
          for (Long _item : ids) {
            if (_item == null) {
              _stmt.bindNull(_argIndex);
            } else {
              _stmt.bindLong(_argIndex, _item);
            }
            _argIndex ++;
          }
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Reports no extra type-converter classes; Converters is called through its static methods.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Maps each of the three constants to its name; switching on a null value throws
  // NullPointerException before any case is tried.
  private String __UpdateObjectSourceType_enumToString(final UpdateObjectSourceType _value) {
    switch (_value) {
      case COLLAR: return "COLLAR";
      case ANIMAL: return "ANIMAL";
      case TRAP: return "TRAP";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Reverse of the mapping above, used when reading rows; text outside the three names throws
  // IllegalArgumentException.
  private UpdateObjectSourceType __UpdateObjectSourceType_stringToEnum(final String _value) {
    switch (_value) {
      case "COLLAR": return UpdateObjectSourceType.COLLAR;
      case "ANIMAL": return UpdateObjectSourceType.ANIMAL;
      case "TRAP": return UpdateObjectSourceType.TRAP;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
