package fonts

import android.content.Context
import androidx.core.text.HtmlCompat

/** Server texts may carry simple HTML (bold, line breaks): shown formatted; null shows as "". */
object TextFormatter {
    @JvmStatic
    fun format(context: Context, text: String?): CharSequence =
        HtmlCompat.fromHtml(text ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
}
