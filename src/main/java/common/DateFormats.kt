package common

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** Writes dates as text in a given pattern, in UTC (the server's patterns end in a literal 'Z'). */
object DateFormats {
    @JvmStatic
    fun formatDate(date: Date, pattern: String): String {
        val format = SimpleDateFormat(pattern, Locale.US)
        format.timeZone = TimeZone.getTimeZone("UTC")
        return format.format(date)
    }
}
