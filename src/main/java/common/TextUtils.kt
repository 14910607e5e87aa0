package common

import java.util.Locale

/** Case rules of the app's text views. */
object TextUtils {
    /** Every word (split at spaces) starts with a capital letter; the rest of the word is kept. */
    @JvmStatic
    fun capitalizeWords(text: String): String = text.split(" ").joinToString(" ") { capitalizeFirst(it) }

    @JvmStatic
    fun capitalizeFirst(text: String): String =
        if (text.isEmpty()) text else text.substring(0, 1).uppercase(Locale.getDefault()) + text.substring(1)
}
