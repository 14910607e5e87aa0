/*
 * Reads and writes the contacts table for the ContactStore interface using Room's low-level APIs.
 * The constructor builds three helpers on one database: an insertion adapter for batch upserts, a
 * shared update statement for connection status and a shared delete statement. Each write wraps
 * its helper in its own explicit transaction. Each read acquires a pooled RoomSQLiteQuery, binds
 * its arguments and runs it through DBUtil. It then maps every cursor row into a Contact with the
 * same twelve-column mapping, and closes the cursor and releases the query in a finally block.
 * Every query and write method is blocking and first checks that it is not running inside a
 * suspending transaction.
 */
package o;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.app.dream11.social.contactsync.db.Contact;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ContactDao implements ContactStore {
    /**
     * The one database that every helper and query below runs against; it also owns the
     * transactions that the write methods open and close.
     */
    private final RoomDatabase database;
    /**
     * Turns each Contact into one INSERT OR REPLACE row; only insertAll uses it.
     */
    private final EntityInsertionAdapter<Contact> insertionAdapter;
    /**
     * Shared UPDATE of the status column keyed by user guid; each updateSocialConnectionStatus
     * call acquires and releases it so the compiled statement can be reused.
     */
    private final SharedSQLiteStatement updateStatement;
    /**
     * Shared DELETE of all contacts; each deleteAll call acquires and releases it.
     */
    private final SharedSQLiteStatement deleteStatement;

    /**
     * Builds all three helpers on the same database that the methods open transactions on, so each
     * helper's statement runs inside those transactions.
     */
    public ContactDao(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new ContactInsert(database);
        this.updateStatement = new UpdateSocialStatus(database);
        this.deleteStatement = new ClearContacts(database);
    }

    @Override
    public List<Long> insertAll(List<Contact> list) {
        // Room check that throws when this blocking method is called from inside a coroutine
        // transaction on a thread that does not own it; every query and write method below makes
        // the same check before touching the database.
        database.assertNotSuspendingTransaction();
        // One transaction for the whole batch, so either every contact in the list is stored or,
        // if any insert throws, none are.
        database.beginTransaction();
        try {
            // Returns the SQLite row id of each inserted row, in the same order as the input list;
            // an empty list inserts nothing and returns an empty list.
            List<Long> ids = insertionAdapter.insertAndReturnIdsList(list);
            // Reached only when every insert succeeded; without this call endTransaction rolls the
            // whole batch back.
            database.setTransactionSuccessful();
            return ids;
        } finally {
            // Commits if the transaction was marked successful, otherwise rolls back; it runs even
            // when an insert throws, so the transaction is never left open.
            database.endTransaction();
        }
    }

    /**
     * Position 1 takes the new status and position 2 the guid, matching the order of the
     * placeholders in the shared UPDATE.
     */
    @Override
    public void updateSocialConnectionStatus(String status, String guid) {
        database.assertNotSuspendingTransaction();
        // Borrows the shared compiled statement; it has to go back through release, which the
        // finally block does.
        SupportSQLiteStatement stmt = updateStatement.acquire();
        // A null status is bound as SQL NULL, which clears the column on the matching rows.
        if (status == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, status);
        }
        // With a null guid the WHERE clause compares against NULL, which is never true in SQL, so
        // no row changes.
        if (guid == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, guid);
        }
        // Binding happens before the transaction begins; only the execution itself runs inside the
        // transaction.
        database.beginTransaction();
        try {
            // Updates every row sharing that guid, so several contacts linked to one account all
            // get the new status; the changed-row count is discarded.
            stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // Returns the statement for reuse after the transaction has ended, even if the
            // execution threw.
            updateStatement.release(stmt);
        }
    }

    @Override
    public void deleteAll() {
        database.assertNotSuspendingTransaction();
        // Follows the same acquire, execute and release pattern as the status update, with nothing
        // to bind.
        SupportSQLiteStatement stmt = deleteStatement.acquire();
        database.beginTransaction();
        try {
            // Removes every row in one statement; the deleted-row count is not returned to the
            // caller.
            stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteStatement.release(stmt);
        }
    }

    @Override
    public List<Contact> getAllContacts() {
        // Takes zero arguments; rows come back sorted by contact_name ascending, and SQLite places
        // rows with a NULL name first.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from contacts ORDER BY contact_name", 0);
        database.assertNotSuspendingTransaction();
        // false means the cursor is not first copied into memory, and null means there is no
        // cancellation signal; the cursor stays open until the finally block.
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            // Column positions are looked up by name once per query rather than assumed, so a
            // missing column throws before any row is read.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "contact_id");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "contact_name");
            int phoneIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phone_number");
            int picIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profile_pic");
            int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dream11_user_id");
            int userGuidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dream11_user_guid");
            int loyaltyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dream11_loyalty_level");
            int teamNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dream11_user_team_name");
            int userNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dream11_user_name");
            int userPicIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dream11_profile_pic");
            int followingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_following");
            int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "social_connection_status");
            // The list is sized from the row count; an empty table yields an empty list, never
            // null.
            List<Contact> result = new ArrayList<>(cursor.getCount());
            // The cursor starts before the first row, so this loop visits every row once, in the
            // query's order.
            while (cursor.moveToNext()) {
                // The id and user-id columns are read with getInt and no null check, so a NULL in
                // either comes back as 0 on Android's SQLite cursor.
                int id = cursor.getInt(idIndex);
                // Each nullable text column is tested with isNull first and mapped to a Java null.
                String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                String phone = cursor.isNull(phoneIndex) ? null : cursor.getString(phoneIndex);
                String pic = cursor.isNull(picIndex) ? null : cursor.getString(picIndex);
                int userId = cursor.getInt(userIdIndex);
                String userGuid = cursor.isNull(userGuidIndex) ? null : cursor.getString(userGuidIndex);
                // The boxed Integer keeps a NULL level distinct from level 0; the insert adapter
                // writes a null level back as NULL.
                Integer loyaltyLevel = cursor.isNull(loyaltyIndex) ? null : cursor.getInt(loyaltyIndex);
                String teamName = cursor.isNull(teamNameIndex) ? null : cursor.getString(teamNameIndex);
                String userName = cursor.isNull(userNameIndex) ? null : cursor.getString(userNameIndex);
                String userPic = cursor.isNull(userPicIndex) ? null : cursor.getString(userPicIndex);
                // Any nonzero stored value reads as true, which matches the 1 or 0 that the insert
                // adapter writes.
                boolean following = cursor.getInt(followingIndex) != 0;
                String status = cursor.isNull(statusIndex) ? null : cursor.getString(statusIndex);
                // Argument order must follow the Contact constructor: id, name, phone, picture,
                // then the account fields, and the following flag and status last. Swapping two
                // String arguments would still compile but would put data in the wrong fields.
                result.add(new Contact(id, name, phone, pic, userId, userGuid, loyaltyLevel, teamName, userName, userPic, following, status));
            }
            return result;
        } finally {
            // Closing the cursor frees its result window; this and the release below run even if
            // mapping throws.
            cursor.close();
            // Returns the query object to Room's shared pool, so it must not be used after this.
            query.release();
        }
    }

    @Override
    public List<Contact> getContactsBetween(long from, long to) {
        // BETWEEN includes both ends: from 5 and to 8 returns whichever of ids 5, 6, 7 and 8
        // exist, sorted by id. A from greater than to returns an empty list.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM contacts  WHERE contact_id BETWEEN ? AND ? ORDER BY contact_id", 2);
        query.bindLong(1, from);
        query.bindLong(2, to);
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "contact_id");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "contact_name");
            int phoneIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phone_number");
            int picIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profile_pic");
            int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dream11_user_id");
            int userGuidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dream11_user_guid");
            int loyaltyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dream11_loyalty_level");
            int teamNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dream11_user_team_name");
            int userNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dream11_user_name");
            int userPicIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dream11_profile_pic");
            int followingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_following");
            int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "social_connection_status");
            // Uses the same twelve-column mapping as getAllContacts, so a schema change has to be
            // applied to every read method alike.
            List<Contact> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                int id = cursor.getInt(idIndex);
                String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                String phone = cursor.isNull(phoneIndex) ? null : cursor.getString(phoneIndex);
                String pic = cursor.isNull(picIndex) ? null : cursor.getString(picIndex);
                int userId = cursor.getInt(userIdIndex);
                String userGuid = cursor.isNull(userGuidIndex) ? null : cursor.getString(userGuidIndex);
                Integer loyaltyLevel = cursor.isNull(loyaltyIndex) ? null : cursor.getInt(loyaltyIndex);
                String teamName = cursor.isNull(teamNameIndex) ? null : cursor.getString(teamNameIndex);
                String userName = cursor.isNull(userNameIndex) ? null : cursor.getString(userNameIndex);
                String userPic = cursor.isNull(userPicIndex) ? null : cursor.getString(userPicIndex);
                boolean following = cursor.getInt(followingIndex) != 0;
                String status = cursor.isNull(statusIndex) ? null : cursor.getString(statusIndex);
                result.add(new Contact(id, name, phone, pic, userId, userGuid, loyaltyLevel, teamName, userName, userPic, following, status));
            }
            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public List<Contact> getContactsById(long contactId) {
        // Exact match on contact_id; the result is a list, and it is empty when no row has that
        // id.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM contacts  WHERE contact_id = (?)", 1);
        query.bindLong(1, contactId);
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "contact_id");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "contact_name");
            int phoneIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phone_number");
            int picIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profile_pic");
            int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dream11_user_id");
            int userGuidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dream11_user_guid");
            int loyaltyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dream11_loyalty_level");
            int teamNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dream11_user_team_name");
            int userNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dream11_user_name");
            int userPicIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dream11_profile_pic");
            int followingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_following");
            int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "social_connection_status");
            // Uses the same row mapping as the other reads.
            List<Contact> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                int id = cursor.getInt(idIndex);
                String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                String phone = cursor.isNull(phoneIndex) ? null : cursor.getString(phoneIndex);
                String pic = cursor.isNull(picIndex) ? null : cursor.getString(picIndex);
                int userId = cursor.getInt(userIdIndex);
                String userGuid = cursor.isNull(userGuidIndex) ? null : cursor.getString(userGuidIndex);
                Integer loyaltyLevel = cursor.isNull(loyaltyIndex) ? null : cursor.getInt(loyaltyIndex);
                String teamName = cursor.isNull(teamNameIndex) ? null : cursor.getString(teamNameIndex);
                String userName = cursor.isNull(userNameIndex) ? null : cursor.getString(userNameIndex);
                String userPic = cursor.isNull(userPicIndex) ? null : cursor.getString(userPicIndex);
                boolean following = cursor.getInt(followingIndex) != 0;
                String status = cursor.isNull(statusIndex) ? null : cursor.getString(statusIndex);
                result.add(new Contact(id, name, phone, pic, userId, userGuid, loyaltyLevel, teamName, userName, userPic, following, status));
            }
            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Matches contacts by substring of name, phone number or team name, whether or not they are
     * linked to an account.
     */
    @Override
    public List<Contact> searchContacts(String searchValue) {
        // All five placeholders take searchValue. The first three test for the value anywhere in
        // name, phone number or team name, and the last two rank the results. Rank 1 is an exact
        // name match, rank 2 a name that starts with the value, and rank 3 anything else. For
        // "Ra", a contact named "Ra" comes first, "Ravi" second and "Kiran" third; ties have no
        // guaranteed order.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM contacts  WHERE contact_name LIKE '%' || ? || '%' OR phone_number LIKE '%' || ? || '%' OR dream11_user_team_name LIKE '%' || ? || '%' ORDER BY (CASE WHEN contact_name = ? THEN 1 WHEN contact_name LIKE ? || '%' THEN 2 ELSE 3 END)", 5);
        // A null searchValue is bound as NULL, and '%' || NULL || '%' is NULL, so no LIKE test
        // matches and the result is empty.
        if (searchValue == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, searchValue);
        }
        if (searchValue == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, searchValue);
        }
        if (searchValue == null) {
            query.bindNull(3);
        } else {
            query.bindString(3, searchValue);
        }
        if (searchValue == null) {
            query.bindNull(4);
        } else {
            query.bindString(4, searchValue);
        }
        if (searchValue == null) {
            query.bindNull(5);
        } else {
            query.bindString(5, searchValue);
        }
        // SQLite's LIKE ignores ASCII case, while the exact-match rank uses =, which does not. A %
        // or _ inside searchValue acts as a wildcard.
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "contact_id");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "contact_name");
            int phoneIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phone_number");
            int picIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profile_pic");
            int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dream11_user_id");
            int userGuidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dream11_user_guid");
            int loyaltyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dream11_loyalty_level");
            int teamNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dream11_user_team_name");
            int userNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dream11_user_name");
            int userPicIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dream11_profile_pic");
            int followingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_following");
            int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "social_connection_status");
            // Uses the same row mapping as the other reads.
            List<Contact> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                int id = cursor.getInt(idIndex);
                String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                String phone = cursor.isNull(phoneIndex) ? null : cursor.getString(phoneIndex);
                String pic = cursor.isNull(picIndex) ? null : cursor.getString(picIndex);
                int userId = cursor.getInt(userIdIndex);
                String userGuid = cursor.isNull(userGuidIndex) ? null : cursor.getString(userGuidIndex);
                Integer loyaltyLevel = cursor.isNull(loyaltyIndex) ? null : cursor.getInt(loyaltyIndex);
                String teamName = cursor.isNull(teamNameIndex) ? null : cursor.getString(teamNameIndex);
                String userName = cursor.isNull(userNameIndex) ? null : cursor.getString(userNameIndex);
                String userPic = cursor.isNull(userPicIndex) ? null : cursor.getString(userPicIndex);
                boolean following = cursor.getInt(followingIndex) != 0;
                String status = cursor.isNull(statusIndex) ? null : cursor.getString(statusIndex);
                result.add(new Contact(id, name, phone, pic, userId, userGuid, loyaltyLevel, teamName, userName, userPic, following, status));
            }
            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public List<Contact> searchRegisteredContacts(String searchValue) {
        // All six placeholders take one value, and the phone column is tested twice. Only rows
        // whose user-id column is above zero pass, so rows holding 0, a negative id or NULL are
        // left out. Ranking works as in searchContacts.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM contacts  WHERE (contact_name LIKE '%' || ? || '%' OR phone_number LIKE '%' || ? || '%' OR dream11_user_team_name LIKE '%' || ? || '%' OR phone_number LIKE '%' || ? || '%') AND dream11_user_id > 0 ORDER BY (CASE WHEN contact_name = ? THEN 1 WHEN contact_name LIKE ? || '%' THEN 2 ELSE 3 END)", 6);
        // Each of the six positions gets the same value, or NULL when searchValue is null, and a
        // null value again matches nothing.
        if (searchValue == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, searchValue);
        }
        if (searchValue == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, searchValue);
        }
        if (searchValue == null) {
            query.bindNull(3);
        } else {
            query.bindString(3, searchValue);
        }
        if (searchValue == null) {
            query.bindNull(4);
        } else {
            query.bindString(4, searchValue);
        }
        if (searchValue == null) {
            query.bindNull(5);
        } else {
            query.bindString(5, searchValue);
        }
        if (searchValue == null) {
            query.bindNull(6);
        } else {
            query.bindString(6, searchValue);
        }
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "contact_id");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "contact_name");
            int phoneIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phone_number");
            int picIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profile_pic");
            int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dream11_user_id");
            int userGuidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dream11_user_guid");
            int loyaltyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dream11_loyalty_level");
            int teamNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dream11_user_team_name");
            int userNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dream11_user_name");
            int userPicIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dream11_profile_pic");
            int followingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_following");
            int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "social_connection_status");
            // Uses the same row mapping as the other reads.
            List<Contact> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                int id = cursor.getInt(idIndex);
                String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                String phone = cursor.isNull(phoneIndex) ? null : cursor.getString(phoneIndex);
                String pic = cursor.isNull(picIndex) ? null : cursor.getString(picIndex);
                int userId = cursor.getInt(userIdIndex);
                String userGuid = cursor.isNull(userGuidIndex) ? null : cursor.getString(userGuidIndex);
                Integer loyaltyLevel = cursor.isNull(loyaltyIndex) ? null : cursor.getInt(loyaltyIndex);
                String teamName = cursor.isNull(teamNameIndex) ? null : cursor.getString(teamNameIndex);
                String userName = cursor.isNull(userNameIndex) ? null : cursor.getString(userNameIndex);
                String userPic = cursor.isNull(userPicIndex) ? null : cursor.getString(userPicIndex);
                boolean following = cursor.getInt(followingIndex) != 0;
                String status = cursor.isNull(statusIndex) ? null : cursor.getString(statusIndex);
                result.add(new Contact(id, name, phone, pic, userId, userGuid, loyaltyLevel, teamName, userName, userPic, following, status));
            }
            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public List<Contact> searchUnregisteredContacts(String searchValue) {
        // Five placeholders: the name and the phone column twice for matching, then two for
        // ranking as in searchContacts. Only rows whose user-id column equals 0 pass. A NULL there
        // fails both this filter and the registered one, so such a row appears in neither search.
        // Team name is not searched here.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM contacts WHERE (contact_name LIKE '%'||?||'%' OR phone_number LIKE '%'||?||'%' OR phone_number LIKE '%'||?||'%') AND dream11_user_id=0 ORDER BY (CASE WHEN contact_name = ? THEN 1 WHEN contact_name LIKE ? || '%' THEN 2 ELSE 3 END)", 5);
        // The same null rule applies: a null searchValue yields an empty list.
        if (searchValue == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, searchValue);
        }
        if (searchValue == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, searchValue);
        }
        if (searchValue == null) {
            query.bindNull(3);
        } else {
            query.bindString(3, searchValue);
        }
        if (searchValue == null) {
            query.bindNull(4);
        } else {
            query.bindString(4, searchValue);
        }
        if (searchValue == null) {
            query.bindNull(5);
        } else {
            query.bindString(5, searchValue);
        }
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "contact_id");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "contact_name");
            int phoneIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phone_number");
            int picIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profile_pic");
            int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dream11_user_id");
            int userGuidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dream11_user_guid");
            int loyaltyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dream11_loyalty_level");
            int teamNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dream11_user_team_name");
            int userNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dream11_user_name");
            int userPicIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dream11_profile_pic");
            int followingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_following");
            int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "social_connection_status");
            // Uses the same row mapping as the other reads.
            List<Contact> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                int id = cursor.getInt(idIndex);
                String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                String phone = cursor.isNull(phoneIndex) ? null : cursor.getString(phoneIndex);
                String pic = cursor.isNull(picIndex) ? null : cursor.getString(picIndex);
                int userId = cursor.getInt(userIdIndex);
                String userGuid = cursor.isNull(userGuidIndex) ? null : cursor.getString(userGuidIndex);
                Integer loyaltyLevel = cursor.isNull(loyaltyIndex) ? null : cursor.getInt(loyaltyIndex);
                String teamName = cursor.isNull(teamNameIndex) ? null : cursor.getString(teamNameIndex);
                String userName = cursor.isNull(userNameIndex) ? null : cursor.getString(userNameIndex);
                String userPic = cursor.isNull(userPicIndex) ? null : cursor.getString(userPicIndex);
                boolean following = cursor.getInt(followingIndex) != 0;
                String status = cursor.isNull(statusIndex) ? null : cursor.getString(statusIndex);
                result.add(new Contact(id, name, phone, pic, userId, userGuid, loyaltyLevel, teamName, userName, userPic, following, status));
            }
            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }

    // No type converter classes are needed by this DAO.
    public static List<Class<?>> getConverterClasses() {
        return Collections.emptyList();
    }
}
