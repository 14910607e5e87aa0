package o

import android.net.Uri

/** Which links of a chat message the app opens itself (web links), not the system's default action (mail, phone). */
object LinkChecker {
    @JvmStatic
    fun isCustomUrl(url: String?): Boolean = Uri.parse(url ?: "").scheme?.lowercase() in setOf("http", "https")
}
