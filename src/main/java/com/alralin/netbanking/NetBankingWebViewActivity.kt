/*
 * Runs a net banking payment inside a WebView: it creates an order, loads the returned URL, and on
 * each finished page compares the URL with a fetched configuration to offer native login assist
 * and OTP reading. Page detection injects scripts, and their results come back through the
 * JSInterface bridge. The bridge makes a pending login or OTP page the active one only when the
 * page reports every expected element as present. The active OTP page drives the SMS permission
 * request, the auto-read bottom sheet and the SMS user-consent fallback, whose result arrives in
 * onActivityResult. Fields touched from both the bridge thread and the UI thread are volatile, and
 * UI work from the bridge is posted with runOnUiThread.
 */
package com.alralin.netbanking

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.alralin.cards.otp.AutoOtpReadBottomSheet
import com.alralin.commons.AuthModel
import com.alralin.commons.ErrorResult
import com.alralin.commons.PaymentResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.finishWithCompleteResult
import com.alralin.commons.finishWithErrorResult
import com.alralin.commons.showKeyboard
import com.alralin.commons.storage.SharedPreferencesStorage
import com.alralin.graphql.api.GetNetBankingConfigQuery
import com.alralin.graphql.api.GetNetBankingConfigQuery.NetBankingPaymentPage
import com.alralin.sms.SmsRetrieverBroadcastReceiver
import com.alralin.webview.BaseWebViewActivity
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.gson.Gson
import o.PaymentApiProvider as ApiProvider
import app.AuthModelProvider
import io.reactivex.disposables.CompositeDisposable
import core.ErrorConsumer
import core.IoSchedulers
import core.ParamBuilder
import core.LoginScripts
import o.NetBankingLauncher as NetBankingRepository
import core.CardAnalytics
import core.OtpConfig
import core.OtpConfigMapper
import core.OtpConfigProvider
import core.OtpSmsParser as OtpHelper
import core.SmsPermissionHelper
import core.UiSchedulers
import java.security.MessageDigest
import java.util.regex.Pattern

/**
 * Hosts the bank's net banking page, assisting the login and reading the OTP.
 */
