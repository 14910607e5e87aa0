package o

import okhttp3.Interceptor
import okhttp3.Response

/**
 * o.ApiClientConfig's response listener interceptor (written from its use): a refused session (401) is told to the
 * listener (not a chat call).
 */
class ListenerInterceptor(private val listener: Listener) : Interceptor {
    interface Listener {
        fun onUnauthorized(isChatType: Boolean)
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (response.code == 401) {
            listener.onUnauthorized(false)
        }
        return response
    }
}
