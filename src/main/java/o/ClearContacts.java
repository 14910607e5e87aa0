/*
 * Supplies Room's reusable statement that deletes every row in the contacts table in one call.
 */
package o;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class ClearContacts extends SharedSQLiteStatement {
    ClearContacts(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM contacts";
    }
}
