/*
 * Defines the schema and version migrations for the encrypted cache and passes each open-lifecycle
 * step to a DBInitHandler. The superclass drives the calls: onConfigure first, then onCreate for a
 * new file or onUpgrade when the stored version is older, then onOpen. The same two CREATE
 * statements appear in onCreate and in clearAndRecreateDataBase, so a column change must be made
 * in both. Existing files keep their tables unless onUpgrade alters them.
 */
package com.sendbird.android.internal.caching;

import android.content.Context;

import com.sendbird.android.channel.ChannelType;
import com.sendbird.android.internal.handler.DBInitHandler;
import com.sendbird.android.internal.log.Logger;
import com.sendbird.android.internal.log.PredefinedTag;
import com.sendbird.android.internal.pref.LocalCachePrefs;

import net.zetetic.database.DatabaseErrorHandler;
import net.zetetic.database.sqlcipher.SQLiteDatabase;
import net.zetetic.database.sqlcipher.SQLiteDatabaseHook;
import net.zetetic.database.sqlcipher.SQLiteOpenHelper;

import util.Preconditions;

public class SqlcipherDatabaseHelper extends SQLiteOpenHelper {
    private final DBInitHandler handler;

    public SqlcipherDatabaseHelper(Context context, DBInitHandler handler, String password, int version, DatabaseErrorHandler databaseErrorHandler, SQLiteDatabaseHook hook, boolean enableCipherHmacPgno) {
        // The database file name and schema version given to the superclass come from the handler;
        // this call already dereferences context and handler before the null checks below run.
        super(context.getApplicationContext(), handler.getDbName(), password, null, handler.getDbVersion(), version, databaseErrorHandler, hook, enableCipherHmacPgno);
        Preconditions.checkNotNullParameter(context, "context");
        Preconditions.checkNotNullParameter(handler, "handler");
        Preconditions.checkNotNullParameter(password, "password");

        this.handler = handler;
    }

