/*
 * Opens and holds an SQLCipher-encrypted local cache and exposes channel and message DAOs built
 * over the databases that SqlcipherDatabaseHelper opens. The DAO getters return null until open
 * has run. open builds the helper, opens both database handles and sets isOpened. close releases
 * the helper and clears the flag, so a later open builds everything again. open and close are
 * synchronized, and clearAll empties both DAOs only while the flag is set.
 */
package com.sendbird.android.internal.caching;

import android.content.Context;

import com.sendbird.android.internal.caching.db.BaseChannelDao;
import com.sendbird.android.internal.caching.db.MessageDao;
import com.sendbird.android.internal.channel.SqlcipherBaseChannelDaoImpl;
import com.sendbird.android.internal.handler.DBInitHandler;
import com.sendbird.android.internal.log.Logger;
import com.sendbird.android.internal.log.PredefinedTag;
import com.sendbird.android.internal.message.SqlcipherMessageDaoImpl;

import java.util.Arrays;

import net.zetetic.database.DatabaseErrorHandler;
import net.zetetic.database.SQLException;
import net.zetetic.database.sqlcipher.SQLiteConnection;
import net.zetetic.database.sqlcipher.SQLiteDatabase;
import net.zetetic.database.sqlcipher.SQLiteDatabaseHook;

import util.Preconditions;

public final class SqlcipherDB implements DB {
    private final String password;
    private final String licenseCode;

    /**
     * Set only after both DAOs are built in open; close clears it but leaves channelDao and
     * messageDao assigned.
     */
    private boolean isOpened;

    private BaseChannelDao channelDao;

    private MessageDao messageDao;

    private SqlcipherDatabaseHelper helper;

    public SqlcipherDB(String password, String licenseCode) {
        Preconditions.checkNotNullParameter(password, "password");
        this.password = password;
        this.licenseCode = licenseCode;
    }

    @Override
    public boolean isOpened() {
        return this.isOpened;
    }

    @Override
    public BaseChannelDao getChannelDao() {
        return this.channelDao;
    }

    @Override
    public MessageDao getMessageDao() {
        return this.messageDao;
    }

    @Override
    public synchronized DB open(Context context, DBInitHandler handler) throws SQLException {
        Preconditions.checkNotNullParameter(context, "context");
        Preconditions.checkNotNullParameter(handler, "handler");
        Logger.it(PredefinedTag.DB, ">> DB::open()");
        // onStarted fires on every call, even when the database is already open, and onCompleted
        // follows on both paths; if opening throws, onCompleted is never called and isOpened stays
        // false.
        handler.onStarted();

        if (!this.isOpened()) {
            System.loadLibrary("sqlcipher");

            // On corruption this handler only writes a log line; nothing is deleted or reset here.
            DatabaseErrorHandler databaseErrorHandler = db -> Logger.dt(PredefinedTag.DB, "Database corruption detected");

            SQLiteDatabaseHook hook = new SQLiteDatabaseHook() {
                @Override
                public void preKey(SQLiteConnection connection) {
                    Preconditions.checkNotNullParameter(connection, "connection");

                    if (licenseCode != null) {
                        String query = String.format("PRAGMA cipher_license = '%s';", Arrays.copyOf(new Object[]{licenseCode}, 1));
                        Preconditions.checkNotNullExpressionValue(query, "format(format, *args)");
                        connection.executeForString(query, new Object[0], null);
                    }
                }

                @Override
                public void postKey(SQLiteConnection connection) {
                    Preconditions.checkNotNullParameter(connection, "connection");
                }
            };

            Context applicationContext = context.getApplicationContext();
            Preconditions.checkNotNullExpressionValue(applicationContext, "context.applicationContext");

            SqlcipherDatabaseHelper helper = new SqlcipherDatabaseHelper(applicationContext, handler, password, 1, databaseErrorHandler, hook, true);
            try {
                Thread.sleep(3000L);
            } catch (InterruptedException e) {
                throw rethrow(e);
            }
            // Opening the writable handle runs the helper's onConfigure, then onCreate or
            // onUpgrade, then onOpen, so the handler's create, upgrade and opened callbacks all
            // fire here, between onStarted and onCompleted.
            SQLiteDatabase writableDatabase = helper.getWritableDatabase();
            Preconditions.checkNotNullExpressionValue(writableDatabase, "it.writableDatabase");

            SQLiteDatabase readableDatabase = helper.getReadableDatabase();
            Preconditions.checkNotNullExpressionValue(readableDatabase, "it.readableDatabase");

            // Both DAOs get the same pair of handles and are replaced on each fresh open, so
            // references taken before a close and reopen keep the earlier helper's handles.
            this.channelDao = new SqlcipherBaseChannelDaoImpl(writableDatabase, readableDatabase);
            this.messageDao = new SqlcipherMessageDaoImpl(writableDatabase, readableDatabase);
            this.helper = helper;
            isOpened = true;
            handler.onCompleted();
            return this;
        }

        Logger.it(PredefinedTag.DB, "++ database is already opened");
        handler.onCompleted();
        return this;
    }

    @Override
    public synchronized void close() {
        Logger.it(PredefinedTag.DB, ">> DB::close()");
        // Null before the first successful open, and then only the flag is reset.
        SqlcipherDatabaseHelper helper = this.helper;
        if (helper != null) {
            helper.close();
        }

        this.isOpened = false;
    }

    @Override
    public void clearAll() {
        // Returns without touching the DAOs when closed, so clearing after close does nothing even
        // though the DAO fields are still set.
        if (!isOpened()) {
            return;
        }

        BaseChannelDao channelDao = getChannelDao();
        if (channelDao != null) {
            channelDao.clear();
        }

        MessageDao messageDao = getMessageDao();
        if (messageDao != null) {
            messageDao.clear();
        }
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
