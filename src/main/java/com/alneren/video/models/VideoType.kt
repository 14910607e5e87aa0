package com.alneren.video.models

/**
 * The stream format of a source; anything not recognised is UNKNOWN.
 */
enum class VideoType {
    HLS,
    DASH,
    UNKNOWN;

    companion object {
        /**
         * The delivery type named by the caller, or when it names none of HLS and DASH, the one the
         * URL's manifest extension shows.
         */
        @JvmStatic
        fun getVideoType(deliveryType: String?, url: String?): VideoType {
            val named = values().firstOrNull { it != UNKNOWN && it.name.equals(deliveryType, ignoreCase = true) }
            if (named != null) return named
            val path = url?.substringBefore('?')?.lowercase() ?: return UNKNOWN
            return when {
                path.endsWith(".m3u8") -> HLS
                path.endsWith(".mpd") -> DASH
                else -> UNKNOWN
            }
        }
    }
}
