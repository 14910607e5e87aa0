package fonts

import okhttp3.Interceptor
import okhttp3.Response

/**
 * The network-level interceptor of the app's HTTP client: asks the server to keep the connection.
 */
class NetworkInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("Connection", "keep-alive").build())
}
