/*
 * Room database whose one DAO accessor returns a PluggerEventStore, with a process-wide singleton
 * for it. Companion.getDatabase uses double-checked locking on the volatile instance field.
 * Concurrent first calls therefore build the database only once, under the Companion's lock.
 */
package com.dream.sports.pluggermodule.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import kotlinx.coroutines.CoroutineScope;
import o.PluggerEventStore;

public abstract class EventDatabase extends RoomDatabase {
	public static final Companion Companion = new Companion();
	/**
	 * Volatile so that a thread seeing a non-null value without taking the lock also sees the
	 * fully built database.
	 */
	private static volatile EventDatabase instance;
	
	public EventDatabase() {
		super();
	}
	
	public abstract PluggerEventStore eventDao();
	
	static final class DatabaseCallback extends RoomDatabase.Callback {
		
		public DatabaseCallback() {
			super();
		}
	}
	
	public static final class Companion {
		
		private final EventDatabase getInstance() {
			return EventDatabase.instance;
		}
		
		private final void setInstance(EventDatabase database) {
			EventDatabase.instance = database;
		}
		
		// Builds the shared database on first use and reuses it afterwards.
		public final EventDatabase getDatabase(final Context context, final CoroutineScope scope) {
			EventDatabase database = getInstance();
			if (database == null) {
				synchronized (this) {
					database = getInstance();
					if (database == null) {
					// The application context keeps the shared instance from holding whatever
					// shorter-lived context the caller passed.
					database = Room.databaseBuilder(context.getApplicationContext(), EventDatabase.class,
							"plugger_database").addCallback(new DatabaseCallback()).build();
					setInstance(database);
					}
				}
			}
			return database;
		}
		
		private Companion() {
			super();
		}
	}
}
