/*
 * Room insertion adapter that writes PluggerEvent rows into pluggerEvents and leaves any existing
 * row with a clashing key untouched.
 */
package o;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class InsertOrIgnoreEventAdapter extends EntityInsertionAdapter<PluggerEvent> {
    InsertOrIgnoreEventAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // OR IGNORE skips a conflicting row silently, so the insert neither fails nor overwrites
        // it.
        return "INSERT OR IGNORE INTO `pluggerEvents` (`payload`,`time_stamp`,`eventType`,`id`,`status`) VALUES (?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement,
                     PluggerEvent pluggerEvent) {
        // Placeholders follow the column list order: payload, time_stamp, eventType, id, status.
        // The three text fields bind NULL when absent.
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
