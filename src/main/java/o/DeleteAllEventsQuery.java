/*
 * Shared Room statement that deletes every row of the pluggerEvents table when executed.
 */
package o;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class DeleteAllEventsQuery extends SharedSQLiteStatement {
    DeleteAllEventsQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM pluggerEvents";
    }
}
