/*
 * Room data access for the init_data table: it reads the first row, inserts rows and deletes all
 * rows. Inserts go through InitDataInsertionAdapter and deletes through the shared
 * DeleteAllInitDataQuery. Both are built once in the constructor against the same database.
 */
package o;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class InitDataDaoImpl implements InitDataDao
{
    public final RoomDatabase database;
    public final EntityInsertionAdapter insertionAdapter;
    public final SharedSQLiteStatement deleteStatement;
    
    public InitDataDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new InitDataInsertionAdapter(database);
        this.deleteStatement = new DeleteAllInitDataQuery(database);
    }
    
    public InitData getInitData() {
        // Pooled query with no bound arguments. LIMIT 1 reads only one row, and since there is no
        // ORDER BY, which row comes back among several is not fixed.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM init_data LIMIT 1", 0);
        this.database.assertNotSuspendingTransaction();
        final Cursor query = DBUtil.query(this.database, acquire, false);
        try {
            // Columns are looked up by name, so a missing column throws instead of reading the
            // wrong index.
            final int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            final int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "initData");
            InitData initData;
            if (query.moveToFirst()) {
                initData = new InitData();
                initData.id = query.getInt(columnIndexOrThrow);
                initData.initData = query.getString(columnIndexOrThrow2);
            }
            else {
                // An empty table gives null, not an empty object.
                initData = null;
            }
            return initData;
        }
        finally {
            // This runs even when reading throws, so the cursor is closed and the pooled query is
            // returned every time.
            query.close();
            acquire.release();
        }
    }
    
    public void insert(final InitData... array) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(array);
            // Reached only if every row was inserted; otherwise endTransaction rolls all of them
            // back, so a batch is stored whole or not at all.
            this.database.setTransactionSuccessful();
        }
        finally {
            this.database.endTransaction();
        }
    }
    
    public void deleteAll() {
        this.database.assertNotSuspendingTransaction();
        // The shared statement is acquired before the transaction and released in finally, so the
        // next call can reuse it.
        final SupportSQLiteStatement acquire = this.deleteStatement.acquire();
        this.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        }
        finally {
            this.database.endTransaction();
            this.deleteStatement.release(acquire);
        }
    }
}
