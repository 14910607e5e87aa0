/*
 * Turns a database cursor of stored SDK events into SdkEvent objects, one per row, from the key
 * and count columns, and closes the cursor once it has been read through.
 */
package com.instabug.library.diagnostics.sdkEvents.mappers;

import android.database.Cursor;

import com.instabug.library.diagnostics.diagnostics_db.SdkEventsColumns;
import com.instabug.library.diagnostics.sdkEvents.models.SdkEvent;

import java.util.ArrayList;
import java.util.List;

import shaded.Checks;

public final class SdkEventCursorMapper {

    public final List<SdkEvent> readEvents(Cursor cursor) {
        // Stays null for a null cursor or a cursor with no rows, so callers get null rather than
        // an empty list.
        List<SdkEvent> events = null;
        if (cursor != null) {
            try {
                List<SdkEvent> sdkEvents = new ArrayList<>();

                while (cursor.moveToNext()) {
                    SdkEvent sdkEvent = readEvent(cursor);
                    if (sdkEvent != null) {
                        sdkEvents.add(sdkEvent);
                    }
                }

                if (!sdkEvents.isEmpty()) {
                    events = sdkEvents;
                }
            } finally {
                // Closing in finally releases the cursor even when reading a row throws, such as
                // for a missing column.
                cursor.close();
            }
        }

        return events;
    }

    private SdkEvent readEvent(Cursor cursor) {
        SdkEvent sdkEvent = null;
        if (cursor != null) {
            SdkEventsColumns columns = SdkEventsColumns.INSTANCE;
            // getColumnIndexOrThrow throws IllegalArgumentException if the key column is not in
            // the result set.
            String key = cursor.getString(cursor.getColumnIndexOrThrow((String) columns.getKeyColumn().getFirst()));
            Checks.checkExpressionValueIsNotNull(key, "getString(getColumnIndexOrThrow(COLUMN_KEY.first))");
            sdkEvent = new SdkEvent(
                    key,
                    cursor.getInt(cursor.getColumnIndexOrThrow((String) columns.getCountColumn().getFirst()))
            );
        }
        return sdkEvent;
    }
}
