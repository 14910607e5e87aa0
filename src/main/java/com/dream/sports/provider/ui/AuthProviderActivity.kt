/*
 * Runs a login consent flow inside a WebView and reports the outcome to the calling activity
 * through result extras. onCreate first checks the process name and then reads the redirect URI,
 * API key and preAuthSessionId from the intent. initPlugger then registers the auth plugin and
 * asks the view model to check the session. The view model's LoginState either ends the activity
 * straight away or, for ERROR_CONSENT_REQUIRED, loads a consent page. That page's client callbacks
 * and its JavaScript bridge then toggle the toolbar, loader, web and error view groups, or call
 * finishWithResult.
 */
package com.dream.sports.provider.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.dream.sports.pluggermodule.config.RetryPolicy
import com.dream.sports.pluggermodule.playground.Plugins
import com.dream.sports.provider.AuthActivityResult
import com.dream.sports.provider.viewmodels.LoginResult
import com.google.android.material.appbar.AppBarLayout
import common.ApiKeyConfig
import common.AuthPlugin
import fonts.SessionViewModel as AuthViewModel
import o.PackageNames
import fonts.ViewState as LoginState
import common.NetworkConfig
import common.Plugger
import common.PluggerConfig
import common.PluginConfig
import common.PluginSettings
import common.R
import common.RetryConfig
import common.RetryOptions
import fonts.ApiError as ServerAPIError
import common.StringCipherState
import common.TimeoutConfig
import common.TokenStore

class AuthProviderActivity : AppCompatActivity() {

