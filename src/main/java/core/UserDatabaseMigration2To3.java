/*
 * A Room migration, with start and end versions given by the caller, that creates the init_data
 * table with an auto-incrementing integer key and a nullable initData text column, skipping
 * creation when the table exists.
 */
package core;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public class UserDatabaseMigration2To3 extends Migration {
    public UserDatabaseMigration2To3(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        database.execSQL("CREATE TABLE IF NOT EXISTS `init_data` " +
                "(`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                "`initData` TEXT)"
        );

    }
}
