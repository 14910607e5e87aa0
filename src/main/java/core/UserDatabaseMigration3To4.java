/*
 * A Room migration, with versions given by the caller, that creates the storyview table keyed by
 * storyId and then adds a properties column to events.
 */
package core;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public class UserDatabaseMigration3To4 extends Migration {
    public UserDatabaseMigration3To4(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        database.execSQL("CREATE TABLE IF NOT EXISTS `storyview` " +
                "(`storyId` TEXT NOT NULL PRIMARY KEY, " +
                "`last_viewed_slide_index` INTEGER, " +
                "`lastUpdated` INTEGER)"
        );
        // Existing event rows get NULL here, and the statement fails if the column is already
        // present.
        database.execSQL("ALTER TABLE events ADD COLUMN properties TEXT");
    }
}
