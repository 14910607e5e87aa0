/*
 * Checks a session with the repository on a background dispatcher and turns each outcome into a
 * ViewState posted to the state LiveData that observers read. A successful check with status 204
 * chains into markConsent for the same session, and its outcome is posted the same way. HTTP
 * errors are mapped by status code and sometimes by the numeric code inside the parsed error body,
 * while returned exceptions become exception results. Failures thrown out of these coroutines
 * reach ExceptionHandler, which sets the state on the main dispatcher.
 */
package fonts

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dream.sports.provider.viewmodels.LoginResult
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class SessionViewModel(private val repository: ProviderRepository) : ViewModel() {
    /**
     * Background code writes this with postValue, so observers may see only the last of several
     * quick posts.
     */
    val state = MutableLiveData<ViewState>()
    private val gson = Gson()

    /**
     * Read from the repository's session store on every access, with no caching here.
     */
    val isValid: Boolean
        get() = repository.sessionStore().isSessionValid()

    fun isNetworkConnected(): Boolean = repository.isNetworkConnected()

    fun checkSession(sessionId: String) {
        // The context pairs the background dispatcher with ExceptionHandler, so a failure thrown
        // inside this block becomes an EXCEPTION_COROUTINE state.
        viewModelScope.launch(AppDispatchers.background() + ExceptionHandler()) {
            val response = repository.checkSession(sessionId)
            when (response) {
                is ApiResult.Success -> {
                    // Only 204 counts as a valid check. Any other success code, e.g. 200, posts
                    // the invalid-success-code result with a generic failure key and never calls
                    // markConsent.
                    if (response.value().code == 204) markConsent(sessionId) else state.postValue(
                        ViewState(
                            LoginResult.CHECK_SESSION_INVALID_SUCCESS_CODE,
                            "BUNDLE_RESULT_GENERIC_FAIL"
                        )
                    )
                }
                is ApiResult.HttpError -> {
                    // For 400, body code 37 asks for consent. Every other body, including a null
                    // one from a failed parse, yields ERROR_INVALID_INPUT carrying the parsed
                    // error.
                    if (response.response.code == 400) {
                        val error = parseBody(response)
                        val apiChild = error?.error
                        if (apiChild != null && apiChild.code == 37) {
                            // prepare() runs before the post, so it has finished by the time
                            // ERROR_CONSENT_REQUIRED is published.
                            ConsentPrompt.prepare()
                            state.postValue(
                                ViewState(
                                    LoginResult.ERROR_CONSENT_REQUIRED, ConsentText.message()
                                )
                            )
                        } else if (apiChild != null && apiChild.code == 35) state.postValue(
                            ViewState(
                                LoginResult.ERROR_INVALID_INPUT,
                                error
                            )
                        ) else
                            state.postValue(ViewState(LoginResult.ERROR_INVALID_INPUT, error))
                    } else if (response.response.code == 403) {
                        // For 403 the same code 37 check applies, but other bodies post
                        // CHECK_SESSION_ERROR rather than invalid input.
                        val error = parseBody(response)
                        val apiChild = error?.error
                        if (apiChild != null && apiChild.code == 37) {
                            ConsentPrompt.prepare()
                            state.postValue(
                                ViewState(
                                    LoginResult.ERROR_CONSENT_REQUIRED, ConsentText.message()
                                )
                            )
                        } else
                            state.postValue(ViewState(LoginResult.CHECK_SESSION_ERROR, error))
                    } else if (response.response.code == 401) {
                        val error = parseBody(response)
                        val apiChild = error?.error
                        // A 401 posts ERROR_USER_LOGGED_OUT whether or not the body code is 3.
                        if (apiChild != null && apiChild.code == 3) state.postValue(
                            ViewState(
                                LoginResult.ERROR_USER_LOGGED_OUT,
                                error
                            )
                        ) else
                            state.postValue(ViewState(LoginResult.ERROR_USER_LOGGED_OUT, error))
                    } else {
                        // Any other status, such as 500, posts CHECK_SESSION_ERROR with whatever
                        // body could be parsed, possibly null.
                        val error =
                            parseBody(response)
                        state.postValue(ViewState(LoginResult.CHECK_SESSION_ERROR, error))
                    }
                }
                is ApiResult.Exception -> {
                    // The throwable itself is the payload.
                    state.postValue(ViewState(LoginResult.CHECK_SESSION_EXCEPTION, response.throwable()))
                }
            }
        }
    }

    /**
     * Runs inside checkSession's coroutine, so it shares its dispatcher and ExceptionHandler. It
     * is reached only after a 204 check and always passes true as the consent flag.
     */
    private suspend fun markConsent(sessionId: String) {
        val response = repository.markConsent(sessionId, true)
        when (response) {
            is ApiResult.Success -> {
                // Only a 302 posts MARK_CONSENT_SUCCESS, with the Location header value as its
                // payload.
                if (response.value().code == 302) {
                    val location = response.value().headers["Location"]
                    state.postValue(ViewState(LoginResult.MARK_CONSENT_SUCCESS, location))
                } else {
                    state.postValue(
                        ViewState(
                            LoginResult.MARK_CONSENT_INVALID_SUCCESS_CODE,
                            "BUNDLE_RESULT_GENERIC_FAIL"
                        )
                    )
                }

            }
            is ApiResult.HttpError -> {
                // The error body can only be read once, so it is parsed a single time here
                val error = parseBody(response)
                // Both 400 branches post ERROR_INVALID_INPUT, so the body code does not change the
                // result for this status.
                if (response.response.code == 400) {
                    val apiChild = error?.error
                    if (apiChild != null && apiChild.code == 35) {
                        state.postValue(ViewState(LoginResult.ERROR_INVALID_INPUT, error))
                    } else {
                        state.postValue(ViewState(LoginResult.ERROR_INVALID_INPUT, error))
                    }
                } else if (response.response.code == 401) {
                    // 401 maps to logged out, as in checkSession. Every other status posts
                    // MARK_CONSENT_ERROR.
                    state.postValue(ViewState(LoginResult.ERROR_USER_LOGGED_OUT, error))
                } else {
                    state.postValue(ViewState(LoginResult.MARK_CONSENT_ERROR, error))
                }
            }
            is ApiResult.Exception -> {
                state.postValue(ViewState(LoginResult.MARK_CONSENT_EXCEPTION, response.throwable()))
            }

        }
    }

    /**
     * Deserializes the error response body into ApiError. Any exception during reading or parsing
     * is caught and returned as null, so callers get a null error for an unreadable body.
     */
    private fun parseBody(response: ApiResult.HttpError<*>): ApiError? {
        return try {
            gson.fromJson(response.response.body?.charStream(), ApiError::class.java)
        } catch (e: Exception) {
            null
        }
    }

    // Reports uncaught coroutine failures to the observers on the main dispatcher
    private inner class ExceptionHandler : CoroutineExceptionHandler {
        /**
         * Returning CoroutineExceptionHandler.Key lets the coroutine machinery find this element
         * in the context.
         */
        override val key: CoroutineContext.Key<*>
            get() = CoroutineExceptionHandler.Key

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // A new coroutine on the main dispatcher is needed because state.value, unlike
            // postValue, must be set on the main thread.
            viewModelScope.launch(AppDispatchers.main()) {
                state.value = ViewState(LoginResult.EXCEPTION_COROUTINE, exception)
            }
        }
    }
}
