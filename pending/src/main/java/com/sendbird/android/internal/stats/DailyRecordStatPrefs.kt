/*
 * Stores each daily stat as JSON under its own preference key. upsert merges repeat records for a
 * key, and stats whose key is stamped with today's date are held back from upload. Removal
 * overwrites a key with a tombstone string instead of deleting it. Writes are synchronized on the
 * instance and committed asynchronously through apply.
 */
package com.sendbird.android.internal.stats

import android.content.Context
import android.content.SharedPreferences
import com.sendbird.android.internal.GsonHolder
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.utils.toDateString

/**
 * Storage to persist daily record stats.
 */
internal class DailyRecordStatPrefs(context: Context) {
    private val preferences: SharedPreferences by lazy {
        context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
    }

    internal fun getDailyRecordStats(): List<DailyRecordStat> {
        val statMaps = preferences.all.keys
        return statMaps.mapNotNull {
            val statJson = preferences.getString(it, null)
            statJson?.toDailyRecordStat()
        }
    }

    /**
     * Returns stats whose key does not contain today's date formatted as yyyyMMdd, so the day
     * still being recorded is held back; if formatting yields null, every key is excluded.
     */
    internal fun getUploadCandidateStats(): List<DailyRecordStat> {
        val statMaps = preferences.all.keys
        return statMaps.filterNot {
            val todayHourlyStatPrefix = System.currentTimeMillis().toDateString("yyyyMMdd")
            todayHourlyStatPrefix?.let { prefix ->
                it.contains(prefix)
            } ?: true
        }.mapNotNull {
            val statJson = preferences.getString(it, null)
            statJson?.toDailyRecordStat()
        }
    }

    /**
     * Counts keys by the same rule as getUploadCandidateStats without parsing values, so entries
     * that fail to parse are still counted.
     */
    internal fun getUploadCandidateStatCount(): Int {
        val statMaps = preferences.all.keys
        return statMaps.count {
            val todayHourlyStatPrefix = System.currentTimeMillis().toDateString("yyyyMMdd")
            todayHourlyStatPrefix?.let { prefix ->
                !it.contains(prefix)
            } ?: false
        }
    }

    /**
     * Updates stat.
     * if corresponding stat is in the map, update it. if not insert stat.
     * @param stat [DailyRecordStat]
     */
    @Synchronized
    internal fun upsert(stat: DailyRecordStat) {
        val statJson = preferences.getString(stat.key, null)
        // A tombstoned key is never rewritten, so later records for an already removed stat are
        // dropped.
        if (statJson == CONTENT_DELETED_STRING) return

        val currentStat = statJson?.let { it.toDailyRecordStat() }
        // When the stored value parses, the incoming stat is merged into it via update; otherwise
        // the incoming stat is stored as is.
        val newStat = currentStat?.update(stat) ?: stat
        val newJson = GsonHolder.gson.toJson(newStat)
        preferences.edit().putString(stat.key, newJson).apply()
    }

    @Synchronized
    internal fun remove(stat: DailyRecordStat) = remove(listOf(stat))

    @Synchronized
    internal fun remove(stats: List<DailyRecordStat>) {
        // Duplicate keys collapse into one tombstone write, all within a single edit.
        stats.map { it.key }.toSet().also { keys ->
            preferences.edit().apply {
                keys.forEach { putString(it, CONTENT_DELETED_STRING) }
            }.apply()
        }
    }

    @Synchronized
    internal fun clearAll() {
        preferences.edit().clear().apply()
    }

    @Synchronized
    internal fun clearDisallowedStats(allowedStatTypes: Set<StatType>) {
        Logger.d("clearDisallowedStats(allowedStatTypes: $allowedStatTypes)")

        // Marks for deletion every entry whose value is not a string, fails to parse, or has a
        // type outside allowedStatTypes.
        val newMap = mutableMapOf<String, Any?>().apply {
            preferences.all.forEach { entry ->
                if ((entry.value as? String)?.toDailyRecordStat()?.let {
                        allowedStatTypes.contains(it.type)
                    } != true) this[entry.key] = entry.value
            }
        }
        preferences.edit().apply { newMap.keys.forEach { key -> remove(key) } }.apply()
    }

    companion object {
        private const val PREFERENCE_NAME = "com.sendbird.sdk.messaging.daily_record_stats_preference"
        internal const val CONTENT_DELETED_STRING = "deleted"
    }
}
