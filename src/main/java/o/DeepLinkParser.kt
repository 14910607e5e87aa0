package o

import android.net.Uri

/**
 * Reads the deep links of the attribution data (o.AppsFlyerTracker): the link the conversion data carries ("af_dp",
 * else "link", else none), and whether a link is one (has a scheme); no file names another rule for a supported
 * link, so a valid one is supported.
 */
class DeepLinkParser {
    fun isValid(link: String): Boolean = link.isNotEmpty() && Uri.parse(link).scheme != null

    fun isSupported(link: String): Boolean = isValid(link)

    companion object {
        @JvmStatic
        fun getDeepLinkUrlFromAppsFlyer(conversionData: Map<String, String>): String =
            conversionData["af_dp"] ?: conversionData["link"] ?: ""
    }
}
