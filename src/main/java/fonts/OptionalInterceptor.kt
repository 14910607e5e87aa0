package fonts

import okhttp3.Interceptor

/**
 * An extra interceptor for the app's HTTP client, when one is set; none in this build.
 */
object OptionalInterceptor {
    @Volatile
    private var interceptor: Interceptor? = null

    @JvmStatic
    fun getInterceptor(): Interceptor? = interceptor
}
