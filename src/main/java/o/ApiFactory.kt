/*
 * Builds a Retrofit instance on top of a single OkHttp client, and both are created lazily.
 * Reading retrofit forces client, which adds a pass-through interceptor, a whole-call timeout in
 * milliseconds, no retry on connection failure and no redirect following. When the platform's
 * default X509 trust manager can be obtained, the client also gets a TlsSocketFactory paired with
 * that manager. The Gson instance created at construction serves as the JSON converter.
 */
package o

import android.content.Context
import com.google.gson.Gson
import fonts.TlsSocketFactory
import java.io.IOException
import java.security.KeyStore
import java.util.Arrays
import java.util.concurrent.TimeUnit
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit as ApiSettings
import retrofit2.converter.gson.GsonConverterFactory as JsonConverterFactory

class ApiFactory(context: Context, val baseUrl: String, callTimeOut: Long) {

    val gson: Gson = GsonProvider()

    /**
     * Built on first access; touching it also creates client, so every call made through this
     * factory shares one client configuration.
     */
    val retrofit: ApiSettings by lazy {
        val builder = ApiSettings.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(JsonConverterFactory.create(gson))
                .client(client)

        val retofit = builder.build()
        retofit
    }

    val client: OkHttpClient by lazy {
        val mClient = OkHttpClient.Builder()

        mClient.addInterceptor(HeaderInterceptor())
        // In OkHttp callTimeout bounds the whole call, including connect, write and read; a value
        // of 0 means no limit.
        mClient.callTimeout(callTimeOut, TimeUnit.MILLISECONDS)
        mClient.retryOnConnectionFailure(false)

        // If null is returned or anything throws, the builder keeps OkHttp's default TLS settings.
        try {
            val trustManager = getTrustManager()
            if (trustManager != null) {
                mClient.sslSocketFactory(TlsSocketFactory(), trustManager)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Redirects are not followed, so 3xx responses come back to the caller unchanged.
        mClient.followRedirects(false).build()
    }

    companion object {

        /**
         * Creates a new trust manager on every call; nothing is cached.
         */
        fun getTrustManager(): X509TrustManager? {

            return  createTrustManager()
        }

        private fun createTrustManager(): X509TrustManager? {
            try {
                val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
                // Passing a null KeyStore makes the factory use the platform's default trusted CA
                // certificates.
                trustManagerFactory.init(null as KeyStore?)
                val trustManagers = trustManagerFactory.trustManagers
                // Exactly one X509TrustManager is required; any other result throws, is caught
                // below and yields null.
                if (trustManagers.size != 1 || trustManagers[0] !is X509TrustManager) {
                    throw IllegalStateException("Unexpected default trust managers:" + Arrays.toString(trustManagers))
                }
                return trustManagers[0] as X509TrustManager
            } catch (exception: Exception) {
                exception.printStackTrace()
                return null
            }

        }
    }


    internal class HeaderInterceptor : Interceptor {
        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            // Copies the request without changing anything and forwards it, so requests go out
            // exactly as they were built.
            val original = chain.request()

            val request = original.newBuilder().build()
            return chain.proceed(request)
        }
    }

    // Created lazily but never attached to the client.
    private val loggingInterceptor by lazy {
        val mLoggingInterceptor = HttpLoggingInterceptor()
        mLoggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
        mLoggingInterceptor
    }
}
