package com.sendbird.android.internal.stats

import android.content.Context
import android.content.SharedPreferences
import com.sendbird.android.internal.GsonHolder
import com.sendbird.android.internal.log.Logger
import java.util.UUID

/**
 * Storage to persist stats.
 */
internal class DefaultStatPrefs(context: Context) {
    private val preferences: SharedPreferences by lazy {
        context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
    }

    /**
     * Time in milliseconds stats successfully sent at.
     */
    internal val lastSentAt: Long
        get() = preferences.getLong(PREFERENCE_KEY_LAST_SENT_AT, 0L)

    internal val statCount: Int
        get() = preferences.getInt(PREFERENCE_KEY_STAT_COUNT, 0)

    /**
     * Gets a unique string associated with a particular device until your app is uninstalled.
     * The value of this string is undefined after the app is uninstalled and reinstalled,
     * so don't rely on this value for long-term use.
     *
     * @return The unique string associated with the device.
     */
    internal val deviceId: String
        get() = preferences.getString(PREFERENCE_KEY_DEVICE_ID, null) ?: run {
            // Generated once and persisted. clearAll removes it, so the next read after clearAll
            // creates a different ID.
            val deviceId = UUID.randomUUID().toString()
            preferences.edit().putString(PREFERENCE_KEY_DEVICE_ID, deviceId).apply()
            deviceId
        }

    internal val stats: List<DefaultStat>
        get() = statsAsString.mapNotNull { it.toDefaultStat() }

    /**
     * Gets persisted stats.
     * @return [Set] of [String]
     */
    private val statsAsString: Set<String>
        get() = preferences.getStringSet(PREFERENCE_KEY_STATS, mutableSetOf())?.toSet() ?: mutableSetOf()

    @Synchronized
    internal fun clearAll() {
        Logger.d("clearAll()")
        preferences.edit().clear().apply()
    }

    @Synchronized
    internal fun appendStat(stat: DefaultStat) {
        Logger.d("appendStat(stat: $stat)")

        // Stats are stored as a set of JSON strings, so identical stats collapse into one entry.
        // The count still grows by one for each append.
        val newStats: List<DefaultStat> = stats + stat
        val statCount = statCount + 1
        preferences.edit().apply {
            putStringSet(
                PREFERENCE_KEY_STATS,
                newStats.mapNotNullTo(mutableSetOf()) { GsonHolder.gson.toJson(it) }
            ) // persist
            putInt(PREFERENCE_KEY_STAT_COUNT, statCount)
        }.apply()
    }

    /**
     * Persists stats.
     * @param stats A list of [DefaultStat]
     */
    @Synchronized
    internal fun putStats(stats: List<DefaultStat>) {
        preferences.edit().apply {
            putStringSet(PREFERENCE_KEY_STATS, stats.map { GsonHolder.gson.toJson(it) }.toSet()) // persist
            // Replaces all stored stats and sets the count to the list size, including duplicates
            // that the set collapses.
            putInt(PREFERENCE_KEY_STAT_COUNT, stats.size)
        }.apply()
    }

    @Synchronized
    internal fun clearStats() {
        Logger.d("clearStats()")

        preferences.edit().apply {
            remove(PREFERENCE_KEY_STATS)
            putInt(PREFERENCE_KEY_STAT_COUNT, 0)
        }.apply()
    }

    @Synchronized
    internal fun clearDisallowedStats(allowedStatTypes: Set<StatType>) {
        Logger.d("clearDisallowedStats(allowedStatTypes: $allowedStatTypes)")

        // Keeps only allowed types and resets the count to the number kept.
        val newStats = stats.filter { allowedStatTypes.contains(it.type) }
        putStats(newStats)
    }

    @Synchronized
    internal fun updateLastSentAt(currentTimeInMillis: Long = System.currentTimeMillis()) {
        Logger.d("updateLastSentAt()")

        // lastSentAt only moves forward; an equal or earlier timestamp is ignored.
        if (lastSentAt < currentTimeInMillis) {
            preferences.edit().putLong(PREFERENCE_KEY_LAST_SENT_AT, currentTimeInMillis).apply()
        }
    }

    companion object {
        private const val PREFERENCE_NAME = "com.sendbird.sdk.messaging.default_stats_preference"
        private const val PREFERENCE_KEY_LAST_SENT_AT = "PREFERENCE_KEY_LAST_SENT_AT"
        private const val PREFERENCE_KEY_DEVICE_ID = "PREFERENCE_KEY_DEVICE_ID"
        private const val PREFERENCE_KEY_STATS = "PREFERENCE_KEY_STATS"
        private const val PREFERENCE_KEY_STAT_COUNT = "PREFERENCE_KEY_STAT_COUNT"
    }
}
