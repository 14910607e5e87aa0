package common

import android.content.Intent
import android.util.Log

/**
 * The debug log of navigation: each line goes to the system log and is kept, so the user can share
 * the lines kept so far (as plain text); with nothing kept there is nothing to share.
 */
object DebugLogger {
    private val lines = ArrayList<String>()

    @JvmStatic
    fun log(message: String) {
        Log.d("DebugLogger", message)
        synchronized(lines) { lines.add(message) }
    }

    @JvmStatic
    fun getLogsShareIntent(): Intent? {
        val text = synchronized(lines) { lines.joinToString("\n") }
        if (text.isEmpty()) {
            return null
        }
        return Intent.createChooser(
            Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text),
            null
        )
    }
}