class NetBankingWebViewActivity : BaseWebViewActivity(),
    SmsPermissionHelper.Callback, SmsRetrieverBroadcastReceiver.Listener, OtpConfigProvider,
    AuthModelProvider {

    /**
     * Read on first access; a missing bundle or key gives an empty string, and startNetBanking
     * finishes the activity when this value is empty.
     */
    private val bankCodeLazy: Lazy<String> = lazy { intent.extras?.getString("bank_code") ?: "" }
    /**
     * Sent unchanged to both the config query and order creation.
     */
    private val checksumLazy: Lazy<String> = lazy { intent.extras?.getString("checksum") ?: "" }
    /**
     * Besides being sent with the config query and the order, this string is decoded into the auth
     * model below.
     */
    private val base64RequestLazy: Lazy<String> =
        lazy { intent.extras?.getString("base64_request") ?: "" }
    /**
     * Built once from the base64 request and reused for analytics, the config query and the
     * preference key from getTimer.
     */
    private val authModelLazy: Lazy<AuthModel> = lazy {
        getBase64Request().asAuthModel()
    }
    /**
     * Created on first use by startSmsConsent or unregisterSmsReceiver, set to consent mode, and
     * reporting back to this activity through its Listener methods.
     */
    private val smsReceiverLazy: Lazy<SmsRetrieverBroadcastReceiver> = lazy {
        SmsRetrieverBroadcastReceiver().apply {
            listener = this@NetBankingWebViewActivity
            smsRetrieverType = SmsRetrieverBroadcastReceiver.SmsRetrieverType.CONSENT
        }
    }
    /**
     * URL of the last page that findOtpPage matched; passed to the OTP sheet and to analytics.
     */
    @Volatile
    private var otpPageUrl: String? = null
    /**
     * Config query result; while it is null, onPageFinished skips both login and OTP detection.
     */
    private var signupData: GetNetBankingConfigQuery.Data? = null
    /**
     * Active OTP page, set only in elementsExist after the page confirms all three OTP elements.
     */
    @Volatile
    private var otpPage: NetBankingPaymentPage? = null
    /**
     * Active login page, set only in loginElementsExist after all three login elements are
     * confirmed.
     */
    @Volatile
    private var loginPage: NetBankingPaymentPage? = null
    /**
     * OTP page candidate waiting for the elementsExist reply.
     */
    @Volatile
    private var pendingOtpPage: NetBankingPaymentPage? = null
    /**
     * Default until the config arrives; passed to the OTP sheet as "asotp".
     */
    private var autoSubmitOtp: Boolean = false
    private var passwordVisible: Boolean = false
    /**
     * Identifies the consent activity result in onActivityResult.
     */
    private val requestCode = 1393
    /**
     * Default of 5 until the config arrives; passed to the OTP sheet.
     */
    private var otpSubmitTimeInSeconds: Int = 5
    /**
     * Tags echoed back by the injected listener scripts, so onInputFieldTextChanged and
     * onWebPageButtonClicked can tell which field or button fired.
     */
    private val customerIdTag = "CUSTOMER_ID_INPUT"
    private val passwordTag = "PASSWORD_INPUT"
    private val submitTag = "SUBMIT"
    /**
     * Driven by the remember checkbox; onTimeout saves the customer id only while this is true.
     */
    private var otpReadEnabled: Boolean = true
    /**
     * Set when the activity object is created and passed to the OTP sheet as "time".
     */
    private var startTime = System.currentTimeMillis()
    /**
     * Holds the config subscription so onDestroy can dispose it.
     */
    private val receiverHelper = CompositeDisposable()
    /**
     * Most recent sheet shown; used to submit an OTP into it or dismiss it.
     */
    private var autoOtpSheet: AutoOtpReadBottomSheet? = null
    @Volatile
    private var loginPageUrl: String? = null
    /**
     * Mirrored from the bank page by the text-change listener, or set from a saved value;
     * submitLogin needs it non-blank.
     */
    @Volatile
    private var customerId: String? = null
    /**
     * Mirrored from the page's password field; submitLogin needs it non-blank.
     */
    @Volatile
    private var passwordValue: String? = null
    /**
     * Login page candidate waiting for the loginElementsExist reply.
     */
    @Volatile
    private var pendingLoginPage: NetBankingPaymentPage? = null
    /**
     * Built with this activity as its callback, so permission outcomes arrive in
     * onPermissionGranted or onPermissionDenied.
     */
    private val permissionHelper = SmsPermissionHelper(this, 102, this)
    private val preferenceStorageLazy = lazy { SharedPreferencesStorage(this) }

    override fun createWebViewClient(): WebViewClient = NetBankingWebViewClient()
    override fun createWebChromeClient(): WebChromeClient = ProgressChromeClient()

    /**
     * The bridge is registered before startNetBanking loads any URL, so the first bank page can
     * already call JSInterface.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getWebView().addJavascriptInterface(JsInterface(), "JSInterface")
        startNetBanking()
    }

    /**
     * With a bank code present, the config fetch and the order request run at the same time; if a
     * page finishes before the config arrives, that page gets no assist.
     */
    private fun startNetBanking() {
        when (!TextUtils.isEmpty(getBankCode())) {
            true -> {
                startOtpCapture()
                startPaymentRequest()
            }
            else -> {
                finish()
            }
        }
    }

    /**
     * The query runs on the io scheduler and delivers on the main thread, where doOnNext stores
     * the OTP submit settings before subscribe stores the full data; on error ErrorConsumer
     * handles it and signupData stays null, which turns off all page detection.
     */
    private fun startOtpCapture() {
        CardAnalytics.INSTANCE.trackEvent(getAuthModel(), "OtpCaptureStart", null, null, null)
        receiverHelper.add(
            ApiProvider.get()
                .getNetBankingConfig(
                    getAuthModel().merchantKey,
                    getAuthModel().accountKey,
                    getChecksum(),
                    getBase64Request(),
                    getAuthModel().customer.id
                )
                .subscribeOn(IoSchedulers.io())
                .observeOn(UiSchedulers.mainThread())
                .doOnNext { response ->
                    autoSubmitOtp = response.netBankingConfig.autoSubmitOTP
                    otpSubmitTimeInSeconds = response.netBankingConfig.otpSubmitTimeInSeconds
                }
                .subscribe(
                    {
                        signupData = it
                    }, ErrorConsumer()
                )
        )
    }

    private fun getBase64Request(): String {
        return base64RequestLazy.value
    }

    private fun getChecksum(): String {
        return checksumLazy.value
    }

    private fun getBankCode(): String {
        return bankCodeLazy.value
    }

    override fun getAuthModel(): AuthModel {
        return authModelLazy.value
    }

    private fun getPreferenceStorage(): SharedPreferencesStorage {
        return preferenceStorageLazy.value
    }

    private fun checkCheckpointUrl(url: String) {
        val page = loginPage ?: return
        val checkpointRegex = page.checkpointPageUrlRegex?.takeIf { it.isNotEmpty() } ?: return
        when (Pattern.compile(checkpointRegex).matcher(url).find()) {
            true -> {
                onTimeout()
            }
            else -> {
            }
        }
    }

    /*
     * Looks for a configured login page matching the url and checks that its elements exist.
     */
    fun detectLoginPage(url: String) {
        // No-op until the config has arrived. The element check's reply comes back asynchronously
        // in loginElementsExist; if no page matches, both native assist views are hidden.
        signupData?.netBankingConfig?.netBankingPaymentPages?.let { pages ->
            val page = OtpHelper.findPage(pages, url, false)
            if (page != null) {
                pendingLoginPage = page
                loginPageUrl = url
                evaluate(
                    LoginScripts.checkLoginElementsScript(
                        page.customerIdInputField ?: "",
                        page.passwordInputField ?: "",
                        page.loginButton ?: ""
                    )
                )
            } else {
                setUserNameVisible(false)
                setPasswordVisible(false)
            }
        }
    }

    /**
     * With an active OTP page, a URL matching its otpUrlRegex refills the OTP field. A null regex
     * compiles to an empty pattern, which finds a match in every URL. For a non-matching URL the
     * pages are searched again, unless URL scanning is disabled, in which case the sheet is
     * dismissed.
     */
    fun detectOtpPage(url: String) {
        val handled = otpPage?.let { page ->
            if (!Pattern.compile(page.otpUrlRegex ?: "").matcher(url).find()) {
                if (otpPage?.disableURLScan != true) {
                    findOtpPage(url)
                } else {
                    autoOtpSheet?.dismissAllowingStateLoss()
                }
            } else {
                page.otpInputField?.let { fillOtpField(it) }
            }
        }
        // handled is null not only when no OTP page is active but also when the chosen branch
        // yields null, such as a matching page with no otpInputField or a disabled-scan page with
        // no sheet; those cases also search again.
        if (handled == null) {
            findOtpPage(url)
        }
    }

    /**
     * Stores the URL and candidate page, then injects the element check; the reply arrives in
     * elementsExist.
     */
    private fun findOtpPage(url: String) {
        signupData?.netBankingConfig?.netBankingPaymentPages?.let { pages ->
            OtpHelper.findPage(pages, url, true)?.let { page ->
                otpPageUrl = url
                pendingOtpPage = page
                evaluate(
                    OtpHelper.checkOtpElementsScript(
                        page.showResendButton,
                        page.otpInputField ?: "",
                        page.otpSubmitButton ?: "",
                        page.otpResendLink
                    )
                )
            }
        }
    }

    /**
     * Runs on the UI thread after the login page is confirmed. fillPasswordField only runs a focus
     * script, so here it focuses the customer-id field before listeners are attached to the page's
     * fields and button.
     */
    private fun setupLoginAssist() {
        loginPage?.customerIdInputField?.let { customerIdInputField ->
            fillPasswordField(customerIdInputField)
            evaluate(LoginScripts.textChangeListenerScript(customerIdInputField, customerIdTag))
            // A customer id saved under the getTimer key is filled into the page and also kept in
            // customerId, and focus then moves on to the password field.
            getPreferenceStorage().get(getTimer())?.let { savedCustomerId ->
                customerId = savedCustomerId
                evaluate(LoginScripts.fillValueScript(customerIdInputField, savedCustomerId))
                loginPage?.passwordInputField?.let { fillPasswordField(it) }
            }
            showKeyboard()
            setUserNameVisible(true)
        }
        loginPage?.passwordInputField?.let {
            evaluate(LoginScripts.textChangeListenerScript(it, passwordTag))
        }
        loginPage?.loginButton?.let {
            evaluate(LoginScripts.clickListenerScript(it, submitTag))
        }
        // Moves focus to the page's password field and reports the remember state; it does nothing
        // when no password field is configured.
        getUserNameBinding().nextButton.setOnClickListener {
            loginPage?.passwordInputField?.let { passwordInputField ->
                fillPasswordField(passwordInputField)
                ParamBuilder.INSTANCE.userNameAssistInteracted(
                    getAuthModel(),
                    getBankCode(),
                    getUserNameBinding().rememberCheckBox.isChecked,
                    true
                )
            }
        }
        getUserNameBinding().rememberCheckBox.setOnCheckedChangeListener { _, isChecked ->
            otpReadEnabled = isChecked
            ParamBuilder.INSTANCE.userNameAssistInteracted(getAuthModel(), getBankCode(), otpReadEnabled, false)
        }
        // Analytics are sent on every tap, but the page's button is clicked only when submitLogin
        // finds both values present.
        getPasswordBinding().submitButton.setOnClickListener {
            loginPage?.loginButton?.let { submitLogin(it) }
            ParamBuilder.INSTANCE.passwordAssistInteracted(getAuthModel(), getBankCode(), false, true)
        }
        getPasswordBinding().visibilityToggle.setOnClickListener {
            passwordVisible = !passwordVisible
            if (passwordVisible) {
                getPasswordBinding().visibilityToggle.setImageResource(
                    com.alralin.commons.R.drawable.ic_visibility_off_gray_24
                )
                // plain text
                getPasswordBinding().passwordInput.inputType = 1
            } else {
                getPasswordBinding().visibilityToggle.setImageResource(
                    com.alralin.commons.R.drawable.ic_visibility_gray_24
                )
                // text password
                getPasswordBinding().passwordInput.inputType = 129
            }
            ParamBuilder.INSTANCE.passwordAssistInteracted(getAuthModel(), getBankCode(), passwordVisible, false)
        }
    }

    /*
     * Clicks the bank page's login button once both the customer id and the password are known.
     */
    private fun submitLogin(loginButton: String) {
        // customerId comes from the page listener or from a saved value; passwordValue comes only
        // from the page listener.
        if (!customerId.isNullOrBlank() && !passwordValue.isNullOrBlank()) {
            evaluate(LoginScripts.clickScript(loginButton))
        }
    }

    /**
     * Called when a checkpoint URL is reached. The customer id is saved only if remember is on and
     * an id was seen, while the login status is always reported as true.
     */
    private fun onTimeout() {
        when (otpReadEnabled) {
            true -> customerId?.let {
                getPreferenceStorage().set(getTimer(), it)
            }
            else -> {
            }
        }
        ParamBuilder.INSTANCE.netBankingLoginStatus(getAuthModel(), getBankCode(), true)
    }

    /*
     * Preference key of the saved customer id: MD5 of merchant, account, customer and bank code.
     */
    private fun getTimer(): String {
        // For merchant "m", account "a", customer "c" and bank "b", the input is "m_a_c_b". The 16
        // digest bytes are then decoded as UTF-8 text, and storing and reading both call this
        // method, so the keys match.
        val keyByteArray =
            "${getAuthModel().merchantKey}_${getAuthModel().accountKey}_${getAuthModel().customer.id}_${getBankCode()}"
                .toByteArray(Charsets.UTF_8)
        val md5 = MessageDigest.getInstance("MD5")
        return String(md5.digest(keyByteArray), Charsets.UTF_8)
    }

    /**
     * Runs the script that formatValue builds from the given value; detectOtpPage passes the
     * page's otpInputField.
     */
    private fun fillOtpField(value: String) {
        evaluate(OtpHelper.formatValue(value))
    }

    private fun fillPasswordField(value: String) {
        evaluate(LoginScripts.focusScript(value))
    }

    /**
     * Called after the page's login button is clicked, so the native password field is emptied.
     */
    private fun clearPasswordField() {
        getPasswordBinding().passwordInput.setText("")
    }

    /**
     * Loading shows progress. Complete with a non-empty URL loads it, while an empty URL finishes
     * with an unknown error; Error finishes with the thrown error, and other response types are
     * ignored.
     */
    private fun startPaymentRequest() {
        NetBankingRepository.createNetBankingOrder(
            getBase64Request(),
            getChecksum(),
            getBankCode(),
            object : ResponseListener<String> {
                override fun onEvent(response: Response<String>) {
                    when (response) {
                        is Response.Complete -> {
                            hideProgress()
                            val url = response.data
                            if (!TextUtils.isEmpty(url)) {
                                // TextUtils.isEmpty is true for null, so url is non-null in this
                                // branch.
                                getWebView().loadUrl(url!!)
                            } else {
                                finishWithErrorResult(ErrorResult.unknown())
                            }
                        }
                        is Response.Error -> {
                            hideProgress()
                            finishWithError(response.throwable)
                        }
                        Response.Loading -> showProgress()
                        else -> {
                        }
                    }
                }
            })
    }

    fun finishWithError(throwable: Throwable) {
        finishWithErrorResult(throwable)
    }

    inner class ProgressChromeClient : WebChromeClient() {
        /**
         * Any value below 100 keeps the progress indicator showing.
         */
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            when (newProgress) {
                100 -> hideProgress()
                else -> showProgress()
            }
        }
    }

    inner class NetBankingWebViewClient : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String) {
            // The login and OTP checks are gated separately, so both can run on one page; with no
            // config, neither runs.
            when (signupData?.netBankingConfig?.loginAssist) {
                true -> {
                    detectLoginPage(url)
                    // Sees the loginPage confirmed on an earlier page, because the current page's
                    // element reply arrives later.
                    checkCheckpointUrl(url)
                }
                else -> {
                }
            }
            when (signupData?.netBankingConfig?.autoReadOTP) {
                true -> detectOtpPage(url)
                else -> {
                }
            }
        }

        override fun onReceivedSslError(
            view: WebView,
            handler: SslErrorHandler,
            error: SslError
        ) {
            // Every SSL error cancels the load; no branch lets the page continue.
            handler.cancel()
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // Returning false lets the WebView load every URL itself.
            return false
        }
    }

    /**
     * These methods are called from page JavaScript on the WebView's bridge thread, not the main
     * thread, which is why they post UI work with runOnUiThread.
     */
    inner class JsInterface {

        @JavascriptInterface
        fun elementsExist(inputTextExist: String, submitButtonExist: String, resendLinkExist: String) {
            // Collects the names of missing elements; for example, input present with submit and
            // resend missing gives "submitButton,resendLink". Only when none is missing does the
            // candidate become the active OTP page and the SMS permission request start.
            var paramsNotMatched: String? = null
            if (inputTextExist != "true") paramsNotMatched = "inputText"
            if (submitButtonExist != "true") paramsNotMatched = paramsNotMatched?.let { "$it,submitButton" }
                ?: "submitButton"
            if (resendLinkExist != "true") paramsNotMatched =
                paramsNotMatched?.let { "$it,resendLink" } ?: "resendLink"
            if (paramsNotMatched == null) {
                otpPage = pendingOtpPage
                permissionHelper.requestPermission()
            } else runOnUiThread {
                CardAnalytics.trackOtpConfigCheck(getAuthModel(), false, false, paramsNotMatched, otpPageUrl, null, null, null)
            }
        }

        @JavascriptInterface
        fun onPaymentComplete(paymentResultJson: String?) {
            // A null payload, JSON that Gson cannot map to PaymentResult, or any exception while
            // finishing ends with an unknown error result.
            try {
                when (paymentResultJson) {
                    null -> finishWithErrorResult(ErrorResult.unknown())
                    else ->
                        Gson().fromJson(paymentResultJson, PaymentResult::class.java).apply {
                            finishWithCompleteResult(this)
                        }
                }
            } catch (ex: Exception) {
                finishWithErrorResult(ErrorResult.unknown())
            }
        }

        @JavascriptInterface
        fun onInputFocus() {
            // Switches the WebView to numeric input whenever the page reports a focused input.
            getWebView().enableNumericInput()
        }

        @JavascriptInterface
        fun loginElementsExist(
            customerIdInputFieldExist: String,
            passwordInputFieldExist: String,
            submitButtonExist: String
        ) {
            // Each flag is true when the page reported anything other than the string "true".
            val customerIdMissing = customerIdInputFieldExist != "true"
            val passwordMissing = passwordInputFieldExist != "true"
            val submitButtonMissing = submitButtonExist != "true"
            var paramsNotMatched: String? = null
            if (customerIdMissing) paramsNotMatched = "customerIdInputField"
            if (passwordMissing) paramsNotMatched = paramsNotMatched?.let { "$it,submitButton" }
                ?: "passwordInputField"
            if (submitButtonMissing) paramsNotMatched = paramsNotMatched?.let { "$it,resendLink" }
                ?: "submitButton"
            if (paramsNotMatched == null) {
                // The active page is set on the bridge thread before setup is posted, so
                // setupLoginAssist reads the new page.
                loginPage = pendingLoginPage
                runOnUiThread {
                    ParamBuilder.INSTANCE.netBankingConfigCheck(
                        getAuthModel(),
                        true,
                        getWebView().url ?: "",
                        getBankCode(),
                        submitButtonMissing,
                        passwordMissing,
                        customerIdMissing
                    )
                    setupLoginAssist()
                }
            } else {
                // On a mismatch, both assist views are hidden and the same three missing flags are
                // reported.
                runOnUiThread {
                    setUserNameVisible(false)
                    setPasswordVisible(false)
                    ParamBuilder.INSTANCE.netBankingConfigCheck(
                        getAuthModel(),
                        false,
                        getWebView().url ?: "",
                        getBankCode(),
                        submitButtonMissing,
                        passwordMissing,
                        customerIdMissing
                    )
                }
            }
        }

        @JavascriptInterface
        fun onCustomerIdInputFieldFocused() {
            runOnUiThread {
                // Reports whether a customer id is already known, either typed or restored from
                // preferences.
                ParamBuilder.INSTANCE.userNameAssistDisplayed(getAuthModel(), getBankCode(), customerId != null)
                setUserNameVisible(true)
            }
        }

        @JavascriptInterface
        fun onPasswordInputFieldFocused() {
            runOnUiThread {
                ParamBuilder.INSTANCE.passwordAssistDisplayed(getAuthModel(), getBankCode())
                setPasswordVisible(true)
            }
        }

        @JavascriptInterface
        fun onInputFieldTextChanged(value: String, tag: String) {
            // Unknown tags are ignored. The password is also copied into the native password field
            // on the UI thread.
            when (tag) {
                customerIdTag -> {
                    customerId = value
                }
                passwordTag -> {
                    passwordValue = value
                    runOnUiThread {
                        getPasswordBinding().passwordInput.setText(value)
                    }
                }
            }
        }

        @JavascriptInterface
        fun onWebPageButtonClicked(tag: String) {
            // Only the login button's tag is handled. The attempt is logged with the remember
            // state, and the native password field is cleared.
            when (tag == submitTag) {
                true -> {
                    ParamBuilder.INSTANCE.netBankingLoginAttempted(getAuthModel(), getBankCode(), otpReadEnabled)
                    runOnUiThread { clearPasswordField() }
                }
                else -> {
                }
            }

        }
    }

    override fun onBackPressed() {
        // Back presses show the exit dialog instead of closing the page at once.
        exitDialog().show()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards the result to permissionHelper, which was built with this activity as its
        // callback.
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onPermissionGranted() {
        showOtpSheet(true)
    }

    /**
     * Without permission, the sheet is shown in no-permission mode and the SMS user-consent flow
     * starts as the OTP source.
     */
    override fun onPermissionDenied() {
        showOtpSheet(false)
        startSmsConsent()
    }

    /**
     * Arguments come from the active OTP page, and regex values are null if none is active. Each
     * call replaces autoOtpSheet, so only the newest sheet can be submitted or dismissed; failures
     * are only printed.
     */
    private fun showOtpSheet(hasPermission: Boolean) {
        try {
            val otpSheet = AutoOtpReadBottomSheet()
            val args = Bundle()
            args.putString("SR", otpPage?.otpSenderRegex)
            args.putString("MBR", otpPage?.messageBodyRegex)
            args.putString("OTPR", otpPage?.otpRegex)
            args.putBoolean("asotp", autoSubmitOtp)
            args.putInt("otpst", otpSubmitTimeInSeconds)
            args.putBoolean("has_sms_perm", hasPermission)
            args.putString("url", otpPageUrl)
            args.putLong("time", startTime)
            otpSheet.arguments = args
            autoOtpSheet = otpSheet
            supportFragmentManager.beginTransaction().add(otpSheet, "AORBS").commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun startSmsConsent() {
        // A null sender accepts a consent message from any sender. The receiver accepts broadcasts
        // only from holders of SmsRetriever.SEND_PERMISSION.
        SmsRetriever.getClient(this).startSmsUserConsent(null)
        when {
            // On API 34 and up with target SDK 34 or higher, runtime-registered receivers must
            // declare an export flag, so RECEIVER_EXPORTED is passed.
            Build.VERSION.SDK_INT >= 34 && applicationInfo.targetSdkVersion >= 34 ->
                registerReceiver(
                    getSmsReceiver(),
                    IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
                    SmsRetriever.SEND_PERMISSION,
                    null,
                    Context.RECEIVER_EXPORTED
                )
            else -> registerReceiver(
                getSmsReceiver(),
                IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
                SmsRetriever.SEND_PERMISSION,
                null
            )
        }
    }

    private fun getSmsReceiver(): SmsRetrieverBroadcastReceiver {
        return smsReceiverLazy.value
    }

    override fun onConsentIntent(intent: Intent) {
        // The consent screen is launched only when the app lacks SMS permission, and its result
        // returns with requestCode.
        if (!permissionHelper.hasSmsPermission()) {
            startActivityForResult(intent, requestCode)
        }
    }

    override fun onSmsTimeout() {
        CardAnalytics.trackOtpConfigCheck(getAuthModel(), false, true, null, otpPageUrl, null, null, null)
    }

    /**
     * Other request codes are ignored. For a non-OK result, the sheet is dismissed.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode == this.requestCode) {
            true -> {
                when (resultCode == RESULT_OK) {
                    true -> {
                        val message =
                            data?.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
                        // The message is parsed with the active page's regexes. Only when the
                        // result is auto-submit is its OTP, if any, submitted into the sheet and
                        // the receipt tracked; otherwise nothing happens.
                        message?.let { msg ->
                            OtpHelper.parseSms(
                                null,
                                otpPage?.otpSenderRegex,
                                otpPage?.messageBodyRegex,
                                otpPage?.otpRegex,
                                msg
                            ).also {
                                when (it.isAutoSubmit()) {
                                    true -> {
                                        it.getOtp()?.let { otp ->
                                            autoOtpSheet?.submitOtp(otp)
                                        }
                                        CardAnalytics.INSTANCE.trackOtpSmsReceived(
                                            getAuthModel(),
                                            otpPageUrl,
                                            it.isAutoSubmit(),
                                            it.getDetails()?.joinToString(","),
                                            null, null, null
                                        )
                                    }
                                    else -> {
                                    }
                                }
                            }
                        }
                    }
                    else -> {
                        autoOtpSheet?.dismissAllowingStateLoss()
                    }
                }
            }
            else -> {
            }
        }
    }

    /**
     * Disposing first stops the config callbacks from touching the activity; the receiver is
     * unregistered before super.onDestroy runs.
     */
    override fun onDestroy() {
        receiverHelper.dispose()
        unregisterSmsReceiver()
        super.onDestroy()
    }

    private fun unregisterSmsReceiver() {
        // May create the receiver just to unregister it; runCatching absorbs the exception thrown
        // for a receiver that was never registered.
        runCatching {
            unregisterReceiver(getSmsReceiver())
        }
    }

    companion object {
        /**
         * The extra keys match the ones read by the lazy fields; base64Request also supplies the
         * auth model.
         */
        fun newIntent(context: Context, base64Request: String, checksum: String, bankCode: String): Intent = Intent(
            context,
            NetBankingWebViewActivity::class.java
        ).apply {
            putExtra("base64_request", base64Request)
            putExtra("checksum", checksum)
            putExtra("bank_code", bankCode)
        }
    }

    override fun getOtpConfig(): OtpConfig? {
        // Null until an OTP page has been confirmed in elementsExist.
        return otpPage?.let { OtpConfigMapper.toOtpConfig(it) }
    }

    fun provideAuthModel(): AuthModel {
        return getAuthModel()
    }

    override fun isToolbarVisible(): Boolean {
        return true
    }

    fun isFooterVisible(): Boolean {
        return false
    }

    override fun pageTitle(): String {
        return "NetBanking"
    }

    override fun onSmsReceived(message: String) {
    }
}
