package common

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** Reads back the UTC dates that DateFormats writes ("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"); other text gives null. */
object DateParser {
    @JvmStatic
    fun parseDate(text: String): Date? {
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
        format.timeZone = TimeZone.getTimeZone("UTC")
        return try {
            format.parse(text)
        } catch (e: java.text.ParseException) {
            null
        }
    }
}
