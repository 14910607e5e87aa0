/*
 * Adds a nullable TEXT fingerprint column to crashes_table unless that column is already there.
 */
package com.instabug.library.internal.storage.cache.db.migrations;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import kotlin.Result;

import o.onSecondaryPointerUp;

public final class CrashesFingerprintMigration implements Migration {
    private boolean hasFingerprintColumn(SQLiteDatabase database) {
        Object result;
        try {
            boolean hasColumn = false;
            // LIMIT 0 reads no rows, but the cursor still carries the column names, and
            // getColumnIndex returns -1 when fingerprint is absent.
            Cursor cursor =  database.rawQuery("SELECT * FROM crashes_table LIMIT 0",new String[0]);
            if(cursor != null) {
                try {
                    int fingerprintColumnCheck =cursor.getColumnIndex("fingerprint");
                    hasColumn = fingerprintColumnCheck != -1;
                }
                finally {
                   cursor.close();
                }
            }
            result = Result.constructor_impl(hasColumn);
        } catch (Throwable localThrowable) {
            result = Result.constructor_impl(onSecondaryPointerUp.$values(localThrowable));
        }

        return Result.isFailure_impl(result) ? false : (Boolean) result;
    }

    @Override
    public void migrate(SQLiteDatabase db) {
        if(hasFingerprintColumn(db)){
            return;
        }
        db.execSQL("ALTER TABLE crashes_table ADD COLUMN fingerprint TEXT DEFAULT NULL;");
    }
}
