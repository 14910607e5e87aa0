package fonts

import android.content.Context
import android.util.Patterns
import android.widget.Toast
import com.app.dream11.dream11.DreamApplication
import org.json.JSONObject

/** Runs a block whose failure must not reach the caller (event tracking); the failure is logged. */
fun runBlock(block: () -> Unit) {
    try {
        block()
    } catch (e: Exception) {
        common.CrashReporter.logException(e)
    }
}

fun isNullOrEmptyText(text: String?): Boolean = text.isNullOrEmpty()

fun isValidUrl(url: String?): Boolean = url != null && Patterns.WEB_URL.matcher(url).matches()

fun isDebugMode(): Boolean = DreamApplication.getInstance().isDebugEnabled()

/** Whether the version code lies within the bounds; -1 is an absent bound. */
fun isOSSupported(versionCode: Long, minVersion: Int, maxVersion: Int): Boolean =
    (minVersion == -1 || versionCode >= minVersion) && (maxVersion == -1 || versionCode <= maxVersion)

/** The key's text of the JSON object, null when it has none. */
fun getText(jsonObject: JSONObject, key: String): String? = if (jsonObject.has(key)) jsonObject.getString(key) else null

object ToastUtils {
    fun show(context: Context, text: String, duration: Int) {
        Toast.makeText(context, text, duration).show()
    }
}

object ErrorReporter {
    fun report(throwable: Throwable) {
        common.CrashReporter.recordException(throwable)
    }
}

/** Decides whether a chat's message may notify once the app has booted; chats the user has muted here don't. */
object ChatNotificationFilter {
    private val mutedChatIds = HashSet<String>()

    fun isValid(chatId: String): Boolean = chatId !in mutedChatIds
}
