/*
 * Builds one shared OkHttp client, wrapped in DefaultHttpService, on the first client() call.
 * Every outgoing request passes through intercept, which swaps its headers for a fixed device and
 * app set from defaultHeaders when ContextProvider has a context. TLS uses TlsSocketFactory with
 * the platform default X509 trust manager. If that setup fails, the client keeps OkHttp's default
 * socket factory.
 */
package app

import android.content.Context
import fonts.TlsSocketFactory
import java.security.KeyStore
import java.util.Arrays
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.Headers.Companion.toHeaders
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response

object HttpClientProvider {
    private var cachedPackageName: String? = null
    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls still build only one
     * client.
     */
    private val lazyClient: Lazy<HttpService> = lazy { DefaultHttpService(buildClient()) }

    @JvmStatic
    fun client(): HttpService = lazyClient.value

    private fun buildClient(): OkHttpClient {
        val builder = OkHttpClient.Builder().connectTimeout(60L, TimeUnit.SECONDS).readTimeout(60L, TimeUnit.SECONDS).writeTimeout(60L, TimeUnit.SECONDS).addInterceptor(interceptor()).cache(HttpCacheProvider.INSTANCE.cache)
        try {
            val trustManager = trustManager()
            // Custom socket factory paired with the platform's default trust manager
            val socketFactory = TlsSocketFactory() as SSLSocketFactory
            // If trustManager() returned null, the !! throws here, and the catch below logs it
            // while the builder keeps its default TLS setup.
            builder.sslSocketFactory(socketFactory, trustManager!!)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return builder.build()
    }

    private fun interceptor(): Interceptor {
        // Each request runs through intercept, so the header replacement applies to every call
        // made by this client.
        return Interceptor { chain -> intercept(chain) }
    }

    private fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder().method(request.method, request.body)
        val application = ContextProvider.getContext()
        if (application != null) {
            // Replaces the request's headers with the default set
            builder.headers(defaultHeaders(application).toHeaders())
        }
        // Without a context, the request goes on with its original headers.
        return chain.proceed(builder.build())
    }

    private fun defaultHeaders(context: Context): Map<String, String> {
        val hashMap: MutableMap<String, String> = HashMap()
        hashMap.put("device", "Android")
        hashMap.put("deviceId", DeviceInfo.deviceId())
        hashMap.put("X-Resolution", DeviceInfo.resolution(context))
        hashMap.put("X-Manufacturer", DeviceInfo.manufacturer())
        hashMap.put("X-OS-Version", DeviceInfo.osVersion())
        hashMap.put("X-OS-Type", "Android")
        // Removing the dots turns "6.2.7" into "627".
        hashMap.put("X-App-Version-Name", "6.2.7".replace(".", ""))
        hashMap.put("app_version", "6.2.7")
        hashMap.put("Accept", "application/json")
        hashMap.put("version", "46")
        hashMap.put("user-agent", DeviceInfo.userAgent())
        hashMap.put("packageName", packageName(context))
        return hashMap
    }

    private fun packageName(context: Context): String {
        // The name is looked up once and then reused; an empty result is looked up again on the
        // next call.
        if (cachedPackageName.isNullOrEmpty()) {
            cachedPackageName = context.applicationContext.packageName
        }
        return cachedPackageName ?: ""
    }

    private fun trustManager(): X509TrustManager? {
        return try {
            val instance = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            instance.init(null as KeyStore?)
            val trustManagers = instance.trustManagers
            // A failed check throws IllegalStateException, which the catch below turns into a null
            // return.
            check(trustManagers.size == 1 && trustManagers[0] is X509TrustManager) {
                "Unexpected default trust managers:" + Arrays.toString(trustManagers)
            }
            trustManagers[0] as X509TrustManager
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
