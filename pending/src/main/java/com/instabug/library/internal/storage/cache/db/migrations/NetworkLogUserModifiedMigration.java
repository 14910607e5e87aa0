/*
 * Adds a user_modified flag, defaulting to 0, to network_logs, and returns early when the column
 * already exists so that a repeated run does not fail.
 */
package com.instabug.library.internal.storage.cache.db.migrations;

import android.database.sqlite.SQLiteDatabase;

import com.instabug.library.internal.storage.cache.db.DatabaseSchemaHelper;

public final class NetworkLogUserModifiedMigration implements Migration {
    @Override
    public void migrate(SQLiteDatabase db) {
        if (DatabaseSchemaHelper.INSTANCE.hasColumn(db, "network_logs", "user_modified")) {
            return;
        }

        db.execSQL(
                "ALTER TABLE network_logs ADD COLUMN user_modified  BOOLEAN DEFAULT 0"
        );
    }
}
