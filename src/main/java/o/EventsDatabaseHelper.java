/*
 * Stores event payload strings in a single SQLite table with an autoincrement id, the payload text
 * and a time stamp. The helper creates the table on first open from the nested table class's
 * prebuilt CREATE statement. Its three public methods each open the writable database and hand it
 * to a static method on the nested class, which reads, batch-inserts or deletes. Reads return (id,
 * payload) pairs ordered newest first by time stamp. Inserts run in one transaction and report how
 * many rows were written, or zero on failure.
 */
package o;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Pair;

public final class EventsDatabaseHelper extends SQLiteOpenHelper {
    public EventsDatabaseHelper(Context context) {
        // Opens the database file named "events" with the default cursor factory at schema version
        // 1.
        super(context, "events", (SQLiteDatabase.CursorFactory) null, 1);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Android calls onCreate only when the database file is first created, so the table is
        // made once; a null database is skipped.
        if (db != null) {
            EventsTable eventsTable = EventsTable.INSTANCE;
            db.execSQL(EventsTable.getCreateTableSql());
        }
    }

    public final List<Pair<Integer, String>> getAll() {
        EventsTable eventsTable = EventsTable.INSTANCE;
        // getWritableDatabase can create the file and run onCreate first, so the table exists
        // before the query runs.
        SQLiteDatabase writableDatabase = getWritableDatabase();
        return EventsTable.selectAll(writableDatabase);
    }

    public final int insertAll(List<String> items) {
        EventsTable eventsTable = EventsTable.INSTANCE;
        SQLiteDatabase writableDatabase = getWritableDatabase();
        // The result is either the size of items or 0; when an insert fails, no row of the batch
        // is kept.
        return EventsTable.insertAll(writableDatabase, items);
    }

    public final void clearAll() {
        EventsTable eventsTable = EventsTable.INSTANCE;
        SQLiteDatabase writableDatabase = getWritableDatabase();
        EventsTable.deleteAll(writableDatabase);
    }

    public static final class EventsTable {

        public static final EventsTable INSTANCE = new EventsTable();
        private static String PAYLOAD_COLUMN = "payload";
        private static String TABLE_NAME = "events";
        private static String TIME_STAMP_COLUMN = "time_stamp";

        /**
         * Static initializers run in textual order, so this null and every column-name field are
         * set before the static block overwrites this field with the built statement.
         */
        private static String CREATE_TABLE_SQL = null;
        private static String ID_COLUMN = "id";

        static {
            // Builds "CREATE TABLE events ( id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,payload
            // TEXT NOT NULL,time_stamp TEXT)".
            StringBuilder sb = new StringBuilder();
            sb.append("CREATE TABLE ");
            sb.append(TABLE_NAME);
            sb.append(" ( ");
            String str = ID_COLUMN;
            sb.append(str);
            sb.append(" INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,");
            String str2 = PAYLOAD_COLUMN;
            sb.append(str2);
            sb.append(" TEXT NOT NULL,");
            sb.append(TIME_STAMP_COLUMN);
            sb.append(" TEXT)");
            CREATE_TABLE_SQL = sb.toString();
        }

        private EventsTable() {
        }

        public static String getCreateTableSql() {
            return CREATE_TABLE_SQL;
        }

        public static List<Pair<Integer, String>> selectAll(SQLiteDatabase writableDatabase) {
            StringBuilder sb = new StringBuilder();
            sb.append("SELECT ");
            sb.append(ID_COLUMN);
            sb.append(", ");
            sb.append(PAYLOAD_COLUMN);
            sb.append(" FROM ");
            sb.append(TABLE_NAME);
            sb.append(" order by ");
            sb.append(TIME_STAMP_COLUMN);
            sb.append(" DESC");
            // Runs "SELECT id, payload FROM events order by time_stamp DESC"; try-with-resources
            // closes the cursor even when reading throws.
            try (Cursor cursor = writableDatabase.rawQuery(sb.toString(), (String[]) null)) {
                int columnIndex = cursor.getColumnIndex(ID_COLUMN);
                int columnIndex2 = cursor.getColumnIndex(PAYLOAD_COLUMN);
                // The loop moves to each row by index, so an empty result gives count 0 and an
                // empty list.
                cursor.moveToFirst();
                int count = cursor.getCount();
                Collection<Pair<Integer, String>> arrayList = new ArrayList<>(10);
                for (int position = 0; position < count; position++) {
                    cursor.moveToPosition(position);
                    arrayList.add(new Pair<>(Integer.valueOf(cursor.getInt(columnIndex)), cursor.getString(columnIndex2)));
                }
                return (List<Pair<Integer, String>>) arrayList;
            }
        }

        public static int insertAll(SQLiteDatabase writableDatabase, List<String> items) {
            writableDatabase.beginTransaction();
            int i = 0;
            try {
                Iterable<String> iterable = items;
                // Each row takes its own currentTimeMillis, so rows in one batch may share a
                // stamp, and SQL leaves the order of tied rows undefined.
                Collection<ContentValues> arrayList = new ArrayList<>(items.size());
                for (String item : iterable) {
                    ContentValues contentValues = new ContentValues();
                    contentValues.put(PAYLOAD_COLUMN, item);
                    contentValues.put(TIME_STAMP_COLUMN, Long.valueOf(System.currentTimeMillis()));
                    arrayList.add(contentValues);
                }
                for (ContentValues row : arrayList) {
                    // insertOrThrow throws on a failed row, which jumps to a catch block; ending
                    // the transaction without setTransactionSuccessful rolls back the rows already
                    // inserted in this batch.
                    writableDatabase.insertOrThrow(TABLE_NAME, (String) null, row);
                    i++;
                }
                writableDatabase.setTransactionSuccessful();
            } catch (Exception e) {
                if (writableDatabase.inTransaction()) {
                    writableDatabase.endTransaction();
                }
                return 0;
            } catch (Throwable th) {
                if (writableDatabase.inTransaction()) {
                    writableDatabase.endTransaction();
                }
                return 0;
            }
            // Ending the transaction after setTransactionSuccessful commits every inserted row.
            if (writableDatabase.inTransaction()) {
                writableDatabase.endTransaction();
            }
            // An empty list also returns 0, so callers cannot tell it from a failure by the result
            // alone.
            return i;
        }

        public static void deleteAll(SQLiteDatabase writableDatabase) {
            writableDatabase.beginTransaction();
            try {
                // A null where clause deletes every row; unlike insertAll, an exception here
                // reaches the caller after finally ends the transaction.
                writableDatabase.delete(TABLE_NAME, (String) null, (String[]) null);
                writableDatabase.setTransactionSuccessful();
            } finally {
                if (writableDatabase.inTransaction()) {
                    writableDatabase.endTransaction();
                }
            }
        }
    }
}
