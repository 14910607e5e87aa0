package o

import okhttp3.Interceptor
import okhttp3.Response

/**
 * o.ApiClientConfig's response-time interceptor (written from its use): a call slower than the threshold (milliseconds)
 * is reported with its path and time in milliseconds.
 */
class MetricsInterceptor(
    private val thresholdMs: Long,
    private val callback: (key: String, value: Double) -> Unit
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val started = System.nanoTime()
        val response = chain.proceed(chain.request())
        val millis = (System.nanoTime() - started) / 1_000_000.0
        if (millis > thresholdMs) {
            callback(chain.request().url.encodedPath, millis)
        }
        return response
    }
}
