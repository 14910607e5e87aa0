package fonts

import android.util.Log
import okhttp3.Interceptor
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Logs the app's HTTP traffic under a tag, when the user has turned logging on.
 */
object LoggingInterceptor {
    @JvmStatic
    fun create(tag: String): Interceptor =
        HttpLoggingInterceptor { message -> Log.d(tag, message) }.setLevel(HttpLoggingInterceptor.Level.BODY)
}
