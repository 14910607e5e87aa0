package o

/**
 * Time left from [now] until [endTime] (epoch millis) as count-down text, or null once it has passed:
 * "HH:MM:SS" (or "HH:MM") with colons, else "2d 3h", "1h 05m" (+ " 09s" with seconds), "4m 09s", "9s";
 * [padded] pads minutes and seconds to two digits.
 */
class CountDownFormatter {
    fun format(endTime: Long, showSeconds: Boolean, now: Long, padded: Boolean, colon: Boolean): String? {
        val left = (endTime - now) / 1000
        if (left <= 0) return null
        val hours = left / 3600
        val minutes = left % 3600 / 60
        val seconds = left % 60
        if (colon) {
            return if (showSeconds) "%02d:%02d:%02d".format(hours, minutes, seconds) else "%02d:%02d".format(hours, minutes)
        }
        if (hours >= 24) return "${hours / 24}d ${hours % 24}h"
        val pad = { value: Long -> if (padded && value < 10) "0$value" else value.toString() }
        return when {
            hours > 0 -> "${hours}h ${pad(minutes)}m" + if (showSeconds) " ${pad(seconds)}s" else ""
            minutes > 0 -> "${minutes}m ${pad(seconds)}s"
            else -> "${seconds}s"
        }
    }
}
