package com.alneren.video.session

import o.VideoSessionEntry
import java.util.Collections
import java.util.WeakHashMap

/**
 * The session entries whose analytics run (FCVideoPlayer registers an entry when its analytics
 * context changes); while the network is gone their analytics pause, and start again after it.
 */
object SessionTracker {
    private val entries = Collections.newSetFromMap(WeakHashMap<VideoSessionEntry, Boolean>())

    @JvmStatic
    fun register(entry: VideoSessionEntry) {
        entries.add(entry)
        entry.startAnalytics()
    }

    @JvmStatic
    fun pauseAll() = entries.forEach { it.stopAnalytics() }

    @JvmStatic
    fun resetAll() = entries.forEach { it.startAnalytics() }
}
