/*
 * Opens the cache database with a name and version taken from the handler, reporting each
 * lifecycle step back to that handler. A fresh database gets a channel table and a message table.
 * An upgrade from below 4005 drops and rebuilds both tables, and an upgrade from 4005 adds the
 * notification status column and deletes the feed rows. Write-ahead logging is turned off on every
 * configure.
 */
package com.sendbird.android.internal.caching;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.sendbird.android.channel.ChannelType;
import com.sendbird.android.internal.handler.DBInitHandler;
import com.sendbird.android.internal.log.Logger;
import com.sendbird.android.internal.log.PredefinedTag;
import com.sendbird.android.internal.pref.LocalCachePrefs;

import runtime.ParamChecks;

public class PlainDatabaseHelper extends SQLiteOpenHelper {
    public PlainDatabaseHelper(Context context, DBInitHandler handler) {
        // super() must be the first statement, so the checks run in a static helper inside its
        // argument. The version given here decides whether onUpgrade runs.
        super(checkedContext(context, handler).getApplicationContext(), handler.getDbName(), null, handler.getDbVersion());
        this.handler = handler;
    }

    private static Context checkedContext(Context context, DBInitHandler handler) {
        ParamChecks.checkParameter(context, "context");
        ParamChecks.checkParameter(handler, "handler");
        return context;
    }

    private final DBInitHandler handler;
    public final DBInitHandler getHandler() {
        return handler;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        ParamChecks.checkParameter(db, "db");
        Logger.it(PredefinedTag.DB, ">> SendbirdDataBaseHelper::onCreate()");
        // The handler is notified before the tables exist.
        this.handler.onCreate();
        // Channel rows are keyed by channel_url alone, so a second insert for the same URL
        // conflicts.
        db.execSQL("CREATE TABLE IF NOT EXISTS sendbird_channel_table (channel_url TEXT PRIMARY KEY, created_at INTEGER, channel_type TEXT, has_last_message INTEGER DEFAULT 0, is_frozen INTEGER DEFAULT 0, is_super INTEGER DEFAULT 0, is_broadcast INTEGER DEFAULT 0, is_exclusive INTEGER DEFAULT 0, is_public INTEGER DEFAULT 0, custom_type TEXT, member_count INTEGER, member_state TEXT, channel_name TEXT, last_message_ts INTEGER, synced_range_oldest INTEGER, synced_range_latest INTEGER, synced_range_prev_done INTEGER DEFAULT 0, serialized_data BLOB)");
        // Messages are keyed by the triple of channel, message_id and request_id, so the same
        // message_id can be stored once for each request_id.
        db.execSQL("CREATE TABLE IF NOT EXISTS sendbird_message_table (channel_url TEXT, channel_type TEXT, message_id INTEGER, request_id INTEGER, created_at INTEGER NOT NULL, updated_at INTEGER DEFAULT 0, sending_status TEXT DEFAULT 'none', custom_type TEXT, sender_user_id TEXT, message_type TEXT, notification_message_status TEXT DEFAULT 'NONE', parent_message_id INTEGER DEFAULT 0, is_reply_to_channel INTEGER DEFAULT 0, poll_id INTEGER DEFAULT 0, serialized_data BLOB, auto_resend_registered INTEGER DEFAULT 0, PRIMARY KEY (channel_url, message_id, request_id))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        ParamChecks.checkParameter(db, "db");
        Logger.it(PredefinedTag.DB, new StringBuilder().append(">> SendbirdDataBaseHelper::onUpgrade oldVersion=").append(oldVersion).append(", newVersion=").append(newVersion).toString());
        this.handler.onUpgrade(oldVersion, newVersion);

        // For example, oldVersion 4003 takes this branch, and the rebuilt tables already hold
        // notification_message_status, so no ALTER is needed.
        if (oldVersion < 4005) {
            this.clearAndRecreateDataBase(db);

        } else {
            // Only oldVersion 4005 reaches these steps. At 4006 or above, nothing changes.
            if (oldVersion < 4006) {
                this.addMessageStatus(db);
                this.deleteAllFeedNotifications(db);
            }
        }
    }

    @Override
    public void onConfigure(SQLiteDatabase db) {
        ParamChecks.checkParameter(db, "db");
        super.onConfigure(db);
        Logger.it(PredefinedTag.DB, ">> SendbirdDataBaseHelper::onConfigure()");
        // This runs before onCreate or onUpgrade.
        db.disableWriteAheadLogging();
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        ParamChecks.checkParameter(db, "db");
        super.onOpen(db);
        Logger.it(PredefinedTag.DB, ">> SendbirdDataBaseHelper::onOpen()");
        // This is called after the base onOpen.
        this.handler.onOpened();
    }

    private final void clearAndRecreateDataBase(SQLiteDatabase database) {
        database.execSQL("DROP TABLE IF EXISTS sendbird_channel_table");
        // Uses the same DDL as onCreate, so a rebuilt schema matches a freshly created one.
        database.execSQL("CREATE TABLE IF NOT EXISTS sendbird_channel_table (channel_url TEXT PRIMARY KEY, created_at INTEGER, channel_type TEXT, has_last_message INTEGER DEFAULT 0, is_frozen INTEGER DEFAULT 0, is_super INTEGER DEFAULT 0, is_broadcast INTEGER DEFAULT 0, is_exclusive INTEGER DEFAULT 0, is_public INTEGER DEFAULT 0, custom_type TEXT, member_count INTEGER, member_state TEXT, channel_name TEXT, last_message_ts INTEGER, synced_range_oldest INTEGER, synced_range_latest INTEGER, synced_range_prev_done INTEGER DEFAULT 0, serialized_data BLOB)");
        database.execSQL("DROP TABLE IF EXISTS sendbird_message_table;");
        database.execSQL("CREATE TABLE IF NOT EXISTS sendbird_message_table (channel_url TEXT, channel_type TEXT, message_id INTEGER, request_id INTEGER, created_at INTEGER NOT NULL, updated_at INTEGER DEFAULT 0, sending_status TEXT DEFAULT 'none', custom_type TEXT, sender_user_id TEXT, message_type TEXT, notification_message_status TEXT DEFAULT 'NONE', parent_message_id INTEGER DEFAULT 0, is_reply_to_channel INTEGER DEFAULT 0, poll_id INTEGER DEFAULT 0, serialized_data BLOB, auto_resend_registered INTEGER DEFAULT 0, PRIMARY KEY (channel_url, message_id, request_id))");
        // Channel sync data in preferences is removed along with the tables.
        LocalCachePrefs.INSTANCE.removeChannelSyncData();
    }

    private final void addMessageStatus(SQLiteDatabase database) {
        // Existing rows receive the default 'NONE'.
        database.execSQL("ALTER TABLE sendbird_message_table ADD notification_message_status TEXT DEFAULT 'NONE'");
    }

    private final void deleteAllFeedNotifications(SQLiteDatabase database) {
        // The where clause is built as channel_type = '<FEED value>' with no bind arguments, so
        // rows of other channel types stay.
        database.delete("sendbird_message_table", new StringBuilder().append("channel_type = '").append(ChannelType.FEED.getValue()).append('\'').toString(), (String[]) null);
    }
}
