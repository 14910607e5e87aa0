/*
 * For network logs whose host matches one of the given domains exactly (ignoring case), removes
 * every query parameter except the allowed names; all other URLs pass through unchanged.
 */
package com.instabug.apm.networkinterception.sanitization

import android.net.Uri
import com.instabug.apm.model.APMNetworkLog
import com.instabug.apm.sanitization.Sanitizer
import com.instabug.library.diagnostics.IBGDiagnostics
import java.util.Locale

internal class UrlSanitizer(
    private val instabugDomains: Set<String>,
    private val sanitizationQueries: Set<String>,
) : Sanitizer<APMNetworkLog> {

    /**
     * Changes the log in place and always returns that same object, never null. If parsing throws,
     * the error is reported and the URL is left unchanged, because the assignment is the last
     * step.
     */
    override fun sanitize(item: APMNetworkLog): APMNetworkLog? {
        try {
            val url = item.url?.let { Uri.parse(it) }

            if (url != null && isInstabugHost(url)) {
                item.url = sanitizeQuery(uri = url).toString()
            }
        } catch (e: Exception) {
            IBGDiagnostics.reportNonFatal(e, "failed to parse string to uri: ${item.url}")
        }

        return item
    }


    // Keeps only the query parameters whose names are listed in sanitizationQueries
    private fun sanitizeQuery(uri: Uri): Uri {
        val uriBuilder = uri.buildUpon().clearQuery()

        val preservedParams = sanitizationQueries.map { it.lowercase(Locale.ROOT) }

        // Names match without regard to case, but the original name is appended again and
        // getQueryParameter gives only the first value, so with {"token"} the query
        // ?Token=1&Token=2&a=3 becomes ?Token=1.
        uri.queryParameterNames
            .filter { key -> key.lowercase(Locale.ROOT) in preservedParams }
            .forEach { key ->
                uriBuilder.appendQueryParameter(key, uri.getQueryParameter(key))
            }

        return uriBuilder.build()
    }

    private fun isInstabugHost(uri: Uri): Boolean {
        return instabugDomains.any { domain -> uri.host.equals(domain, ignoreCase = true) }
    }
}
