package com.sendbird.android.internal.caching;

import android.database.sqlite.SQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

public final class DBUtilKt {
    /**
     * Runs the given block inside a transaction and returns its result.
     *
     * @param database The {@link SQLiteDatabase} the transaction runs on
     * @param runnable The {@link ResultBlock} running in the transaction
     */
    public static final <T> T transaction(SQLiteDatabase database, Function0<? extends T> runnable) {
        Intrinsics.checkNotNullParameter(database, "<this>");
        Intrinsics.checkNotNullParameter(runnable, "runnable");
        try {
            // If the block throws, setTransactionSuccessful is skipped and endTransaction rolls
            // back. The exception then propagates.
            database.beginTransaction();
            T result = runnable.invoke();
            database.setTransactionSuccessful();
            return result;
        } finally {
            // This runs on every path, so a transaction never stays open.
            database.endTransaction();
        }
    }
}
