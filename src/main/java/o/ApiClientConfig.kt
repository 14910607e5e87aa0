/*
 * Builds an OkHttp client and a Retrofit instance from a set of optional settings, creating both
 * only on first access. Each non-null setting adds an interceptor. Application interceptors inject
 * query parameters and headers, log, and wrap calls. Network interceptors capture auth header
 * parts and the full response header map. A per-instance Gson backs the Retrofit converter.
 */
package o

import android.text.TextUtils
import com.google.gson.Gson
import java.security.KeyStore
import java.util.concurrent.TimeUnit
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import fonts.TlsSocketFactory as CustomSslSocketFactory
import okhttp3.Dns
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class ApiClientConfig(
    private val baseUrl: String,
    private val timeoutSeconds: Int,
    private val extraParams: (() -> Map<String, Any?>)?,
    private val headers: (() -> Map<String, String?>)?,
    private val loggingEnabled: Boolean,
    private val cacheEnabled: Boolean,
    private val cacheDirectory: String?,
    private val cacheSize: Long,
    private val authHeaderName: String?,
    private val authToken: String?,
    private val authTokenCallback: ((String) -> Unit)?,
    private val refreshCallback: ((key: String, value: Double) -> Unit)?,
    private val refreshIntervalMs: Long,
    private val pinningEnabled: Boolean,
    private val extraInterceptor: Interceptor?,
    private val networkInterceptors: List<Interceptor>?,
    private val headerMapCallback: ((Map<String, String?>) -> Unit)?,
    private val responseCallback: ListenerInterceptor.Listener?,
    private val dns: Dns,
    private val networkInterceptorEnabled: Boolean
) {
    /**
     * Reads extraParams anew for every request and changes only GET requests. setQueryParameter
     * replaces an existing value of the same name, so ?page=1 with {page: 2} becomes ?page=2.
     */
    private fun createQueryInterceptor(): Interceptor {
        return Interceptor { chain ->
            var request = chain.request()
            extraParams?.let {
                val requestBuilder = request.newBuilder()

                if (request.method == "GET") {
                    val urlBuilder = request.url.newBuilder()

                    for ((key, value) in it()) {
                        // Entries with an empty key or a null value are skipped. Other values are
                        // stringified and stripped of leading and trailing spaces and control
                        // characters.
                        if (!TextUtils.isEmpty(key) && value != null) {
                            urlBuilder.setQueryParameter(key, value.toString().trim { it <= ' ' })
                        }
                    }

                    val newUrl = urlBuilder.build()
                    request = requestBuilder.url(newUrl).build()
                }
            }
            chain.proceed(request)
        }
    }

    /**
     * Adds the supplied headers to every request, replacing earlier values of the same name and
     * skipping null values. The rebuilt request keeps its method and body.
     */
    private fun buildHeaderInterceptor(): Interceptor {
        return Interceptor { chain: Interceptor.Chain ->
            var request = chain.request()
            headers?.let {
                request = request.newBuilder().apply {
                    for ((key, value) in it()) {
                        if (value != null) {
                            this.header(key, value.trim { it <= ' ' })
                        }
                    }
                }.method(request.method, request.body).build()
            }
            chain.proceed(request)
        }
    }

    /**
     * Runs as a network interceptor, so it sees each response read off the network, including
     * redirect hops, and returns the response unchanged.
     */
    private fun createAuthInterceptor(
        name: String,
        value: String,
        callback: (String) -> Unit
    ): Interceptor {
        return (Interceptor { chain ->
            val response = chain.proceed(chain.request())
            captureHeader(response, name, value, callback)
            response
        })

    }

    // For each response header with the given name, reports its last ';'-separated part
    // containing the given value, or "" when no part contains it.
    private fun captureHeader(response: Response, name: String, value: String, callback: (String) -> Unit) {
        if (response.headers(name).isNotEmpty()) {
            for (headerValue in response.headers(name)) {
                // For the header "a=1; token=xyz; Path=/" with value "token", the reported part is
                // " token=xyz" with its leading space, since parts are not trimmed.
                val part = headerValue.split(";").lastOrNull { it.contains(value) } ?: ""
                callback(part)
            }
        }
    }

    /**
     * Always installed, even when the callback is null. When a header name repeats, the map keeps
     * only its last value.
     */
    private fun createResponseInterceptor(callback: ((Map<String, String?>) -> Unit)?): Interceptor {
        return Interceptor { chain: Interceptor.Chain ->
            val response = chain.proceed(chain.request())
            callback?.invoke(response.headers.toMap())
            response
        }
    }

    /**
     * Returns the platform default X.509 trust manager. Any failure, including the check for
     * exactly one such manager, is logged and yields null.
     */
    private fun createTrustManager(): X509TrustManager? {
        try {
            val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            trustManagerFactory.init(null as KeyStore?)
            val trustManagers: Array<TrustManager> = trustManagerFactory.trustManagers
            check(!(trustManagers.size != 1 || trustManagers[0] !is X509TrustManager)) {
                ("Unexpected default trust managers:"
                        + trustManagers.contentToString())
            }
            return trustManagers[0] as X509TrustManager
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }

    }

    /**
     * Application interceptors run in the order added, so logging sees the query parameters and
     * headers inserted before it.
     */
    val okHttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder().apply {
            dns(dns)
            connectTimeout(timeoutSeconds.toLong(), TimeUnit.SECONDS)
            readTimeout(timeoutSeconds.toLong(), TimeUnit.SECONDS)
            writeTimeout(timeoutSeconds.toLong(), TimeUnit.SECONDS)

            if (cacheEnabled && !cacheDirectory.isNullOrBlank()) {
                cacheSize
            }
            if (networkInterceptorEnabled) {
                addNetworkInterceptor(DebugNetworkInspector.create())
            }
            if (extraParams != null) {
                addInterceptor(createQueryInterceptor())
            }
            if (headers != null) {
                addInterceptor(buildHeaderInterceptor())
            }
            if (loggingEnabled) {
                val interceptor = HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY }
                addInterceptor(interceptor)
            }
            // The cache is attached only when it is enabled, the directory is non-blank and the
            // size is positive.
            if (cacheEnabled && !cacheDirectory.isNullOrBlank() && cacheSize > 0) {
                cache(CacheProvider.getInstance(cacheSize, cacheDirectory).createCache())
            }

            // The auth capture interceptor is left out unless the header name, token and callback
            // are all non-null.
            if (authHeaderName == null || authToken == null || authTokenCallback == null) {
            } else {
                addNetworkInterceptor(
                    createAuthInterceptor(authHeaderName, authToken, authTokenCallback)
                )
            }

            networkInterceptors?.forEach { interceptor ->
                addNetworkInterceptor(interceptor)
            }

            // Added last among network interceptors, so it sees response headers before earlier
            // network interceptors can change them.
            addNetworkInterceptor(createResponseInterceptor(headerMapCallback))

            if (refreshCallback != null) {
                addInterceptor(MetricsInterceptor(refreshIntervalMs, refreshCallback))
            }

            if (responseCallback != null) {
                addInterceptor(ListenerInterceptor(responseCallback))
            }

            extraInterceptor?.let {
                addInterceptor(it)
            }

            // If the trust manager is null, no socket factory is set. Exceptions thrown here are
            // logged and the client is still built.
            try {
                if (pinningEnabled) {
                    createTrustManager()?.let { trustManager ->
                        sslSocketFactory(CustomSslSocketFactory(), trustManager)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }.build()
    }
    /**
     * GsonProvider acts as the lazy initializer, so each config gets its own Gson, shared with the
     * converter below.
     */
    val gson: Gson by lazy(GsonProvider)

    private val gsonFactory: GsonConverterFactory by lazy {
        GsonConverterFactory.create(gson)
    }

    /**
     * Retrofit.Builder throws on an invalid baseUrl, and the error surfaces on first access of
     * retrofit.
     */
    val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(gsonFactory)
            .client(okHttpClient)
            .build()
    }
}
