package common

import android.util.Log

/** Info lines to the system log; making a TaggedLogger sets the tag the next lines go out under. */
class TaggedLogger(tag: String) {
    init {
        currentTag = tag
    }

    companion object {
        @Volatile
        private var currentTag = "App"

        @JvmStatic
        fun info(message: String) {
            Log.i(currentTag, message)
        }
    }
}
