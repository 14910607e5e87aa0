package fonts

import okhttp3.Interceptor

/**
 * An interceptor a debug tool may plug into the app's HTTP client; none in this build.
 */
object ConditionalInterceptor {
    @Volatile
    private var interceptor: Interceptor? = null

    @JvmStatic
    fun isEnabled(): Boolean = interceptor != null

    @JvmStatic
    fun getInterceptor(): Interceptor? = interceptor
}
