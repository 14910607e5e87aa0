/*
 * Concrete Room database for schema version 1, with a single pluggerEvents table keyed by a text
 * id. createOpenHelper hands Room a delegate that creates, drops, validates and opens that table,
 * and it forwards lifecycle events to the registered callbacks. createInvalidationTracker watches
 * the same table. eventDao lazily builds one PluggerEventDao that every caller shares, and
 * clearAllTables empties the table off the main thread.
 */
package com.dream.sports.pluggermodule.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.AbstractMap;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import o.PluggerEventStore;
import o.PluggerEventDao;

public final class EventDatabase_Impl extends EventDatabase {
	private volatile PluggerEventStore dao;
	
	public EventDatabase_Impl() {
		super();
	}
	
	@Override
	public void clearAllTables() {
		// Room throws here if this runs on the main thread, unless main-thread queries were
		// allowed on the builder.
		super.assertNotMainThread();
		SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
		try {
			super.beginTransaction();
			writableDatabase.execSQL("DELETE FROM `pluggerEvents`");
			super.setTransactionSuccessful();
		} finally {
			super.endTransaction();
			// This runs after the transaction ends, even on failure; a full WAL checkpoint writes
			// logged changes back into the main database file before VACUUM.
			writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
			// SQLite rejects VACUUM inside a transaction, so it is skipped while one is still open
			// on this connection.
			if (!writableDatabase.inTransaction()) {
				writableDatabase.execSQL("VACUUM");
			}
		}
	}
	
	@Override
	public SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
		// The 1 is the schema version that Room checks against the version stored in the database
		// file.
		RoomOpenHelper helper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
			@Override
			public void createAllTables(SupportSQLiteDatabase database) {
				database.execSQL("CREATE TABLE IF NOT EXISTS `pluggerEvents` (`payload` TEXT NOT NULL, `time_stamp` INTEGER NOT NULL, `eventType` TEXT NOT NULL, `id` TEXT NOT NULL, `status` INTEGER NOT NULL, PRIMARY KEY(`id`))");
				database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
				// Stores the identity hash that RoomOpenHelper compares on later opens; it is the
				// same string passed as the first hash below.
				database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5729d378399e64829052a93084543128')");
			}
			
			@Override
			public void dropAllTables(SupportSQLiteDatabase database) {
				database.execSQL("DROP TABLE IF EXISTS `pluggerEvents`");
				if (EventDatabase_Impl.this.mCallbacks != null) {
					int size = EventDatabase_Impl.this.mCallbacks.size();
					for (int i = 0; i < size; i++) {
						// Each registered callback is told that the table was dropped during a
						// destructive migration.
						EventDatabase_Impl.this.mCallbacks.get(i).onDestructiveMigration(database);
					}
				}
			}
			
			@Override
			public void onCreate(SupportSQLiteDatabase database) {
				if (EventDatabase_Impl.this.mCallbacks != null) {
					int size = EventDatabase_Impl.this.mCallbacks.size();
					for (int i = 0; i < size; i++) {
						EventDatabase_Impl.this.mCallbacks.get(i).onCreate(database);
					}
				}
			}
			
			@Override
			public void onOpen(SupportSQLiteDatabase database) {
				// The connection and invalidation tracker are set up before the callbacks run, so
				// callbacks can already query through this database.
				EventDatabase_Impl.this.mDatabase = database;
				EventDatabase_Impl.this.internalInitInvalidationTracker(database);
				if (EventDatabase_Impl.this.mCallbacks != null) {
					int size = EventDatabase_Impl.this.mCallbacks.size();
					for (int i = 0; i < size; i++) {
						EventDatabase_Impl.this.mCallbacks.get(i).onOpen(database);
					}
				}
			}
			
			@Override
			public void onPreMigrate(SupportSQLiteDatabase database) {
				DBUtil.dropFtsSyncTriggers(database);
			}
			
			@Override
			public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase database) {
				AbstractMap<String, TableInfo.Column> columns = new HashMap<>(5);
				columns.put("payload", new TableInfo.Column("payload", "TEXT", true, 0, null, 1));
				columns.put("time_stamp", new TableInfo.Column("time_stamp", "INTEGER", true, 0, null, 1));
				columns.put("eventType", new TableInfo.Column("eventType", "TEXT", true, 0, null, 1));
				// id is the only column with primary-key position 1, and all five columns are NOT
				// NULL, matching the CREATE TABLE above.
				columns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
				columns.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
				HashSet<TableInfo.ForeignKey> foreignKeys = new HashSet<>(0);
				HashSet<TableInfo.Index> indices = new HashSet<>(0);
				TableInfo expected = new TableInfo("pluggerEvents", columns, foreignKeys, indices);
				TableInfo existing = TableInfo.read(database, "pluggerEvents");
				// Example: an existing file lacking the status column reads back four columns, so
				// equals fails and the message lists the expected and found tables. A false result
				// makes the open fail.
				if (!expected.equals(existing)) {
					StringBuilder builder = new StringBuilder("pluggerEvents(com.dream.sports.pluggermodule.database.DBEvents).\n Expected:\n")
							.append(expected).append("\n Found:\n").append(existing);
					return new RoomOpenHelper.ValidationResult(false, builder.toString());
				}
				return new RoomOpenHelper.ValidationResult(true, null);
			}
			
			@Override
			public void onPostMigrate(SupportSQLiteDatabase database) {}
		}, "5729d378399e64829052a93084543128", "f4fa13c62ca91137b06ccd5fe823e061");
		SupportSQLiteOpenHelper.Configuration helperConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
				.name(config.name).callback(helper).build();
		// The configured factory builds the actual SQLite helper, with the RoomOpenHelper as its
		// open callback and the database name from config.
		return config.sqliteOpenHelperFactory.create(helperConfig);
	}
	
	@Override
	public InvalidationTracker createInvalidationTracker() {
		HashMap<String, String> shadowTables = new HashMap<>(0);
		HashMap<String, Set<String>> viewTables = new HashMap<>(0);
		String[] tableNames = {"pluggerEvents"};
		// Only pluggerEvents is observed; there are no FTS shadow tables or views.
		return new InvalidationTracker(this, shadowTables, viewTables, tableNames);
	}
	
	@Override
	public List<Migration> getAutoMigrations(final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
		return Arrays.asList(new Migration[0]);
	}
	
	@Override
	public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
		return new HashSet<>();
	}
	
	@Override
	public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
		AbstractMap map = new HashMap<>();
		// Reports the converters that PluggerEventDao requires, keyed by the store type.
		map.put(PluggerEventStore.class, PluggerEventDao.getRequiredConverters());
		return map;
	}
	
	@Override
	public PluggerEventStore eventDao() {
		// Fast path without locking; the field is volatile, so a DAO that has been published is
		// seen fully built.
		if (this.dao != null) {
			return this.dao;
		}
		PluggerEventStore dao;
		synchronized (this) {
			// Rechecked under the lock so that two first callers cannot create two DAOs.
			if (this.dao == null) {
				this.dao = new PluggerEventDao(this);
			}
			dao = this.dao;
		}
		return dao;
	}
}
