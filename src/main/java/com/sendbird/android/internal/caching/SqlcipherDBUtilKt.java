/*
 * Runs a Kotlin function inside one transaction on an SQLCipher database and returns its value; if
 * the function throws, setTransactionSuccessful is skipped, so endTransaction in the finally rolls
 * back and the exception propagates.
 */
package com.sendbird.android.internal.caching;

import net.zetetic.database.sqlcipher.SQLiteDatabase;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class SqlcipherDBUtilKt {
    static public final  <T> T cipherTransaction(SQLiteDatabase database, Function0<? extends T> runnable) {
        Intrinsics.checkNotNullParameter(database, "<this>");
        Intrinsics.checkNotNullParameter(runnable, "runnable");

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
