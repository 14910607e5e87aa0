package fonts

import okhttp3.Dns
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * The app's HTTP client and the REST settings (Retrofit) built on it.
 */
class NetworkClient(private val okHttpClient: OkHttpClient, private val apiSettings: Retrofit) {
    fun getOkHttpClient(): OkHttpClient = okHttpClient

    fun getApiSettings(): Retrofit = apiSettings

    /**
     * Builds the client: every request carries the session headers, and GET requests the common
     * query properties; the response's headers go to responseHeaders, a 401 to the callbacks, and a
     * call slower than latencyThreshold milliseconds to responseTime.
     */
    class Factory {
        fun create(
            baseUrl: String,
            timeoutSeconds: Int,
            queryProperties: () -> Map<String, Any?>,
            sessionHeaders: () -> Map<String, String?>,
            retryOnConnectionFailure: Boolean,
            followRedirects: Boolean,
            cacheName: String,
            cacheSize: Long,
            cookieHeader: String,
            sessionCookie: String,
            cacheLookup: (String) -> Any?,
            responseTime: (String, Double) -> Unit,
            latencyThreshold: Long,
            trackLatency: Boolean,
            networkInterceptor: Interceptor,
            interceptors: List<Interceptor>,
            responseHeaders: (Map<String, String>) -> Unit,
            callbacks: NetworkEvents.Callback,
            dns: Dns,
            isDebugBuild: Boolean
        ): NetworkClient {
            val builder = OkHttpClient.Builder()
                .connectTimeout(timeoutSeconds.toLong(), TimeUnit.SECONDS)
                .readTimeout(timeoutSeconds.toLong(), TimeUnit.SECONDS)
                .writeTimeout(timeoutSeconds.toLong(), TimeUnit.SECONDS)
                .retryOnConnectionFailure(retryOnConnectionFailure)
                .followRedirects(followRedirects)
                .dns(dns)
                .addInterceptor { chain -> chain.proceed(withSession(chain, queryProperties, sessionHeaders)) }
            interceptors.forEach { builder.addInterceptor(it) }
            builder.addNetworkInterceptor(networkInterceptor)
            builder.addInterceptor { chain ->
                val started = System.nanoTime()
                val response = chain.proceed(chain.request())
                val millis = (System.nanoTime() - started) / 1_000_000.0
                val path = chain.request().url.encodedPath
                if (trackLatency && millis > latencyThreshold) {
                    responseTime(path, millis)
                }
                responseHeaders(response.headers.toMap())
                if (response.code == 401) {
                    callbacks.onUnauthorized(false)
                }
                response
            }
            val okHttpClient = builder.build()
            val retrofit = Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
            return NetworkClient(okHttpClient, retrofit)
        }

        private fun withSession(
            chain: Interceptor.Chain,
            queryProperties: () -> Map<String, Any?>,
            sessionHeaders: () -> Map<String, String?>
        ) = chain.request().newBuilder().apply {
            sessionHeaders().forEach { (name, value) -> if (value != null) header(name, value) }
            if (chain.request().method == "GET") {
                val url: HttpUrl.Builder = chain.request().url.newBuilder()
                queryProperties().forEach { (name, value) -> url.addQueryParameter(name, value.toString()) }
                url(url.build())
            }
        }.build()
    }
}
