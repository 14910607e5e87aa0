/*
 * Owns the local SQLite cache and the two DAOs built on it, all guarded by an opened flag. open()
 * builds a helper, opens the writer and reader, and gives both to new channel and message DAOs.
 * close() releases the helper and resets the flag, and clearAll() empties both DAOs only while the
 * flag is set. open() and close() lock on the instance, so they never overlap.
 */
package com.sendbird.android.internal.caching;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.sendbird.android.internal.caching.db.BaseChannelDao;
import com.sendbird.android.internal.caching.db.MessageDao;
import com.sendbird.android.internal.channel.BaseChannelDaoImpl;
import com.sendbird.android.internal.handler.DBInitHandler;
import com.sendbird.android.internal.log.Logger;
import com.sendbird.android.internal.log.PredefinedTag;
import com.sendbird.android.internal.message.MessageDaoImpl;

import runtime.ParamChecks;

/**
 * The SQlite database class.
 */
public class PlainDB implements DB {
    public PlainDB() {
    }

    /**
     * Kept so that close() can release it. Each fresh open replaces it.
     */
    private PlainDatabaseHelper helper;

    /**
     * Set to true only after both DAOs exist.
     */
    private boolean isOpened;
    @Override
    public boolean isOpened() {
        return this.isOpened;
    }
    public void setOpened$sendbird_release(boolean z) {
        this.isOpened = z;
    }

    private BaseChannelDao channelDao;
    @Override
    public BaseChannelDao getChannelDao() {
        return channelDao;
    }
    public void setChannelDao$sendbird_release(BaseChannelDao baseChannelDao) {
        channelDao = baseChannelDao;
    }

    private MessageDao messageDao;
    @Override
    public MessageDao getMessageDao() {
        return messageDao;
    }
    public void setMessageDao$sendbird_release(MessageDao messageDao) {
        this.messageDao = messageDao;
    }

    /**
     * It initializes SQLite database including creating tables, verifying database states, etc.
     *
     * @param context The application context
     * @param handler The handler called when database initializing is started or completed.
     *
     * @return The {@link PlainDB} instance.
     */
    @Override
    public DB open(Context context, final DBInitHandler handler) throws SQLException {
        // Uses the same lock as close(). clearAll() takes no lock.
        synchronized (this) {
            final PlainDB this_PlainDB = this;
            ParamChecks.checkParameter(context, "context");
            ParamChecks.checkParameter(handler, "handler");
            Logger.it(PredefinedTag.DB, new StringBuilder().append(">> DB::open(), isOpened: ").append(this.isOpened()).toString());
            // Called on every call, even when the database is already open. If opening throws,
            // onCompleted() is never reached and the flag stays false.
            handler.onStarted();

            if (!this.isOpened()) {
                PlainDatabaseHelper helper = this_PlainDB.createDatabaseHelper(context, handler);
                // Opening the writer first runs the helper's configure, create or upgrade, and
                // open callbacks.
                SQLiteDatabase writer = helper.getWritableDatabase();
                SQLiteDatabase reader = helper.getReadableDatabase();

                ParamChecks.checkValue(writer, "writer");
                ParamChecks.checkValue(reader, "reader");
                // Both DAOs share the same writer and reader.
                this_PlainDB.setChannelDao$sendbird_release(new BaseChannelDaoImpl(writer, reader));
                this_PlainDB.setMessageDao$sendbird_release(new MessageDaoImpl(writer, reader));

                this_PlainDB.helper = helper;
                this_PlainDB.setOpened$sendbird_release(true);
                handler.onCompleted();

            } else {
                // A repeat call returns the same instance without building a new helper.
                Logger.it(PredefinedTag.DB, "++ database is already opened");
                handler.onCompleted();
            }

            return this;
        }
    }

    /**
     * Closes underlying database.
     */
    @Override
    public void close() {
        synchronized (this) {
            Logger.it(PredefinedTag.DB, ">> DB::close()");
            // The helper is null only before the first successful open.
            if (helper != null) {
                helper.close();
            }

            // The DAOs and the helper reference are left in place. The next open() sees the false
            // flag and builds fresh ones.
            setOpened$sendbird_release(false);
        }
    }

    /**
     * Clears all data of channels and messages from underlying SQLite database.
     */
    @Override
    public void clearAll() {
        // Before any open, or after close(), this does nothing.
        if (!isOpened()) return;
        {
            BaseChannelDao channelDao = getChannelDao();
            if (channelDao != null) channelDao.clear();
        }

        {
            MessageDao messageDao = getMessageDao();
            if (messageDao != null) messageDao.clear();
        }
    }

    /**
     * Public and open to overriding. open() always gets its helper through this method.
     */
    public PlainDatabaseHelper createDatabaseHelper(Context context, DBInitHandler handler) {
        ParamChecks.checkParameter(context, "context");
        ParamChecks.checkParameter(handler, "handler");
        return new PlainDatabaseHelper(context, handler);
    }
}
