/*
 * Room database of contacts at schema version 3, built once per process through the lazy db
 * property with the application context. An upgrade from version 1 or 2 runs the two migrations in
 * order. Each migration catches its own SQL errors instead of letting them escape the migration.
 */
package com.app.dream11.social.contactsync.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.app.dream11.dream11.DreamApplication
import kotlin.LazyThreadSafetyMode
import o.ContactDao

@Database(
    entities = [Contact::class],
    version = 3,
    exportSchema = false
)
abstract class ContactDatabase : RoomDatabase() {
    abstract fun contactDao(): ContactDao

    companion object {
        private val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Add dream11_loyalty_level column to contacts table; failures are ignored
                try {
                    database.execSQL("ALTER TABLE contacts ADD COLUMN dream11_loyalty_level INTEGER")
                } catch (exception: Exception) {
                }
            }
        }

        /**
         * Adds the status column with default FOLLOW, then backfills it from is_following. A row
         * with is_following = 1 becomes FOLLOWING, and any other value, including 0 or NULL, stays
         * FOLLOW.
         */
        private val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                try {
                    database.execSQL("ALTER TABLE contacts ADD COLUMN social_connection_status TEXT DEFAULT 'FOLLOW' NOT NULL")
                    database.execSQL("UPDATE contacts SET social_connection_status = CASE WHEN is_following =1 THEN 'FOLLOWING' ELSE 'FOLLOW' END")
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
            }
        }

        /**
         * SYNCHRONIZED lazy means concurrent first accesses build only one instance, stored in the
         * file contacts_db.
         */
        val db by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            Room.databaseBuilder(
                DreamApplication.getAppContext(),
                ContactDatabase::class.java,
                "contacts_db"
            ).addMigrations(MIGRATION_1_2, MIGRATION_2_3)
                .build()
        }
    }
}
