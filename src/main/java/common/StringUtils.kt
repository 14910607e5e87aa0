package common

import android.text.TextUtils
import android.util.Patterns

/** Text checks as common.ImageLoadUtils calls them (written from its calls). */
object StringUtils {
    /** Whether the text is a web address (scheme, host, path). */
    @JvmStatic
    fun isUrl(text: String?): Boolean = text != null && Patterns.WEB_URL.matcher(text).matches()

    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean = TextUtils.isEmpty(text)
}
