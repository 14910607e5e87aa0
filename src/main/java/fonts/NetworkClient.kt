package fonts

import o.ApiClientConfig
import okhttp3.Dns
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * The app's HTTP client and the REST settings (Retrofit) built on it.
 */
class NetworkClient(private val okHttpClient: OkHttpClient, private val apiSettings: Retrofit) {
    fun getOkHttpClient(): OkHttpClient = okHttpClient

    fun getApiSettings(): Retrofit = apiSettings

    /**
     * Builds the client with the first commit's o.ApiClientConfig (its settings in this order: base URL, timeout, GET query
     * properties, request headers, logging, cache on, cache folder and size, the response header and cookie whose part
     * goes to the cookie callback, response-time callback and threshold, certificate check, network interceptor, more
     * interceptors, response headers' callback, the session listener, DNS, the debug network inspector).
     */
    class Factory {
        fun create(
            baseUrl: String,
            timeoutSeconds: Int,
            queryProperties: () -> Map<String, Any?>,
            sessionHeaders: () -> Map<String, String?>,
            loggingEnabled: Boolean,
            cacheEnabled: Boolean,
            cacheName: String,
            cacheSize: Long,
            cookieHeader: String,
            sessionCookie: String,
            cookieCallback: (String) -> Any?,
            responseTime: (String, Double) -> Unit,
            latencyThreshold: Long,
            pinningEnabled: Boolean,
            networkInterceptor: Interceptor,
            interceptors: List<Interceptor>,
            responseHeaders: (Map<String, String>) -> Unit,
            callbacks: NetworkEvents.Callback,
            dns: Dns,
            isDebugBuild: Boolean
        ): NetworkClient {
            val config = ApiClientConfig(
                baseUrl, timeoutSeconds, queryProperties, sessionHeaders, loggingEnabled, cacheEnabled, cacheName, cacheSize,
                cookieHeader, sessionCookie, { cookieCallback(it) }, responseTime, latencyThreshold, pinningEnabled,
                networkInterceptor, interceptors, { headers -> responseHeaders(headers.mapValues { it.value.orEmpty() }) },
                callbacks, dns, isDebugBuild
            )
            return NetworkClient(config.okHttpClient, config.retrofit)
        }

    }
}
