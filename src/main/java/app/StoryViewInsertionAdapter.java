/*
 * Supplies the INSERT text and the per-entity bindings that Room's EntityInsertionAdapter uses to
 * write StoryViewEntity rows into storyview.
 */
package app;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public class StoryViewInsertionAdapter extends EntityInsertionAdapter<StoryViewEntity> {
    public StoryViewInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // OR ABORT makes a constraint conflict fail the statement and throw rather than replace
        // the existing row.
        return "INSERT OR ABORT INTO `storyview`(`storyId`,`last_viewed_slide_index`,`lastUpdated`) VALUES (?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, StoryViewEntity value) {
        // Indexes 1 to 3 follow the column list in createQuery, and each null field binds SQL
        // NULL.
        if (value.storyId == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, value.storyId);
        }
        if (value.lastViewedSlideIndex == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindLong(2, value.lastViewedSlideIndex);
        }
        if (value.lastUpdated == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindLong(3, value.lastUpdated);
        }
    }
}
