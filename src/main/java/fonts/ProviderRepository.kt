package fonts

import okhttp3.Response

/** The auth server as the consent screen's view model reaches it. */
interface ProviderRepository {
    fun checkSession(sessionId: String): ApiResult<Response>

    fun markConsent(sessionId: String, consent: Boolean): ApiResult<Response>

    fun sessionStore(): SessionStore

    fun isNetworkConnected(): Boolean
}
