package common

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * The in-house events batcher's store: the queued events (their JSON) kept while the app is away, in order, until the
 * batcher takes them back.
 */
class EventDatabase(context: Context) : SQLiteOpenHelper(context, "in_house_events.db", null, 1) {
    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE events (id INTEGER PRIMARY KEY AUTOINCREMENT, event TEXT NOT NULL)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }

    fun insert(events: List<String>) {
        val db = writableDatabase
        db.beginTransaction()
        try {
            events.forEach { db.insert("events", null, ContentValues().apply { put("event", it) }) }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /** The stored events as (row id, event JSON), oldest first. */
    fun getAll(): List<Pair<Long, String>> =
        readableDatabase.query("events", arrayOf("id", "event"), null, null, null, null, "id").use { cursor ->
            val rows = ArrayList<Pair<Long, String>>()
            while (cursor.moveToNext()) rows.add(cursor.getLong(0) to cursor.getString(1))
            rows
        }

    fun deleteAll() {
        writableDatabase.delete("events", null, null)
    }
}

/** Whether the device has a network now (o.isNetworkAvailable). */
fun Context.isNetworkAvailable(): Boolean = o.isNetworkAvailable(this)
