/*
 * Supplies Room's reusable UPDATE that sets the connection status on every contact row with a
 * given user guid.
 */
package o;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class UpdateSocialStatus extends SharedSQLiteStatement {
    UpdateSocialStatus(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public String createQuery() {
        return "UPDATE contacts SET social_connection_status = ? WHERE dream11_user_guid = ?";
    }
}
