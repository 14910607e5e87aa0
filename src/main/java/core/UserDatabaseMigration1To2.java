/*
 * A Room migration, with start and end versions given by the caller, that adds a nullable
 * timestamps text column to events and creates the widget_data table keyed by clientElementId
 * unless it already exists.
 */
package core;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public class UserDatabaseMigration1To2 extends Migration {
    public UserDatabaseMigration1To2(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
         // Existing rows get NULL in the new column; SQLite rejects this statement if events
         // already has a timestamps column.
         database.execSQL("ALTER TABLE events ADD COLUMN timestamps TEXT");
         database.execSQL("CREATE TABLE IF NOT EXISTS `widget_data` " +
                 "(`clientElementId` TEXT NOT NULL, " +
                 "`widgetData` TEXT, " +
                 "`lastUpdated` INTEGER, " +
                 "PRIMARY KEY(`clientElementId`))"
         );
    }
}
