/*
 * Implements the surveys database by hand over four parallel arrays: TABLES gives each table's
 * name, CREATE_TABLES its statement and COLUMNS its column names, all in the same order. The open
 * helper's delegate creates, drops, opens and validates through these arrays, and clearAllTables
 * and the invalidation tracker walk TABLES too. Room calls createOpenHelper to build the SQLite
 * helper. The DAO getters each build their DAO on first call and hand back that same one
 * afterwards.
 */
package so.plotline.insights.Database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.StoryViewDao;
import app.StoryViewDaoImpl;
import o.InitDataDao;
import o.InitDataDaoImpl;

/**
 * What Room would generate for UserDatabase (no annotation processor runs in this build), written
 * like the events framework's EventDatabase_Impl. The tables are those that the migrations
 * core.UserDatabaseMigration1To2, UserDatabaseMigration2To3 and UserDatabaseMigration3To4 leave at
 * version 4.
 */
public final class UserDatabase_Impl extends UserDatabase {
    /**
     * RoomOpenHelper compares this with the hash stored in room_master_table when the file opens,
     * and createAllTables writes this same value, so the two agree on a freshly created file.
     */
    private static final String IDENTITY_HASH = "4c1d0e3a9b7f52d86e0a1f3c5b79d2e8";
    /**
     * Adding a table means adding it at the same index in CREATE_TABLES and COLUMNS, because
     * onValidateSchema pairs TABLES[i] with COLUMNS[i].
     */
    private static final String[] TABLES = {"events", "widget_data", "init_data", "storyview"};
    /**
     * With IF NOT EXISTS, running these on a file that already has a table leaves that table and
     * its rows as they are.
     */
    private static final String[] CREATE_TABLES = {
            "CREATE TABLE IF NOT EXISTS `events` (`eventName` TEXT NOT NULL, `timestamps` TEXT, `properties` TEXT, PRIMARY KEY(`eventName`))",
            "CREATE TABLE IF NOT EXISTS `widget_data` (`clientElementId` TEXT NOT NULL, `widgetData` TEXT, `lastUpdated` INTEGER, PRIMARY KEY(`clientElementId`))",
            "CREATE TABLE IF NOT EXISTS `init_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `initData` TEXT)",
            "CREATE TABLE IF NOT EXISTS `storyview` (`storyId` TEXT NOT NULL, `last_viewed_slide_index` INTEGER, `lastUpdated` INTEGER, PRIMARY KEY(`storyId`))"};
    /**
     * Only column names are checked against these, so a table whose column has a different type or
     * key still passes validation.
     */
    private static final String[][] COLUMNS = {{"eventName", "timestamps", "properties"},
            {"clientElementId", "widgetData", "lastUpdated"}, {"id", "initData"}, {"storyId", "last_viewed_slide_index", "lastUpdated"}};
    /**
     * These fields are volatile so that the double-checked locking in the getters lets other
     * threads see a fully built DAO.
     */
    private volatile UserEventDao eventDao;
    private volatile InitDataDao initDataDao;
    private volatile StoryViewDao storyViewDao;

    @Override
    public void clearAllTables() {
        // Room's check rejects a call made on the main thread, unless the builder allowed
        // main-thread queries.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            // All the deletes share one transaction, so a failure part way leaves every table as
            // it was.
            super.beginTransaction();
            for (String table : TABLES) {
                db.execSQL("DELETE FROM `" + table + "`");
            }
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The checkpoint and VACUUM run after endTransaction, even when a delete failed, and
            // VACUUM is skipped while an outer transaction is still open, since SQLite refuses it
            // there.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
        // The delegate is given schema version 4, and a file stored at a lower version is brought
        // up to it on open.
        RoomOpenHelper helper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(4) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                for (String sql : CREATE_TABLES) {
                    db.execSQL(sql);
                }
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Room keeps the identity hash in the single row with id 42, and INSERT OR REPLACE
                // overwrites that row when the tables are created again.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                for (String table : TABLES) {
                    db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
                }
                // The builder's callbacks are told after every table is gone, so they can react to
                // the data loss.
                if (mCallbacks != null) {
                    for (Callback callback : mCallbacks) {
                        callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                if (mCallbacks != null) {
                    for (Callback callback : mCallbacks) {
                        callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The open database is stored before the tracker is set up and the callbacks run,
                // so both work against this connection.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    for (Callback callback : mCallbacks) {
                        callback.onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Each table as createAllTables makes it; a table that a migration left otherwise fails the open.
                for (int i = 0; i < TABLES.length; i++) {
                    // A missing table reads as having no columns, so it fails too. For example, an
                    // events table with only eventName and timestamps gives a set of two that does
                    // not equal the three expected, and the open fails with "events" and what was
                    // found.
                    TableInfo existing = TableInfo.read(db, TABLES[i]);
                    if (!existing.columns.keySet().equals(new HashSet<>(Arrays.asList(COLUMNS[i])))) {
                        return new RoomOpenHelper.ValidationResult(false, TABLES[i] + "\n Found:\n" + existing);
                    }
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }
        }, IDENTITY_HASH, "7f0c2b9e4d1a6c3e8b5f0a2d9c4e7b16");
        SupportSQLiteOpenHelper.Configuration helperConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(helper).build();
        return config.sqliteOpenHelperFactory.create(helperConfig);
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // The two empty maps mean no shadow tables and no views; the tracker watches the four
        // tables by name.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), TABLES);
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> specs) {
        // With no auto-migrations, every upgrade has to come from migrations given to the builder.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Each DAO is listed with no type converters, so Room requires none to be supplied.
        Map<Class<?>, List<Class<?>>> map = new HashMap<>();
        map.put(UserEventDao.class, Collections.emptyList());
        map.put(InitDataDao.class, Collections.emptyList());
        map.put(StoryViewDao.class, Collections.emptyList());
        return map;
    }

    @Override
    public UserEventDao eventDao() {
        // The first check skips the lock once the DAO exists, and the second stops two threads
        // that both saw null from building two instances.
        if (eventDao == null) {
            synchronized (this) {
                if (eventDao == null) {
                    eventDao = new UserEventDaoImpl(this);
                }
            }
        }
        return eventDao;
    }

    @Override
    public InitDataDao initDataDao() {
        if (initDataDao == null) {
            synchronized (this) {
                if (initDataDao == null) {
                    initDataDao = new InitDataDaoImpl(this);
                }
            }
        }
        return initDataDao;
    }

    @Override
    public StoryViewDao storyViewDao() {
        if (storyViewDao == null) {
            synchronized (this) {
                if (storyViewDao == null) {
                    storyViewDao = new StoryViewDaoImpl(this);
                }
            }
        }
        return storyViewDao;
    }
}
