/*
 * Stores story view records in a Room database using hand-built SQL. Inserts go through a
 * StoryViewInsertionAdapter inside a transaction. Updates reuse one shared compiled UPDATE
 * statement, which is acquired, bound and released on each call. Lookups bind ids to a pooled
 * query, find the storyview columns by name and copy each row into a StoryViewEntity. Each method
 * first asserts that it is not running inside a suspending transaction.
 */
package app;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class StoryViewDaoImpl implements StoryViewDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter insertionAdapter;
    public final SharedSQLiteStatement updateStatement;

    public StoryViewDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new StoryViewInsertionAdapter(database);
        this.updateStatement = new StoryViewUpdateStatement(database);
    }

    @Override
    public void insert(StoryViewEntity... storyViewEntities) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // All entities are inserted in one transaction. If INSERT OR ABORT throws on any row,
            // setTransactionSuccessful is skipped and the whole batch rolls back.
            this.insertionAdapter.insert(storyViewEntities);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }


    @Override
    public void update(String storyId, Integer slideIndex, Long lastUpdatedMillis) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement stmt = this.updateStatement.acquire();
        // Bind order must follow the placeholders in the UPDATE text: slide index, then update
        // time, then the story id in the WHERE clause. Null wrappers bind SQL NULL.
        int index = 1;
        if (slideIndex == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindLong(index, slideIndex);
        }
        index++;
        if (lastUpdatedMillis == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindLong(index, lastUpdatedMillis);
        }
        index++;
        // A null storyId binds NULL. Because storyId = NULL never matches in SQL, no row is
        // updated.
        if (storyId == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindString(index, storyId);
        }
        this.database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // Releasing the statement in finally returns it even when the update throws, so the
            // next call can acquire it again.
            this.updateStatement.release(stmt);
        }
    }

    @Override
    public StoryViewEntity findById(String storyId) {
        // LIMIT 1 together with moveToFirst yields the first matching row. When nothing matches,
        // including for a null storyId, the method returns null.
        final String sql = "SELECT * FROM storyview where storyId = ? LIMIT 1";
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 1);
        if (storyId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, storyId);
        }
        this.database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(this.database, statement, false);
        try {
            // Columns are found by name, so a missing column throws instead of being read from a
            // wrong index.
            final int column0 = CursorUtil.getColumnIndexOrThrow(cursor, "storyId");
            final int column1 = CursorUtil.getColumnIndexOrThrow(cursor, "last_viewed_slide_index");
            final int column2 = CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdated");
            StoryViewEntity entity = null;
            if (cursor.moveToFirst()) {
                entity = new StoryViewEntity();
                entity.storyId = cursor.getString(column0);
                // The nullable columns are checked for NULL first, so a stored NULL stays null
                // instead of being read as a number.
                if (cursor.isNull(column1)) {
                    entity.lastViewedSlideIndex = null;
                } else {
                    entity.lastViewedSlideIndex = cursor.getInt(column1);
                }
                if (cursor.isNull(column2)) {
                    entity.lastUpdated = null;
                } else {
                    entity.lastUpdated = cursor.getLong(column2);
                }
            }
            return entity;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public List<StoryViewEntity> findByIds(List<String> storyIds) {
        // storyIds must not be null, because its size is read. The IN list gets one placeholder
        // per id: for three ids the SQL ends IN (?,?,?) and the query takes 3 bind arguments.
        StringBuilder builder = StringUtil.newStringBuilder();
        builder.append("SELECT * FROM storyview where storyId IN (");
        final int size = storyIds.size();
        StringUtil.appendPlaceholders(builder, size);
        builder.append(")");
        final String sql = builder.toString();
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 0 + size);
        int index = 1;
        for (String value : storyIds) {
            if (value == null) {
                statement.bindNull(index);
            } else {
                statement.bindString(index, value);
            }
            index++;
        }
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, statement, false);
        try {
            final int column0 = CursorUtil.getColumnIndexOrThrow(cursor, "storyId");
            final int column1 = CursorUtil.getColumnIndexOrThrow(cursor, "last_viewed_slide_index");
            final int column2 = CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdated");
            // Rows come back in no guaranteed order. Ids with no row are simply absent, and a
            // duplicated id still matches its row only once.
            final List<StoryViewEntity> list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                final StoryViewEntity entity = new StoryViewEntity();
                entity.storyId = cursor.getString(column0);
                if (cursor.isNull(column1)) {
                    entity.lastViewedSlideIndex = null;
                } else {
                    entity.lastViewedSlideIndex = cursor.getInt(column1);
                }
                if (cursor.isNull(column2)) {
                    entity.lastUpdated = null;
                } else {
                    entity.lastUpdated = cursor.getLong(column2);
                }
                list.add(entity);
            }
            return list;
        } finally {
            cursor.close();
            statement.release();
        }
    }

}
