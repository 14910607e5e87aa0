package common

import android.util.Patterns

/** Finds the link a chat text carries, for its preview and the sent-message event. */
object UrlHelper {
    /** The first web address in [text], or null when it holds none. */
    fun extract(text: String): String? {
        val matcher = Patterns.WEB_URL.matcher(text)
        return if (matcher.find()) matcher.group() else null
    }
}
