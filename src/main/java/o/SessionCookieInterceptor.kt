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
            response.headers("Set-Cookie").forEach {
                // Saves the last ";" segment holding connect.sid, or an empty string if none, once
                // per Set-Cookie header.
                cacheController.saveSessionId(it.split(";").findLast { cookie -> cookie.contains("connect.sid") } ?: "")
            }
        }
    }
}