    public final DBInitHandler getHandler() {
        return this.handler;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        Preconditions.checkNotNullParameter(db, "db");
        Logger.it(PredefinedTag.DB, ">> SendbirdDataBaseHelper::onCreate()");

        // The handler hears about creation before any table exists.
        this.handler.onCreate();
        db.execSQL("CREATE TABLE IF NOT EXISTS sendbird_channel_table (channel_url TEXT PRIMARY KEY, created_at INTEGER, channel_type TEXT, has_last_message INTEGER DEFAULT 0, is_frozen INTEGER DEFAULT 0, is_super INTEGER DEFAULT 0, is_broadcast INTEGER DEFAULT 0, is_exclusive INTEGER DEFAULT 0, is_public INTEGER DEFAULT 0, custom_type TEXT, member_count INTEGER, member_state TEXT, channel_name TEXT, last_message_ts INTEGER, synced_range_oldest INTEGER, synced_range_latest INTEGER, synced_range_prev_done INTEGER DEFAULT 0, serialized_data BLOB)");
        // Messages are keyed by channel_url, message_id and request_id together, so one channel
        // can hold the same message_id under different request_ids.
        db.execSQL("CREATE TABLE IF NOT EXISTS sendbird_message_table (channel_url TEXT, channel_type TEXT, message_id INTEGER, request_id INTEGER, created_at INTEGER NOT NULL, updated_at INTEGER DEFAULT 0, sending_status TEXT DEFAULT 'none', custom_type TEXT, sender_user_id TEXT, message_type TEXT, notification_message_status TEXT DEFAULT 'NONE', parent_message_id INTEGER DEFAULT 0, is_reply_to_channel INTEGER DEFAULT 0, poll_id INTEGER DEFAULT 0, serialized_data BLOB, auto_resend_registered INTEGER DEFAULT 0, PRIMARY KEY (channel_url, message_id, request_id))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Preconditions.checkNotNullParameter(db, "db");
        Logger.it(PredefinedTag.DB, ">> SendbirdDataBaseHelper::onUpgrade oldVersion=" + oldVersion + ", newVersion=" + newVersion);
        this.handler.onUpgrade(oldVersion, newVersion);

        // The migration depends only on the stored version: oldVersion 4004 drops and rebuilds
        // both tables, 4005 gets the new status column and loses feed-channel messages, and 4006
        // or later changes nothing. The rebuild path already creates notification_message_status,
        // so it needs no ALTER.
        if (oldVersion < 4005) {
            this.clearAndRecreateDataBase(db);
        } else if (oldVersion < 4006) {
            this.addMessageStatus(db);
            this.deleteAllFeedNotifications(db);
        }
    }

    @Override
    public void onConfigure(SQLiteDatabase db) {
        Preconditions.checkNotNullParameter(db, "db");

        super.onConfigure(db);
        Logger.it(PredefinedTag.DB, ">> SendbirdDataBaseHelper::onConfigure()");
        // Turned off here during configuration, before onCreate or onUpgrade touches the schema.
        db.disableWriteAheadLogging();
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        Preconditions.checkNotNullParameter(db, "db");

        super.onOpen(db);
        Logger.it(PredefinedTag.DB, ">> SendbirdDataBaseHelper::onOpen()");
        // Signals the handler after the superclass has finished its own open step, when the schema
        // is already at its final version.
        this.handler.onOpened();
    }

    /**
     * Discards every cached channel and message, and also removes the channel sync data in
     * LocalCachePrefs so it cannot describe rows that no longer exist.
     */
    private final void clearAndRecreateDataBase(SQLiteDatabase database) {
        database.execSQL("DROP TABLE IF EXISTS sendbird_channel_table");
        String sql = "CREATE TABLE IF NOT EXISTS sendbird_channel_table (channel_url TEXT PRIMARY KEY, created_at INTEGER, channel_type TEXT, has_last_message INTEGER DEFAULT 0, is_frozen INTEGER DEFAULT 0, is_super INTEGER DEFAULT 0, is_broadcast INTEGER DEFAULT 0, is_exclusive INTEGER DEFAULT 0, is_public INTEGER DEFAULT 0, custom_type TEXT, member_count INTEGER, member_state TEXT, channel_name TEXT, last_message_ts INTEGER, synced_range_oldest INTEGER, synced_range_latest INTEGER, synced_range_prev_done INTEGER DEFAULT 0, serialized_data BLOB)";
        database.execSQL(sql);
        database.execSQL("DROP TABLE IF EXISTS sendbird_message_table;");
        sql = "CREATE TABLE IF NOT EXISTS sendbird_message_table (channel_url TEXT, channel_type TEXT, message_id INTEGER, request_id INTEGER, created_at INTEGER NOT NULL, updated_at INTEGER DEFAULT 0, sending_status TEXT DEFAULT 'none', custom_type TEXT, sender_user_id TEXT, message_type TEXT, notification_message_status TEXT DEFAULT 'NONE', parent_message_id INTEGER DEFAULT 0, is_reply_to_channel INTEGER DEFAULT 0, poll_id INTEGER DEFAULT 0, serialized_data BLOB, auto_resend_registered INTEGER DEFAULT 0, PRIMARY KEY (channel_url, message_id, request_id))";
        database.execSQL(sql);
        LocalCachePrefs.INSTANCE.removeChannelSyncData();
    }

    private final void addMessageStatus(SQLiteDatabase database) {
        String sql = "ALTER TABLE sendbird_message_table ADD notification_message_status TEXT DEFAULT 'NONE'";
        database.execSQL(sql);
    }

    private final void deleteAllFeedNotifications(SQLiteDatabase database) {
        // Builds a literal filter of the form channel_type = '<FEED value>'; with no whereArgs,
        // the delete removes every message of that channel type.
        String whereClause = "channel_type = '" + ChannelType.FEED.getValue() + '\'';
        database.delete("sendbird_message_table", whereClause, null);
    }
}