    lateinit var toolbarLayout: AppBarLayout
    /**
     * Source of the preAuthSessionId, client_id and client_name query parameters. If it stays
     * empty, checkRedirect ends the activity with REDIRECT_URI_EMPTY.
     */
    private var redirectUri: String = ""
    /**
     * Filled with Kotlin's nullable toString(), so a redirect URI without this parameter yields
     * the four-character text "null", not an empty string.
     */
    private var preAuthSessionId: String = ""
    /**
     * Falls back to "default-api-key" when the extra is absent. It is read only when Plugger has
     * not yet been initialized.
     */
    private var apiKey: String = ""
    lateinit var genericErrorGroup: Group
    /**
     * Holds the data of the last SOMETHING_WENT_WRONG or unrecognised bridge message. The back
     * button, the toolbar back icon and a non-retry press of the error button return it as the
     * "data" extra.
     */
    private var errorData: String = ""
    lateinit var loaderGroup: Group
    lateinit var webViewGroup: Group
    lateinit var webView: WebView
    private lateinit var retryButton: AppCompatButton
    lateinit var viewModel: AuthViewModel
    /**
     * Set true by the client error callbacks for the consent page path and reset to false before
     * each load. onPageFinished reads it to choose between the error group and the web view.
     */
    private var consentFailed: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Zero resources disable the enter animation; finishWithResult does the same for the exit.
        overridePendingTransition(0, 0)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.auth_layout)
        // The host check runs before the intent is read, and returns early because
        // finishWithResult has already called finish().
        if (checkHost()) return

        parseIntent(intent)
        checkRedirect()
    }

    /**
     * Back is reported as LOGIN_DISMISSED and carries any error data the page sent earlier.
     */
    override fun onBackPressed() {
        finishWithResult("LOGIN_DISMISSED", consentCode = errorData)
    }


    /**
     * Returns true once it has already finished the activity because the current process name is
     * not in PackageNames.getPackageNames(). The caller must then stop.
     */
    private fun checkHost(): Boolean {
        val allowedHosts = PackageNames.getPackageNames()
        val currentHost = processName()
        if (!allowedHosts.contains(currentHost)) {
            finishWithResult(
                "SOMETHING_WENT_WRONG",
                errorCause = "NON_WHITELISTED_HOST"
            )
            return true
        }
        return false
    }

    private fun checkRedirect() {
        if (redirectUri.isEmpty()) {
            finishWithResult(
                "SOMETHING_WENT_WRONG",
                errorCause = "REDIRECT_URI_EMPTY"
            )
        } else {
            // Views are bound before initPlugger because the state observer and its handlers write
            // to the view fields.
            bindViews()
            parsePreAuth()
            // An exception from plugin setup is only printed, so the activity stays open showing
            // the loader from bindViews.
            try {
                initPlugger()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Re-derives preAuthSessionId from redirectUri in the same way as parseIntent, including the
     * "null" text for a missing parameter.
     */
    private fun parsePreAuth() {
        val uri = Uri.parse(redirectUri)
        preAuthSessionId = (uri.getQueryParameter("preAuthSessionId") as String?).toString()
    }

    private fun parseIntent(intent: Intent) {
        redirectUri = intent.extras?.getString(BUNDLE_KEY_REDIRECT_URI) ?: ""
        apiKey = intent.extras?.getString(BUNDLE_KEY_APIKEY) ?: "default-api-key"
        val uri = Uri.parse(redirectUri)
        preAuthSessionId = (uri.getQueryParameter("preAuthSessionId") as String?).toString()
    }

    /**
     * Sets the starting screen to toolbar plus loader and wires both buttons. The retry button has
     * two roles, chosen by its current text. Only showNetworkError in this class sets that text to
     * R.string.retry. In that case a press re-runs the connectivity check and reloads. Any other
     * text finishes with SOMETHING_WENT_WRONG and errorData.
     */
    private fun bindViews() {
        val backButton = findViewById<ImageView>(R.id.ivBack)
        retryButton = findViewById(R.id.retryGeneric)
        backButton.setOnClickListener {
            finishWithResult("LOGIN_DISMISSED", consentCode = errorData)
        }
        webView = findViewById(R.id.webView)
        webViewGroup = findViewById<Group>(R.id.webViewGroup)
        loaderGroup = findViewById(R.id.loaderGroup)
        genericErrorGroup = findViewById(R.id.genericErrorGroup)
        toolbarLayout = findViewById(R.id.toolbar_layout)
        retryButton.setOnClickListener {
            if (retryButton.text.toString() == getString(R.string.retry)) {
                loaderGroup.visibility = View.VISIBLE
                genericErrorGroup.visibility = View.GONE
                webViewGroup.visibility = View.GONE
                showConsentOrError()
            } else {
                finishWithResult("SOMETHING_WENT_WRONG", consentCode = errorData)
            }
        }
        toolbarLayout.visibility = View.VISIBLE
        webViewGroup.visibility = View.GONE
        loaderGroup.visibility = View.VISIBLE
        genericErrorGroup.visibility = View.GONE
    }

    /**
     * Builds one network configuration and uses it both for the plugin settings and, on first use,
     * for Plugger.init. It then takes the view model factory from the registered AuthPlugin.
     * Registration has to come before getPlugin, and the observer is attached before checkSession
     * so the session result reaches handleLoginState.
     */
    private fun initPlugger() {
        val retryPolicy = RetryConfig(5000L, RetryPolicy.LINEAR)
        val retryEvent = RetryOptions(3, retryPolicy)
        val eventMapping = TimeoutConfig(20000L, true)
        val initRequest =
            NetworkConfig(
                baseUrl = "https://auth.provider.example/",
                loggingEnabled = false,
                cacheSize = 1000L,
                timeout = eventMapping,
                retry = retryEvent
            )
        val globalEvent = PluginSettings.Builder(true).network(initRequest)
        val initEvent = ::AuthPlugin
        val pluginConfig =
            PluginConfig(initEvent, Plugins.AUTH_PROVIDER.pluginName, globalEvent.build())

        // Plugger is set up once per process. Later launches only register the plugin, so a
        // different apiKey passed then is never used.
        if (Plugger.isInitialized()) {
            Plugger.registerPlugin(pluginConfig)

        } else {
            val globalInfo = ApiKeyConfig(apiKey)
            val request = PluggerConfig(initRequest, arrayListOf(*arrayOf(pluginConfig)), globalInfo)
            Plugger.init(request, this)
            Plugger.registerPlugin(pluginConfig)
        }

        val factory =
            (Plugger.getPlugin(Plugins.AUTH_PROVIDER) as AuthPlugin).viewModelFactory()

        // Scoped to this activity, so the view model survives configuration changes together with
        // its state LiveData.
        viewModel = ViewModelProvider(this, factory as ViewModelProvider.Factory)[AuthViewModel::class.java]
        viewModel.state.observe(this) { data ->
            handleLoginState(data)
        }

        viewModel.checkSession(preAuthSessionId)
    }


    /**
     * Maps every LoginState result to an end of the activity, except ERROR_CONSENT_REQUIRED, which
     * loads the consent page. A null state or result falls into the else branch. Bad casts and
     * missing values thrown inside the when are caught below and reported as SOMETHING_WENT_WRONG
     * with "OPEN_LOGIN_FLOW".
     */
    private fun handleLoginState(data: LoginState?) {
        "LoginResult: " + data?.result?.name
        try {
            when (data?.result) {

                LoginResult.MARK_CONSENT_SUCCESS -> {
                    val uri = Uri.parse(data!!.data as String)
                    val code = uri.getQueryParameter("code")!!
                    finishWithResult("LOGIN_SUCCESS", consentCode = code)
                }

                LoginResult.ERROR_INVALID_INPUT,
                LoginResult.CHECK_SESSION_ERROR,
                LoginResult.MARK_CONSENT_ERROR -> {
                    // The server error's code and message become the errorCode and errorCause
                    // extras.
                    val finalData = data!!.data as ServerAPIError
                    finishWithResult(
                        "SOMETHING_WENT_WRONG",
                        finalData.error.code,
                        finalData.error.message
                    )
                }

                LoginResult.MARK_CONSENT_INVALID_SUCCESS_CODE -> {
                    finishWithResult(
                        "SOMETHING_WENT_WRONG",
                        errorCause = LoginResult.MARK_CONSENT_INVALID_SUCCESS_CODE.string
                    )
                }

                LoginResult.ERROR_CONSENT_REQUIRED -> {
                    showConsentOrError()
                }

                LoginResult.ERROR_USER_LOGGED_OUT -> {
                    val finalData = data!!.data as ServerAPIError
                    finishWithResult(
                        "LOGGED_OUT",
                        finalData.error.code,
                        finalData.error.message
                    )
                }

                LoginResult.EXCEPTION_COROUTINE -> {
                    // Uses the throwable's message as the cause and falls back to the literal
                    // "BUNDLE_RESULT_GENERIC_FAIL" when it has none. The exception branch below
                    // does the same.
                    val finalData = data!!.data as Throwable
                    finishWithResult(
                        "SOMETHING_WENT_WRONG",
                        errorCause = finalData.localizedMessage ?: "BUNDLE_RESULT_GENERIC_FAIL",
                        consentCode = "OPEN_LOGIN_FLOW"
                    )
                }

                LoginResult.MARK_CONSENT_EXCEPTION,
                LoginResult.CHECK_SESSION_EXCEPTION -> {
                    val finalData = data!!.data as Throwable
                    finishWithResult(
                        "SOMETHING_WENT_WRONG",
                        errorCause = finalData.localizedMessage ?: "BUNDLE_RESULT_GENERIC_FAIL",
                        consentCode = "OPEN_LOGIN_FLOW"
                    )
                }

                LoginResult.CHECK_SESSION_INVALID_SUCCESS_CODE -> {
                    finishWithResult(
                        "SOMETHING_WENT_WRONG",
                        errorCause = LoginResult.CHECK_SESSION_INVALID_SUCCESS_CODE.string
                    )
                }

                else -> {
                    finishWithResult(
                        "SOMETHING_WENT_WRONG",
                        consentCode = "OPEN_LOGIN_FLOW"
                    )

                }
            }
        } catch (ex: Exception) {
            // If the caught exception has no message, the result is sent without errorCause; the
            // default is then an empty string.
            ex.localizedMessage?.let {
                finishWithResult(
                    "SOMETHING_WENT_WRONG",
                    errorCause = it,
                    consentCode = "OPEN_LOGIN_FLOW"
                )
            } ?: finishWithResult(
                "SOMETHING_WENT_WRONG",
                consentCode = "OPEN_LOGIN_FLOW"
            )
        }
    }

    /**
     * Needs viewModel, which initPlugger assigns. It is called from the consent-required state and
     * from the retry button.
     */
    private fun showConsentOrError() {
        if (viewModel.isNetworkConnected()) {
            loadConsentPage()
        } else {
            "viewModel.isNetworkConnected()" + viewModel.isNetworkConnected()
            showNetworkError()
        }
    }

    /**
     * Shows the no-internet texts and puts the retry label on the button, which switches the
     * button's click handler to reloading rather than finishing.
     */
    private fun showNetworkError() {
        toolbarLayout.visibility = View.VISIBLE
        genericErrorGroup.visibility = View.VISIBLE
        webViewGroup.visibility = View.GONE
        loaderGroup.visibility = View.GONE
        retryButton.setText(R.string.retry)
        val info = findViewById<AppCompatTextView>(R.id.tryAgainText)
        info.setText(R.string.internet_fail)
        val snap = findViewById<AppCompatTextView>(R.id.dreamErrorText)
        snap.setText(R.string.snap)
    }

    /**
     * Configures the WebView on every call, then builds the consent URL. The scheme comes from
     * decode, fed values taken from the package name and a string resource. The host comes from
     * the fixed base URL and the path is CONSENT_PAGE_HOST_URL. The preAuthSessionId, client_id
     * and client_name parameters are copied from redirectUri.
     */
    @SuppressLint("JavascriptInterface")
    private fun loadConsentPage() {
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        webView.webViewClient = AuthWebViewClient()
        webView.webChromeClient = ConsoleLogChromeClient()
        // The page reaches AuthJsBridge.postMessage under the name DreamAuthJSBridge.
        webView.addJavascriptInterface(AuthJsBridge(), "DreamAuthJSBridge")

        val uri = Uri.parse(redirectUri)
        val buildUri = Uri.Builder()
            .scheme(
                decode(
                    (packageName.codePointAt(6) - 10).toByte(),
                    resources.getString(2131887675).substring(0, 1).codePointAt(0) - 27,
                    charArrayOf()
                ).intern()
            )
            .authority(Uri.parse("https://auth.provider.example/").host)
            .appendPath(CONSENT_PAGE_HOST_URL)
            .appendQueryParameter("preAuthSessionId", uri.getQueryParameter("preAuthSessionId"))
            .appendQueryParameter("client_id", uri.getQueryParameter("client_id"))
            .appendQueryParameter("client_name", uri.getQueryParameter("client_name"))
            .build()


        // The refresh token cookie is set for the base URL before loadUrl, so the first request
        // for the consent page carries it.
        val cookie = CookieManager.getInstance()
        Plugger.initSession()
        cookie.setCookie(
            "https://auth.provider.example/",
            "refreshToken=${TokenStore.getRefreshToken()}"
        )
        toolbarLayout.visibility = View.VISIBLE
        loaderGroup.visibility = View.VISIBLE

        val layout = findViewById<ConstraintLayout>(R.id.detail_container)
        layout.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
        // Clears any failure flag from an earlier attempt; otherwise onPageFinished would show the
        // error group even after a good load.
        setConsentFailed(false)
        webView.loadUrl(buildUri.toString())
    }


    /**
     * Every outcome leaves through here. The status goes in "code", errorCode defaults to -1, and
     * the consent code or error data goes in "data". The result code is always RESULT_OK, so
     * callers must read the status from the extras.
     */
    private fun finishWithResult(
        resultStatus: String = "",
        errorCode: Int = -1,
        errorCause: String? = "",
        consentCode: String? = ""
    ) {
        val bundle = Bundle()
        bundle.putString("code", resultStatus)
        bundle.putInt("errorCode", errorCode)
        bundle.putString("errorCause", errorCause)
        bundle.putString("data", consentCode)

        val intent = Intent()
        intent.putExtras(bundle)

        setResult(Activity.RESULT_OK, intent)
        finish()
        overridePendingTransition(0, 0)
    }

    /**
     * Only failures for the consent page path itself change the UI; errors for other resources the
     * page loads are passed to the default handling only.
     */
    inner class AuthWebViewClient : WebViewClient() {

        /**
         * Runs after error callbacks for the same load, so the consentFailed flag decides whether
         * the web view or the error group ends up visible.
         */
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            if (!isConsentFailed()) {
                webViewGroup.visibility = View.VISIBLE
                loaderGroup.visibility = View.GONE
                toolbarLayout.visibility = View.VISIBLE
                genericErrorGroup.visibility = View.GONE
            } else {
                webViewGroup.visibility = View.GONE
                loaderGroup.visibility = View.GONE
                genericErrorGroup.visibility = View.VISIBLE
                toolbarLayout.visibility = View.VISIBLE
            }

        }

        override fun onReceivedSslError(
            view: WebView,
            handler: SslErrorHandler,
            error: SslError
        ) {
            // Every SSL error cancels the request, so the load fails instead of continuing over
            // the bad certificate.
            handler.cancel()
        }

        override fun onPageCommitVisible(view: WebView?, url: String?) {
            super.onPageCommitVisible(view, url)
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            val path = request?.url?.path
            // Uri paths start with a slash
            if (path == "/$CONSENT_PAGE_HOST_URL") {
                setConsentFailed(true)
                toolbarLayout.visibility = View.VISIBLE
                genericErrorGroup.visibility = View.VISIBLE
                webViewGroup.visibility = View.GONE
                loaderGroup.visibility = View.GONE
            }
            super.onReceivedError(view, request, error)

        }

        /**
         * Reached for HTTP error status responses. As in onReceivedError, only the consent page
         * path marks the attempt as failed.
         */
        override fun onReceivedHttpError(
            view: WebView?,
            request: WebResourceRequest?,
            response: WebResourceResponse?
        ) {
            val path = request?.url?.path
            if (path == "/$CONSENT_PAGE_HOST_URL") {
                setConsentFailed(true)
                toolbarLayout.visibility = View.VISIBLE
                genericErrorGroup.visibility = View.VISIBLE
                webViewGroup.visibility = View.GONE
                loaderGroup.visibility = View.GONE
            }
            super.onReceivedHttpError(view, request, response)
        }
    }

    /**
     * Receives status and data from the page. Known final statuses end the activity with a
     * matching result. SOMETHING_WENT_WRONG and any unknown status keep the activity open, store
     * data in errorData and show the error group.
     */
    inner class AuthJsBridge {
        @JavascriptInterface
        fun postMessage(status: String, data: String) {
            // finishWithResult is called directly on the bridge thread here, unlike the view
            // changes below.
            if (status == AuthActivityResult.LOGIN_SUCCESS.status) {
                finishWithResult("LOGIN_SUCCESS", consentCode = data)
            } else if (status == AuthActivityResult.CONSENT_NOT_PROVIDED.status) {
                finishWithResult("CONSENT_NOT_PROVIDED", consentCode = data)
            } else if (status == AuthActivityResult.LOGIN_DISMISSED.status) {
                finishWithResult("LOGIN_DISMISSED", consentCode = data)
            } else if (status == AuthActivityResult.LOGIN_DISMISSED.status) {
                finishWithResult("LOGIN_DISMISSED", consentCode = data)
            } else if (status == AuthActivityResult.SWITCH_ACCOUNT.status) {
                finishWithResult("SWITCH_ACCOUNT", consentCode = data)
            } else if (status == AuthActivityResult.SOMETHING_WENT_WRONG.status) {
                errorData = data
                // JavaScript bridge calls arrive off the main thread
                runOnUiThread {
                    genericErrorGroup.visibility = View.VISIBLE
                    webViewGroup.visibility = View.GONE
                    loaderGroup.visibility = View.GONE
                }
            } else {
                errorData = data
                runOnUiThread {
                    genericErrorGroup.visibility = View.VISIBLE
                    webViewGroup.visibility = View.GONE
                    loaderGroup.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Returning true marks each page console message as handled, so none reach the default console
     * logging.
     */
    class ConsoleLogChromeClient : WebChromeClient() {
        override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
            return true
        }
    }

    /**
     * Written by the client error callbacks and by loadConsentPage, and read back through
     * isConsentFailed in onPageFinished.
     */
    fun setConsentFailed(value: Boolean) {
        this.consentFailed = value
    }

    fun isConsentFailed() = consentFailed

    /**
     * On API 28 and above uses Application.getProcessName(). Below that it calls
     * ActivityThread.currentProcessName through reflection. Any failure returns an empty string,
     * which checkHost then compares against the allowed names.
     */
    private fun processName(): String {
        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                Application.getProcessName()
            else {
                @SuppressLint("PrivateApi")
                val activityThread = Class.forName("android.app.ActivityThread")
                val method = activityThread.getDeclaredMethod("currentProcessName")
                method.invoke(null)?.toString().orEmpty()
            }
        } catch (e: Exception) {
            ""
        }
    }

    companion object {
        private const val BUNDLE_KEY_REDIRECT_URI = "redirect_uri"
        private const val BUNDLE_KEY_APIKEY = "apiKey"
        private const val CONSENT_PAGE_HOST_URL = "consent-dream-auth"

        /**
         * decode uses cipherWidth both as the divisor that splits a char code into row and column
         * and as the row length of cipherTable.
         */
        private var cipherWidth = '\u0002'
        private var cipherTable = charArrayOf()

        // Decodes an encoded string: pairwise lookups in a square table, then an XOR mask
        private fun decode(offset: Byte, length: Int, input: CharArray): String {
            val result: String
            // Every intermediate value lives in shared StringCipherState fields, so the whole
            // decode holds StringCipherState.lock; concurrent calls would otherwise overwrite each
            // other's index and positions.
            synchronized(StringCipherState.lock) {
                val table = cipherTable
                val width = cipherWidth
                val output = CharArray(length)
                val pairedLength: Int
                // With an odd length, the last input char is decoded on its own by subtracting
                // offset, and only the even-length prefix is processed in pairs.
                if (length % 2 != 0) {
                    pairedLength = length - 1
                    output[pairedLength] = input[pairedLength] - offset.toInt()
                } else {
                    pairedLength = length
                }
                if (pairedLength > 1) {
                    StringCipherState.index = 0
                    while (StringCipherState.index < pairedLength) {
                        StringCipherState.firstChar = input[StringCipherState.index]
                        StringCipherState.secondChar = input[StringCipherState.index + 1]
                        // Two equal chars skip the table and are each shifted down by offset.
                        if (StringCipherState.firstChar == StringCipherState.secondChar) {
                            output[StringCipherState.index] = StringCipherState.firstChar - offset.toInt()
                            output[StringCipherState.index + 1] = StringCipherState.secondChar - offset.toInt()
                        } else {
                            // Each char code is split into a row (code / width) and a column (code
                            // % width). With width 2, codes 1 and 3 give rows 0 and 1, both in
                            // column 1.
                            StringCipherState.firstRow = StringCipherState.firstChar.code / width.code
                            StringCipherState.firstCol = StringCipherState.firstChar.code % width.code
                            StringCipherState.secondRow = StringCipherState.secondChar.code / width.code
                            StringCipherState.secondCol = StringCipherState.secondChar.code % width.code
                            // Same column: both rows step back one with wraparound. In the width-2
                            // example the rows become (0+1)%2=1 and (1+1)%2=0, giving table
                            // indexes 3 and 1.
                            if (StringCipherState.firstCol == StringCipherState.secondCol) {
                                StringCipherState.firstRow =
                                    (StringCipherState.firstRow + width.code - 1) % width.code
                                StringCipherState.secondRow =
                                    (StringCipherState.secondRow + width.code - 1) % width.code
                                val firstIndex = StringCipherState.firstRow * width.code + StringCipherState.firstCol
                                val secondIndex = StringCipherState.secondRow * width.code + StringCipherState.secondCol
                                output[StringCipherState.index] = table[firstIndex]
                                output[StringCipherState.index + 1] = table[secondIndex]
                            } else if (StringCipherState.firstRow == StringCipherState.secondRow) {
                                StringCipherState.firstCol =
                                    (StringCipherState.firstCol + width.code - 1) % width.code
                                StringCipherState.secondCol =
                                    (StringCipherState.secondCol + width.code - 1) % width.code
                                val firstIndex = StringCipherState.firstRow * width.code + StringCipherState.firstCol
                                val secondIndex = StringCipherState.secondRow * width.code + StringCipherState.secondCol
                                output[StringCipherState.index] = table[firstIndex]
                                output[StringCipherState.index + 1] = table[secondIndex]
                            } else {
                                // Different row and column: each char takes the other char's
                                // column in its own row.
                                val firstIndex = StringCipherState.firstRow * width.code + StringCipherState.secondCol
                                val secondIndex = StringCipherState.secondRow * width.code + StringCipherState.firstCol
                                output[StringCipherState.index] = table[firstIndex]
                                output[StringCipherState.index + 1] = table[secondIndex]
                            }
                        }
                        StringCipherState.index += 2
                    }
                }
                // Every output char, including an odd trailing one, is XORed with 0x359a as the
                // last step.
                for (i in 0 until length) {
                    output[i] = (output[i].code xor 0x359a).toChar()
                }
                result = String(output)
            }
            return result
        }
    }

}
