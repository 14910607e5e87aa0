/*
 * Decides whether a URI's host may be used by checking it against an optional string-array
 * resource of domains, looked up by name in the app's package. The array is read on first need and
 * cached in the companion for later calls.
 */
package o

import android.content.Context
import java.net.URI

open class FirebasePerfDomains {
    companion object {
        private var whitelistedDomains: Array<String>? = null

        @JvmStatic
        fun isAllowed(uri: URI, context: Context): Boolean {
            val resources = context.resources

            val domainListId = resources.getIdentifier(
                "firebase_performance_whitelisted_domains",
                "array",
                context.packageName
            )

            // If there is no whitelist it's ok
            if (domainListId == 0) {
                return true
            }

            // Once filled, the cache is kept for every later call, whatever context is passed.
            if (whitelistedDomains == null) {
                whitelistedDomains = resources.getStringArray(domainListId)
            }

            // A URI without a host is allowed.
            val host = uri.host ?: return true

            for (whitelistedDomain in whitelistedDomains!!) {
                // This is a substring match, so host "api.example.com" passes for the entry
                // "example.com".
                if (host.contains(whitelistedDomain)) {
                    return true
                }
            }

            return false
        }
    }
}
