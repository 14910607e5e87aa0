package com.alneren.video.models

/**
 * The player implementation a source plays on.
 */
enum class PlayerType {
    ALNEREN;

    companion object {
        /**
         * The type named by the React Native side, ignoring case; ALNEREN, the only player, otherwise.
         */
        @JvmStatic
        fun fromValue(value: String?): PlayerType =
            values().firstOrNull { it.name.equals(value, ignoreCase = true) } ?: ALNEREN
    }
}
