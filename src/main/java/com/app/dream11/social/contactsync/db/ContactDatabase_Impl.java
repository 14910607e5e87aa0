/*
 * Implements a Room database with one table, contacts, which has a unique index on phone_number.
 * createOpenHelper wires a RoomOpenHelper delegate that creates, drops and checks that table and
 * passes lifecycle events to the registered callbacks. Room invokes the delegate when the database
 * opens and during migrations. contactDao lazily builds one shared ContactDao, and clearAllTables
 * empties the table. The invalidation tracker watches only contacts.
 */
package com.app.dream11.social.contactsync.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import o.ContactDao;

public final class ContactDatabase_Impl extends ContactDatabase {
  /**
   * Volatile so that the unsynchronized first check in contactDao sees a fully built instance that
   * another thread published.
   */
  private volatile ContactDao _contactsDao;

  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 3 passed to the delegate is the schema version that RoomOpenHelper compares with the
    // stored database version to decide whether migrations run.
    RoomOpenHelper helper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
          public void createAllTables(SupportSQLiteDatabase database) {
            // Three columns are NOT NULL besides the key: dream11_user_id, is_following and
            // social_connection_status. onValidateSchema must list every column with the same type
            // and nullability, or opening fails validation.
            database.execSQL("CREATE TABLE IF NOT EXISTS `contacts` (`contact_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `contact_name` TEXT, `phone_number` TEXT, `profile_pic` TEXT, `dream11_user_id` INTEGER NOT NULL, `dream11_user_guid` TEXT, `dream11_loyalty_level` INTEGER, `dream11_user_team_name` TEXT, `dream11_user_name` TEXT, `dream11_profile_pic` TEXT, `is_following` INTEGER NOT NULL, `social_connection_status` TEXT NOT NULL)");
            // The unique index means no two rows can hold the same phone_number, so an insert that
            // repeats one hits this constraint.
            database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_contacts_phone_number` ON `contacts` (`phone_number`)");
            database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // Row 42 stores the identity hash that RoomOpenHelper reads on later opens to confirm
            // the schema matches.
            database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '06b471555172fb45e78eed6bfc415b30')");
          }

          // Runs on destructive migration. After the drop, each registered callback is told
          // through onDestructiveMigration.
          public void dropAllTables(SupportSQLiteDatabase database) {
            database.execSQL("DROP TABLE IF EXISTS `contacts`");
            if (ContactDatabase_Impl.this.mCallbacks != null) {
              Iterator<? extends RoomDatabase.Callback> iterator = ContactDatabase_Impl.this.mCallbacks.iterator();
              while (iterator.hasNext())
                ((RoomDatabase.Callback)iterator.next()).onDestructiveMigration(database); 
            } 
          }

          public void onCreate(SupportSQLiteDatabase database) {
            if (ContactDatabase_Impl.this.mCallbacks != null) {
              Iterator<? extends RoomDatabase.Callback> iterator = ContactDatabase_Impl.this.mCallbacks.iterator();
              while (iterator.hasNext())
                ((RoomDatabase.Callback)iterator.next()).onCreate(database); 
            } 
          }

          public void onOpen(SupportSQLiteDatabase database) {
            // mDatabase is set first so the invalidation tracker and the onOpen callbacks below
            // work against the database that was just opened.
            ContactDatabase_Impl.this.mDatabase = database;
            ContactDatabase_Impl.this.internalInitInvalidationTracker(database);
            if (ContactDatabase_Impl.this.mCallbacks != null) {
              Iterator<? extends RoomDatabase.Callback> iterator = ContactDatabase_Impl.this.mCallbacks.iterator();
              while (iterator.hasNext())
                ((RoomDatabase.Callback)iterator.next()).onOpen(database); 
            } 
          }

          public void onPreMigrate(SupportSQLiteDatabase database) {
            // Removes any full-text-search sync triggers before migrations alter tables.
            DBUtil.dropFtsSyncTriggers(database);
          }

          public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase database) {
            // Capacity 12 matches the twelve columns. Each Column takes name, type, notNull,
            // primary-key position, default value and origin. For example, contact_id has notNull
            // true and key position 1, while every other column has position 0.
            HashMap<String, TableInfo.Column> columns = new HashMap<String, TableInfo.Column>(12);
            columns.put("contact_id", new TableInfo.Column("contact_id", "INTEGER", true, 1, null, 1));
            columns.put("contact_name", new TableInfo.Column("contact_name", "TEXT", false, 0, null, 1));
            columns.put("phone_number", new TableInfo.Column("phone_number", "TEXT", false, 0, null, 1));
            columns.put("profile_pic", new TableInfo.Column("profile_pic", "TEXT", false, 0, null, 1));
            columns.put("dream11_user_id", new TableInfo.Column("dream11_user_id", "INTEGER", true, 0, null, 1));
            columns.put("dream11_user_guid", new TableInfo.Column("dream11_user_guid", "TEXT", false, 0, null, 1));
            columns.put("dream11_loyalty_level", new TableInfo.Column("dream11_loyalty_level", "INTEGER", false, 0, null, 1));
            columns.put("dream11_user_team_name", new TableInfo.Column("dream11_user_team_name", "TEXT", false, 0, null, 1));
            columns.put("dream11_user_name", new TableInfo.Column("dream11_user_name", "TEXT", false, 0, null, 1));
            columns.put("dream11_profile_pic", new TableInfo.Column("dream11_profile_pic", "TEXT", false, 0, null, 1));
            columns.put("is_following", new TableInfo.Column("is_following", "INTEGER", true, 0, null, 1));
            columns.put("social_connection_status", new TableInfo.Column("social_connection_status", "TEXT", true, 0, null, 1));
            HashSet<TableInfo.ForeignKey> foreignKeys = new HashSet(0);
            HashSet<TableInfo.Index> indices = new HashSet(1);
            // Expects a unique index on phone_number in ascending order, matching the CREATE
            // UNIQUE INDEX statement above.
            indices.add(new TableInfo.Index("index_contacts_phone_number", true, Arrays.asList(new String[] { "phone_number" }), Arrays.asList(new String[] { "ASC" })));
            TableInfo expected = new TableInfo("contacts", columns, foreignKeys, indices);
            TableInfo existing = TableInfo.read(database, "contacts");
            // TableInfo.equals compares columns, foreign keys and indices. Any difference, such as
            // a missing is_following column, gives an invalid result whose message prints both
            // versions, and RoomOpenHelper then refuses to open the database.
            if (!expected.equals(existing)) {
              StringBuilder stringBuilder = new StringBuilder();
              stringBuilder.append("contacts(com.app.dream11.social.contactsync.db.ContactsDBModel).\n Expected:\n");
              stringBuilder.append(expected);
              stringBuilder.append("\n Found:\n");
              stringBuilder.append(existing);
              return new RoomOpenHelper.ValidationResult(false, stringBuilder.toString());
            } 
            return new RoomOpenHelper.ValidationResult(true, null);
          }

          public void onPostMigrate(SupportSQLiteDatabase database) {}
        },  "06b471555172fb45e78eed6bfc415b30", "91c75a3a53bd69d665b0b233a8409116");
    // Registers the RoomOpenHelper as the callback of the SQLite helper from the configured
    // factory, under the configured database name.
    SupportSQLiteOpenHelper.Configuration helperConfiguration = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(helper).build();
    return configuration.sqliteOpenHelperFactory.create(helperConfiguration);
  }

  @Override
  public ContactDao contactDao() {
    // Double-checked locking: the fast path skips the lock, and the re-check inside synchronized
    // ensures only one ContactDao is ever created when two threads race here.
    if (this._contactsDao != null)
      return this._contactsDao; 
    synchronized (this) {
      if (this._contactsDao == null)
        this._contactsDao = new ContactDao(this); 
      return this._contactsDao;
    } 
  }

  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps ContactDao to the converter classes it declares, so Room can check that every required
    // type converter was supplied.
    HashMap<Object, Object> converters = new HashMap<Object, Object>();
    converters.put(ContactDao.class, ContactDao.getConverterClasses());
    return (Map)converters;
  }

  public InvalidationTracker createInvalidationTracker() {
    // The empty maps declare no shadow tables and no views, so contacts is the only table whose
    // changes notify observers.
    return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), new String[] { "contacts" });
  }

  public void clearAllTables() {
    // Fails when called on the main thread, because the delete, checkpoint and VACUUM all block.
    assertNotMainThread();
    SupportSQLiteDatabase supportSQLiteDatabase = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      supportSQLiteDatabase.execSQL("DELETE FROM `contacts`");
      super.setTransactionSuccessful();
      return;
    } finally {
      super.endTransaction();
      // This runs in finally, so it happens even if the delete throws. The checkpoint flushes the
      // write-ahead log, and VACUUM runs only when no enclosing transaction is still open, since
      // SQLite cannot vacuum inside one.
      supportSQLiteDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!supportSQLiteDatabase.inTransaction())
        supportSQLiteDatabase.execSQL("VACUUM"); 
    } 
  }

  public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> specs) {
    // No auto-migrations are defined, consistent with the empty spec set returned above.
    return Arrays.asList(new Migration[0]);
  }
}
