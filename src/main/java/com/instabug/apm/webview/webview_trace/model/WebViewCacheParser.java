/*
 * Reads cached web-view trace rows from a database cursor back into cache records, using the same
 * column names the ContentValues mapping writes.
 */
package com.instabug.apm.webview.webview_trace.model;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class WebViewCacheParser implements com.instabug.library.parse.Parser {

    public List readAll(Cursor cursor) {
        ArrayList arrayList;
        if (cursor != null) {
            arrayList = new ArrayList();
            // Advances from the cursor's current position to its end, one record per row. The
            // cursor is not closed here.
            while (cursor.moveToNext()) {
                arrayList.add(readCacheModel(cursor));
            }
        } else {
            // A null cursor gives null, not an empty list.
            arrayList = null;
        }
        return arrayList;
    }

    private final WebViewCacheModel readCacheModel(Cursor cursor) {
        // getColumnIndexOrThrow throws IllegalArgumentException when the column is absent, and a
        // null URL fails the check that follows.
        String string = cursor.getString(cursor.getColumnIndexOrThrow("url"));
        Intrinsics.checkNotNullExpressionValue(string, "getString(getColumnIndex…eEntry.COLUMN_TRACE_URL))");
        // is_full_screen counts as true only when the stored int is exactly 1.
        return new WebViewCacheModel(string,
                cursor.getLong(cursor.getColumnIndexOrThrow("start_timestamp_micro")),
                cursor.getLong(cursor.getColumnIndexOrThrow("duration_micro")),
                cursor.getInt(cursor.getColumnIndexOrThrow("is_full_screen")) == 1,
                cursor.getString(cursor.getColumnIndexOrThrow("vitals_json")));
    }

    @Override
    public Object parse(Object obj) {
        return readAll((Cursor) obj);
    }
}
