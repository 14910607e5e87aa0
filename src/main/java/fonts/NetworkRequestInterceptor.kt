package fonts

import okhttp3.Interceptor
import okhttp3.Response

/**
 * The first interceptor of the app's HTTP client: names the platform on every request.
 */
class NetworkRequestInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("OSName", "Android").build())
}
