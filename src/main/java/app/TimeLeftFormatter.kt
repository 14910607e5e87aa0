/*
 * Turns a millisecond end time into a short countdown label. It counts down from days, to whole
 * hours, to "h m", to "m s", to seconds, and returns null once no whole second remains.
 */
package app

class TimeLeftFormatter(private var endTime: Long) {
    private val hourThreshold: Int = 24
    private val dayThreshold: Int = 48

    // Formats the time left until endTime, or null once it has passed
    fun format(): String? {
        val secondsLeft = secondsUntil(endTime)
        if (secondsLeft <= 0L) {
            return null
        }
        val secondsPerHour: Long = 3600
        val hours = secondsLeft / secondsPerHour
        val dayLimit = dayThreshold.toLong()
        // At 48 hours or more the label is whole days, for example 200000 s gives 55 h and so "2
        // days".
        if (hours >= dayLimit) {
            val days = hours / 24
            return "$days days"
        }
        // From 24 up to 47 hours only hours are shown, for example 90061 s gives "25h".
        if (hours <= dayLimit && hourThreshold <= hours) {
            return "${hours}h"
        }
        val remainder = secondsLeft % secondsPerHour
        val secondsPerMinute: Long = 60
        val minutes = remainder / secondsPerMinute
        val seconds = remainder % secondsPerMinute
        val minutesText = if (minutes > 9L) minutes.toString() else "0$minutes"
        val secondsText = if (seconds > 9L) seconds.toString() else "0$seconds"
        // Below 24 hours, 3725 s gives "1h 02m", 65 s gives "01m 05s" and 7 s gives "07s".
        if (hours > 0L) {
            return "${hours}h ${minutesText}m"
        }
        if (minutes > 0L) {
            return "${minutesText}m ${secondsText}s"
        }
        return "${secondsText}s"
    }

    companion object {
        /**
         * Integer division truncates, so 999 ms left gives 0 and `format` returns null.
         */
        private fun secondsUntil(time: Long): Long = (time - SystemTimeSource.getInstance().currentTimeMillis()) / 1000
    }
}
