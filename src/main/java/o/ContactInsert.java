/*
 * Maps a Contact onto the twelve placeholders of an INSERT OR REPLACE into contacts, for Room's
 * insertion adapter to run once per entity in a batch. bind receives each entity as Object and
 * hands it to bindEntity, which binds the fields in the exact column order that createQuery lists.
 */
package o;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.app.dream11.social.contactsync.db.Contact;

class ContactInsert extends EntityInsertionAdapter {
    ContactInsert(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        // The cast is unchecked, so anything other than a Contact throws ClassCastException.
        bindEntity(supportSQLiteStatement, (Contact) obj);
    }

    /**
     * Position n here must match the nth column in createQuery. Nullable strings and the loyalty
     * level bind NULL when absent, while the id, user id and following flag are always bound as
     * numbers.
     */
    public void bindEntity(SupportSQLiteStatement supportSQLiteStatement, Contact contact) {
        supportSQLiteStatement.bindLong(1, (long) contact.getId());
        if (contact.getContactName() == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, contact.getContactName());
        }
        if (contact.getPhoneNumber() == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, contact.getPhoneNumber());
        }
        if (contact.getProfilePic() == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, contact.getProfilePic());
        }
        supportSQLiteStatement.bindLong(5, (long) contact.getAccountUserId());
        if (contact.getAccountUserGuid() == null) {
            supportSQLiteStatement.bindNull(6);
        } else {
            supportSQLiteStatement.bindString(6, contact.getAccountUserGuid());
        }
        if (contact.getAccountLoyaltyLevel() == null) {
            supportSQLiteStatement.bindNull(7);
        } else {
            supportSQLiteStatement.bindLong(7, (long) contact.getAccountLoyaltyLevel().intValue());
        }
        if (contact.getAccountTeamName() == null) {
            supportSQLiteStatement.bindNull(8);
        } else {
            supportSQLiteStatement.bindString(8, contact.getAccountTeamName());
        }
        if (contact.getAccountUserName() == null) {
            supportSQLiteStatement.bindNull(9);
        } else {
            supportSQLiteStatement.bindString(9, contact.getAccountUserName());
        }
        if (contact.getAccountProfilePic() == null) {
            supportSQLiteStatement.bindNull(10);
        } else {
            supportSQLiteStatement.bindString(10, contact.getAccountProfilePic());
        }
        // Stored as 1 or 0; readers treat any nonzero value as true.
        supportSQLiteStatement.bindLong(11, contact.isFollowing() ? 1 : 0);
        if (contact.getSocialConnectionStatus() == null) {
            supportSQLiteStatement.bindNull(12);
        } else {
            supportSQLiteStatement.bindString(12, contact.getSocialConnectionStatus());
        }
    }

    @Override
    public String createQuery() {
        // nullif turns an id of 0 into NULL, so a contact with id 0 does not store 0 as its key.
        // OR REPLACE makes a row whose unique key already exists replace the old row rather than
        // fail.
        return "INSERT OR REPLACE INTO `contacts` (`contact_id`,`contact_name`,`phone_number`,`profile_pic`,`dream11_user_id`,`dream11_user_guid`,`dream11_loyalty_level`,`dream11_user_team_name`,`dream11_user_name`,`dream11_profile_pic`,`is_following`,`social_connection_status`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
    }
}
