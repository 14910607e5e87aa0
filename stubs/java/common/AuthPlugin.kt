package common

import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import fonts.ApiResult
import fonts.ProviderRepository
import fonts.SessionStore
import fonts.SessionViewModel
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import standin.auth.LocalAuthServer

/*
 * Stand-in for the plugger client's auth-provider plugin: it asks the auth server whether the
 * user's session may sign another app in, and marks consent. The auth server is not to be had:
 * requests go to the local stand-in (standin.auth.LocalAuthServer) or to the system property
 * auth.backend.url, never to the configured base URL.
 */
class AuthPlugin(private val context: Context) : ProviderRepository {
    private val client = OkHttpClient.Builder().followRedirects(false).build()

    private fun baseUrl(): String = System.getProperty("auth.backend.url") ?: LocalAuthServer.shared().url()

    fun viewModelFactory(): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = SessionViewModel(this@AuthPlugin) as T
    }

    override fun checkSession(sessionId: String): ApiResult<Response> =
        call(Request.Builder().url(baseUrl() + "check-session?preAuthSessionId=" + sessionId))

    override fun markConsent(sessionId: String, consent: Boolean): ApiResult<Response> =
        call(Request.Builder().url(baseUrl() + "mark-consent")
            .post(FormBody.Builder().add("preAuthSessionId", sessionId).add("consent", consent.toString()).build()))

    private fun call(request: Request.Builder): ApiResult<Response> = try {
        val response = client.newCall(request.header("Cookie", "refreshToken=" + TokenStore.getRefreshToken()).build()).execute()
        if (response.code < 400) ApiResult.Success(response) else ApiResult.HttpError(response)
    } catch (e: Exception) {
        ApiResult.Exception(e)
    }

    override fun sessionStore(): SessionStore = object : SessionStore {
        override fun isSessionValid(): Boolean = TokenStore.getRefreshToken().isNotEmpty()
    }

    override fun isNetworkConnected(): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.activeNetworkInfo?.isConnected == true
    }
}
