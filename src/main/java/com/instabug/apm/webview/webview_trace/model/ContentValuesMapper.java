/*
 * Turns a pair of a cache record and a UI trace id into a ContentValues row keyed by database
 * column names.
 */
package com.instabug.apm.webview.webview_trace.model;

import android.content.ContentValues;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class ContentValuesMapper implements com.instabug.library.map.Mapper {

    public ContentValues toContentValues(Pair pair) {
        Intrinsics.checkNotNullParameter(pair, "from");
        ContentValues contentValues = new ContentValues();
        // The pair's first element must be the cache record; any other type fails this cast with
        // ClassCastException.
        WebViewCacheModel webViewCacheModel = (WebViewCacheModel) pair.getFirst();
        contentValues.put("url", webViewCacheModel.getUrl());
        contentValues.put("start_timestamp_micro", Long.valueOf(webViewCacheModel.getStartTimeStampMicro()));
        contentValues.put("duration_micro", Long.valueOf(webViewCacheModel.getDurationMicro()));
        contentValues.put("vitals_json", webViewCacheModel.getVitalsJsonObject());
        // Stored as a boolean, which the parser reads back as an int and treats as true only when
        // it equals 1.
        contentValues.put("is_full_screen", Boolean.valueOf(webViewCacheModel.isFulScreen()));
        // The second element links the row to its UI trace.
        contentValues.put("ui_trace_id", (Long) pair.getSecond());
        return contentValues;
    }

    @Override
    public Object map(Object obj) {
        return toContentValues((Pair) obj);
    }
}
