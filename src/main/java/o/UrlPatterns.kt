package o

import android.util.Patterns
import core.StringNormalizer
import java.util.regex.Pattern

/** The link pattern and text normalizing that o.UrlDetailsRepository names: Android's web-address pattern and the tree's core.StringNormalizer. */
object UrlPatterns {
    @JvmField
    val URL_PATTERN: Pattern = Patterns.WEB_URL

    @JvmStatic
    fun normalize(text: String): String = StringNormalizer.normalize(text)
}
