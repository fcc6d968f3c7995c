/*
 * Implements Temp_IdDAO on Room to fill the temp_id table from a list of Temp_Id rows, empty it,
 * and count its rows. The constructor builds one insertion adapter and one shared delete
 * statement, both tied to the given database. Insert and delete each run in their own transaction,
 * while count reads a single value from a cursor. Each method first asserts that no suspending
 * transaction is active.
 */
package com.brasara.inventa.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brasara.inventa.database.entities.Temp_Id;

import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class Temp_IdDAO_Impl extends Temp_IdDAO {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<Temp_Id> __insertionAdapterOfTemp_Id;

    private final SharedSQLiteStatement __preparedStmtOfDelete;


    public Temp_IdDAO_Impl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfTemp_Id = new EntityInsertionAdapter<Temp_Id>(__db) {
            @Override
            protected String createQuery() {
                // OR REPLACE makes a row with an existing key replace the stored one, so a
                // constraint violation on the key does not roll back the whole batch.
                return "INSERT OR REPLACE INTO `Temp_Id` (`idData`) VALUES (?)";
            }

            @Override
            protected void bind(final SupportSQLiteStatement stmt, final Temp_Id value) {
                // A null idData is bound as SQL NULL, because unboxing it for bindLong would
                // throw.
                if (value.idData == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.idData);
                }
            }
        };
        // The delete statement is compiled once and reused, so every acquire must be paired with a
        // release.
        this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM temp_id";
                return _query;
            }
        };
    }

    @Override
    public void insert(final List<Temp_Id> temp_Id) {
        __db.assertNotSuspendingTransaction();
        // The whole list is written in one transaction, so if any row fails nothing from the list
        // is committed.
        __db.beginTransaction();
        try {
            __insertionAdapterOfTemp_Id.insert(temp_Id);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            // Release sits in the outer finally so the shared statement is returned even when the
            // transaction throws.
            __preparedStmtOfDelete.release(_stmt);
        }
    }

    @Override
    public int count() {
        final String _sql = "SELECT COUNT(*) FROM temp_id";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            int _result = 0;
            // COUNT(*) yields one row even on an empty table, so the fallback of 0 only covers an
            // empty cursor.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            }
            return _result;
        } finally {
            // The cursor is closed before the query object goes back to Room's pool.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * The Temp_Id column needs no type converters, so the list is empty.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
