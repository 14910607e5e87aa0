package com.sendbird.android.internal

import com.sendbird.android.SendbirdChat
import java.util.concurrent.TimeUnit

/**
 * Needed because setStatCollectorConfiguration never reads its parameters; the defaults only
 * record values, e.g. a three-hour flush interval of 10,800,000 ms.
 */
@Suppress("UNUSED_PARAMETER")
object SendbirdStatistics {
    /**
     * Appends a stat entry.
     *
     * @param type the type of the stat entry to append
     * @param data a map of stat fields to insert
     * @return true if the stat was successfully appended
     */
    @JvmStatic
    fun appendStat(type: String, data: Map<String, Any>): Boolean {
        // The return value is whatever the chat main instance reports.
        return SendbirdChat.sendbirdChatMain.appendStat(type, data)
    }

    /**
     * Set the stats collector configuration.
     *
     * The arguments are ignored by this implementation.
     */
    @Suppress("SameParameterValue")
    fun setStatCollectorConfiguration(
        maxStatCount: Int = 100,
        flushIntervalMillis: Long = TimeUnit.HOURS.toMillis(3),
        flushStatCount: Int = 1000,
        retryCount: Int = 10
    ) = Unit
}
