package common

import java.util.Calendar

/** The day a time falls on, as the chat window's day sections key their messages. */
object DateHelper {
    /** The start (local midnight, in milliseconds) of the day of [timestamp]. */
    @JvmStatic
    fun toDay(timestamp: Long): Long = Calendar.getInstance().run {
        timeInMillis = timestamp
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
        timeInMillis
    }
}
