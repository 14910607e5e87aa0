/*
 * Creates a table of APM fragment spans, each tied to a session, and a table of their timed
 * events, each tied to a span. It also adds two integer counters to apm_session_meta_data and a
 * user_modified flag to both APM network log tables. migrate runs table creation, then the counter
 * columns, then the flag columns, and a null database skips all three. The foreign keys are
 * declared ON DELETE CASCADE, so removing a session removes its spans and removing a span removes
 * its events.
 */
package com.instabug.library.internal.storage.cache.db.migrations;

import android.database.sqlite.SQLiteDatabase;

import com.instabug.library.internal.storage.cache.db.DatabaseSchemaHelper;

import java.util.Arrays;

/**
 * Running twice is tolerated: every step skips what already exists.
 */
public final class ApmFragmentSpansMigration implements Migration {
    /**
     * SQL to create fragment spans tables.
     */
    private void createFragmentSpanTables(SQLiteDatabase database) {
        database.execSQL("CREATE TABLE IF NOT EXISTS apm_fragment_spans ( "
                + "id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "fragment_name TEXT,"
                + "session_id INTEGER, "
                + "CONSTRAINT session_id FOREIGN KEY (session_id) REFERENCES apm_session_table(session_id) ON DELETE CASCADE "
                + ")");

        database.execSQL("CREATE TABLE IF NOT EXISTS apm_fragment_spans_events ( "
                + "id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "event_name TEXT,"
                + "start_time INTEGER,"
                + "duration INTEGER,"
                + "fragment_id INTEGER, "
                + "CONSTRAINT fragment_id FOREIGN KEY (fragment_id) REFERENCES apm_fragment_spans(id) ON DELETE CASCADE "
                + ")");
    }

    private void addFragmentSpansCountColumns(SQLiteDatabase database) {
        // The ternary gives the column name only when hasColumn reports it missing, and null
        // otherwise; the null check below then skips the ALTER.
        String fragmentSpansTotalCountColName =
                !DatabaseSchemaHelper.INSTANCE.hasColumn(database, "apm_session_meta_data", "fragment_spans_total_count")
                        ? "fragment_spans_total_count"
                        : null;
        if (fragmentSpansTotalCountColName != null) {
            addIntegerColumn(database, fragmentSpansTotalCountColName);
        }

        String fragmentSpansDroppedCountColumName =
                !DatabaseSchemaHelper.INSTANCE.hasColumn(database, "apm_session_meta_data", "fragment_spans_dropped_count")
                        ? "fragment_spans_dropped_count"
                        : null;
        if (fragmentSpansDroppedCountColumName != null) {
            addIntegerColumn(database, fragmentSpansDroppedCountColumName);
        }
    }

    /**
     * The caller must first make sure the column is absent, because SQLite rejects ADD COLUMN for
     * a name that already exists.
     */
    private void addIntegerColumn(SQLiteDatabase database, String columnName) {
        // For "fragment_spans_total_count" this builds "ALTER TABLE apm_session_meta_data ADD
        // COLUMN fragment_spans_total_count INTEGER DEFAULT 0". The second %s takes " INTEGER"
        // with its leading space.
        String statement = String.format(
                "ALTER TABLE %s ADD COLUMN %s%s DEFAULT 0",
                Arrays.copyOf(new Object[]{
                        "apm_session_meta_data",
                        columnName,
                        " INTEGER"
                },3)
        );
        database.execSQL(statement);
    }

    private void addUserModifiedColumns(SQLiteDatabase database) {
        if (!DatabaseSchemaHelper.INSTANCE.hasColumn(database, "apm_network_log", "user_modified")) {
            // The default gives rows that already exist a value of 0.
            database.execSQL("ALTER TABLE apm_network_log ADD COLUMN user_modified BOOLEAN DEFAULT  0");
        }
        if (!DatabaseSchemaHelper.INSTANCE.hasColumn(database, "dangling_apm_network_log", "user_modified")) {
            database.execSQL("ALTER TABLE dangling_apm_network_log ADD COLUMN user_modified BOOLEAN DEFAULT  0");
        }
    }


    @Override
    public void migrate(SQLiteDatabase database) {
        if (database != null) {
            createFragmentSpanTables(database);
            addFragmentSpansCountColumns(database);
            addUserModifiedColumns(database);
        }
    }
}
