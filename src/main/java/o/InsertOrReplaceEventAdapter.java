/*
 * Room insertion adapter that writes PluggerEvent rows into pluggerEvents and overwrites any
 * existing row that clashes on a key.
 */
package o;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class InsertOrReplaceEventAdapter extends EntityInsertionAdapter<PluggerEvent> {
    InsertOrReplaceEventAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // OR REPLACE deletes the conflicting row and inserts the new one, so the latest values
        // win.
        return "INSERT OR REPLACE INTO `pluggerEvents` (`payload`,`time_stamp`,`eventType`,`id`,`status`) VALUES (?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement,
                     PluggerEvent pluggerEvent) {
        // Bind indexes 1 to 5 follow the column list order. Text fields bind NULL when absent,
        // while time stamp and status are always bound as longs.
        if (pluggerEvent.getPayload() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, pluggerEvent.getPayload());
        }
        statement.bindLong(2, pluggerEvent.getTimeStamp());
        if (pluggerEvent.getEventType() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, pluggerEvent.getEventType());
        }
        if (pluggerEvent.getId() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, pluggerEvent.getId());
        }
        statement.bindLong(5, pluggerEvent.getStatus());
    }
}
