package com.sendbird.android.internal.caching;

import net.zetetic.database.sqlcipher.SQLiteDatabase;

import util.Block;
import util.Preconditions;

public final class SqlcipherDBUtilKt {
    /**
     * Runs the block inside one transaction and returns its result. The transaction commits only
     * if the block returns normally; an exception rolls it back and propagates.
     */
    static public final  <T> T cipherTransaction(SQLiteDatabase database, Block<? extends T> runnable) {
        Preconditions.checkNotNullParameter(database, "<this>");
        Preconditions.checkNotNullParameter(runnable, "runnable");

        Object result;
        try {
            database.beginTransaction();
            Object value = runnable.invoke();
            database.setTransactionSuccessful();
            result = value;
        } finally {
            database.endTransaction();
        }

        return (T) result;
    }
}
