package o

import com.app.dream11.core.service.cache.CacheController
import okhttp3.Interceptor
import okhttp3.Response

class SessionCookieInterceptor : Interceptor {

    private val cacheController by lazy {
        CacheController()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        storeSessionCookie(response)
        return response
    }

    private fun storeSessionCookie(response: Response) {
        if (!response.headers("Set-Cookie").isEmpty()) {
            // Saves the last ";" segment holding connect.sid across all Set-Cookie headers, or an
            // empty string if none.
            cacheController.saveSessionId(response.headers("Set-Cookie").flatMap { it.split(";") }
                .findLast { cookie -> cookie.contains("connect.sid") } ?: "")
        }
    }
}
