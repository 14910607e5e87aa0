/*
 * Reads and writes rows of the events table through Room. find runs a one-argument SELECT and
 * copies the first row into a new UserEvent, and upsert runs an INSERT OR REPLACE inside a
 * transaction. Both bind their strings through bindText so that a null becomes SQL NULL. Both also
 * ask Room to check that they are not called inside a suspending transaction.
 */
package so.plotline.insights.Database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Room DAO for the events table, in the form Room generates.
 */
public final class UserEventDaoImpl implements UserEventDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<UserEvent> upsertAdapter;

    public UserEventDaoImpl(RoomDatabase database) {
        this.database = database;
        // The adapter holds the INSERT OR REPLACE statement. When a new row conflicts, SQLite
        // deletes the old row and inserts the new one, so a field bound as null is stored as NULL
        // rather than kept from before.
        this.upsertAdapter = new EntityInsertionAdapter<UserEvent>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `events`(`eventName`,`timestamps`,`properties`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, UserEvent value) {
                bindText(stmt, 1, value.eventName);
                bindText(stmt, 2, value.timestamps);
                bindText(stmt, 3, value.properties);
            }
        };
    }

    /**
     * Android's bindString rejects null, so a null value is bound as SQL NULL instead; indexes
     * start at 1.
     */
    private static void bindText(SupportSQLiteProgram stmt, int index, String value) {
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindString(index, value);
        }
    }

    @Override
    public UserEvent find(String eventName) {
        // Takes a pooled query with one argument slot, which goes back to the pool in the finally
        // block. LIMIT 1 means that if several rows match, only the first is read.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM events WHERE eventName = ? LIMIT 1", 1);
        bindText(statement, 1, eventName);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, statement, false);
        try {
            // An empty result returns null, and the finally block still closes the cursor and
            // releases the statement.
            if (!cursor.moveToFirst()) {
                return null;
            }
            UserEvent event = new UserEvent();
            // Columns are found by name, so their order in the table does not matter; a missing
            // column throws.
            event.eventName = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "eventName"));
            event.timestamps = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "timestamps"));
            event.properties = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "properties"));
            return event;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public void upsert(UserEvent event) {
        this.database.assertNotSuspendingTransaction();
        // If insert throws, setTransactionSuccessful is skipped, and endTransaction then rolls the
        // write back.
        this.database.beginTransaction();
        try {
            this.upsertAdapter.insert(event);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
