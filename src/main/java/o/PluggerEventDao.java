/*
 * Room data-access object for the pluggerEvents table. Inserts go through the insert-or-replace
 * adapter inside a transaction. A blocking query returns the events of one type whose ids are not
 * in an exclusion list, oldest first. Two deletes remove events of one type by id, and one of them
 * also matches a status. Statements that take id lists build their SQL at run time with one
 * placeholder per id, so the bind indexes depend on the list size. The write methods run through
 * CoroutinesRoom.execute and return their results through the continuation.
 */
package o;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class PluggerEventDao implements PluggerEventStore {
    private final RoomDatabase database;
    /**
     * The only writer kept. A row whose id already exists is replaced rather than skipped.
     */
    private final EntityInsertionAdapter<PluggerEvent> insertOrReplaceAdapter;

    public PluggerEventDao(RoomDatabase database) {
        this.database = database;
        // The insert-or-ignore adapter and the delete-all statement are created but not kept
        new InsertOrIgnoreEventAdapter(database);
        insertOrReplaceAdapter = new InsertOrReplaceEventAdapter(database);
        new DeleteAllEventsQuery(database);
    }

    @Override
    public Object insertAll(List<PluggerEvent> events,
            Continuation<? super Unit> continuation) {
        // The true flag tells CoroutinesRoom the work is a transaction, and the callable still
        // opens its own transaction around the batch.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    // The whole list is written in one transaction, so a failure partway leaves
                    // none of the batch stored.
                    insertOrReplaceAdapter.insert(events);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // endTransaction without setTransactionSuccessful rolls back, which is what
                    // happens when insert throws.
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public List<PluggerEvent> getEventsExcluding(String eventType, ArrayList<String> excludedIds) {
        StringBuilder builder = StringUtil.newStringBuilder();
        builder.append("SELECT * FROM pluggerEvents WHERE eventType == ");
        builder.append("?");
        builder.append(" AND id not in (");
        // Two excluded ids give "... WHERE eventType == ? AND id not in (?,?) ORDER BY time_stamp
        // ASC" with three arguments: the type at index 1 and the ids at 2 and 3.
        int size = excludedIds.size();
        StringUtil.appendPlaceholders(builder, size);
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.append(") ORDER BY time_stamp ASC").toString(),
                size + 1);
        // A null type binds SQL NULL, and "== NULL" is never true in SQL, so such a call matches
        // no rows.
        if (eventType == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, eventType);
        }
        int index = 2;
        // Ids are bound in list order starting at index 2, right after the type.
        for (String id : excludedIds) {
            if (id == null) {
                query.bindNull(index);
            } else {
                query.bindString(index, id);
            }
            index++;
        }
        // Room throws here if the call is made from inside a suspending transaction, since this
        // query blocks the calling thread.
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        List<PluggerEvent> events;
        try {
            int payloadIndex = CursorUtil.getColumnIndexOrThrow(cursor, "payload");
            int timeStampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "time_stamp");
            int eventTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "eventType");
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            // Sized to the row count up front; rows are then read in the time_stamp order that the
            // query sets.
            events = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Text columns may be NULL and come back as null, while time_stamp and status are
                // read as numbers directly.
                String payload = cursor.isNull(payloadIndex) ? null : cursor.getString(payloadIndex);
                long timeStamp = cursor.getLong(timeStampIndex);
                String type = cursor.isNull(eventTypeIndex) ? null : cursor.getString(eventTypeIndex);
                String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                int status = cursor.getInt(statusIndex);
                events.add(new PluggerEvent(payload, timeStamp, type, id, status));
            }
        } finally {
            // Runs even if reading fails, closing the cursor and releasing the pooled query
            // object.
            cursor.close();
            query.release();
        }
        return events;
    }

    @Override
    public Object deleteEventsWithStatus(ArrayList<String> ids, String eventType, int status,
            Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                StringBuilder builder = StringUtil.newStringBuilder();
                builder.append("DELETE FROM pluggerEvents WHERE id in (");
                int size = ids.size();
                StringUtil.appendPlaceholders(builder, size);
                // The SQL is rebuilt on every call because its placeholder count follows
                // ids.size().
                String sql = builder.append(")  AND eventType == ").append("?").append(" AND status == ").append("?")
                        .toString();
                SupportSQLiteStatement statement = database.compileStatement(sql);
                int index = 1;
                for (String id : ids) {
                    if (id == null) {
                        statement.bindNull(index);
                    } else {
                        statement.bindString(index, id);
                    }
                    index++;
                }
                // Ids fill indexes 1 to size, the type goes at size + 1 and the status at size +
                // 2. With three ids, the type goes to 4 and the status to 5.
                int eventTypeIndex = size + 1;
                if (eventType == null) {
                    statement.bindNull(eventTypeIndex);
                } else {
                    statement.bindString(eventTypeIndex, eventType);
                }
                statement.bindLong(size + 2, status);
                database.beginTransaction();
                int deletedRows;
                try {
                    // Gives the number of rows deleted, which becomes the method's result through
                    // the continuation.
                    deletedRows = statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return deletedRows;
            }
        }, continuation);
    }

    /**
     * Same as deleteEventsWithStatus without the status condition, so matching rows are removed
     * whatever their status.
     */
    @Override
    public Object deleteEvents(ArrayList<String> ids, String eventType,
            Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                StringBuilder builder = StringUtil.newStringBuilder();
                builder.append("DELETE FROM pluggerEvents WHERE id in (");
                int size = ids.size();
                StringUtil.appendPlaceholders(builder, size);
                String sql = builder.append(")  AND eventType == ").append("?").toString();
                SupportSQLiteStatement statement = database.compileStatement(sql);
                int index = 1;
                for (String id : ids) {
                    if (id == null) {
                        statement.bindNull(index);
                    } else {
                        statement.bindString(index, id);
                    }
                    index++;
                }
                int eventTypeIndex = size + 1;
                if (eventType == null) {
                    statement.bindNull(eventTypeIndex);
                } else {
                    statement.bindString(eventTypeIndex, eventType);
                }
                database.beginTransaction();
                int deletedRows;
                try {
                    deletedRows = statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return deletedRows;
            }
        }, continuation);
    }

    /**
     * Room asks each DAO which type converters it needs; this one needs none.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
