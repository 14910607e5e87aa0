/*
 * Collects a wallet OTP from the user and verifies it, with a resend countdown and automatic
 * reading of the code from incoming SMS. On creation it asks for SMS permission, and a grant
 * registers a receiver whose messages arrive in onSmsReceived, which feeds the same verifyOtp path
 * as the Verify button. Send and verify results come back as ResponseListener events that toggle
 * the progress bar, and outcomes reach the host activity through the callback captured in
 * onAttach. validateToken is shared state: each successful resend replaces it and each verify
 * sends it.
 */
package com.alralin.ui.wallets

import android.content.Context
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.provider.Telephony
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.hideKeyboard
import com.alralin.commons.showKeyboard
import com.alralin.commons.wallets.SendOtpResult
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails
import com.alralin.nonui.AlraLin
import com.alralin.sms.TelephonySmsBroadcastReceiver
import com.alralin.ui.BaseFragment
import com.lib.dreampay.databinding.FragmentWalletVerifyCredentialBinding
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import o.SmsPermissionHelper as PermissionRequester
import com.lib.dreampay.R
import o.ScreenArguments
import core.SmsListener
import o.WalletAnalytics
import core.WalletListener as WalletVerifyCallback
import shared.argument

/**
 * Implements the permission listener so a grant can register the SMS receiver, and SmsListener so
 * that receiver can hand messages back here.
 */
internal class WalletVerifyInputFragment : BaseFragment<FragmentWalletVerifyCredentialBinding>(), PermissionRequester.Listener, SmsListener {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentWalletVerifyCredentialBinding =
        FragmentWalletVerifyCredentialBinding::inflate

    /**
     * startOtpTimer emits timeoutSeconds + 1 ticks, so 30 shows 30 down to 1 and then switches to
     * the resend state.
     */
    private val timeoutSeconds = 30L
    private val requestCode = 104

    /**
     * When no argument was set, the defaults apply: the PAYTM wallet and empty strings, and the
     * wallet also decides otpLength.
     */
    private var wallet: Wallet by argument("wallet_type", Wallet.PAYTM)
    private var base64Request: String by argument("base64_request", "")
    private var checksum: String by argument("checksum", "")
    /**
     * A successful resend overwrites this, so verifyOtp sends the token from the latest completed
     * sendOtp.
     */
    private var validateToken: String by argument("validate_token", "")
    private var mobileNumber: String by argument("mobile_number", "")

    // These wallets send a 6-digit OTP, all others a 5-digit one
    private val otpLength by lazy {
        // Because this is lazy, the length is fixed from the wallet set at first read, and a later
        // change of wallet does not alter it.
        if (wallet == Wallet.PAYTM
            || wallet == Wallet.MOBIKWIK
            || wallet == Wallet.ALRALIN
        ) 6 else 5
    }

    /**
     * This is set only when the host activity implements the callback interface. Otherwise,
     * verified and OTP-error outcomes are not reported.
     */
    private var callback: WalletVerifyCallback? = null

    /**
     * Lazy, so the receiver is built on first registration or unregistration, and it reports
     * messages to this fragment as SmsListener.
     */
    private val telephonySmsReceiver by lazy {
        TelephonySmsBroadcastReceiver(this)
    }

    /**
     * Must run before onViewCreated first reads otpLength, since the lazy length is computed from
     * the wallet stored here.
     */
    fun applyArguments(arguments: ScreenArguments.WalletVerifyInputFragmentArguments) {
        this.wallet = arguments.wallet
        this.base64Request = arguments.base64Request
        this.checksum = arguments.checksum
        this.validateToken = arguments.validateToken
        this.mobileNumber = arguments.mobileNumber
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is WalletVerifyCallback) {
            callback = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.run {
            // The fragment is passed as the listener, so a grant leads to onPermissionGranted and
            // the SMS receiver registration.
            PermissionRequester(this, requestCode, this@WalletVerifyInputFragment).request(this@WalletVerifyInputFragment)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tvPayLaterTitle.text = mobileNumber
        // Caps input at otpLength, for example 6 characters for PAYTM, so a longer pasted code is
        // cut off.
        binding.tilOtp.editText?.filters = arrayOf(InputFilter.LengthFilter(otpLength))

        WalletAnalytics.INSTANCE.onWalletOtpLanded(base64Request.asAuthModel(), wallet.name)

        binding.btnResend.setOnClickListener {
            requestOtp()
        }

        binding.btnVerify.setOnClickListener {
            onVerifyClicked()
        }

        binding.tilOtp.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Verify is enabled only at exactly otpLength characters, so 5 digits for a
                // 6-digit wallet keep it disabled.
                binding.btnVerify.isEnabled = (s?.length == otpLength)
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // The countdown starts at once, and the resend button stays hidden until it runs out.
        startOtpTimer()
        activity?.run {
            showKeyboard()
        }
    }

    private fun requestOtp() {
        if (activity != null) {
            // On success, the new validateToken replaces the old one and the countdown restarts.
            // On error, the host is told through onOtpError instead of an inline message.
            AlraLin.getWallet().sendOtp(mobileNumber, base64Request, checksum, wallet, object : ResponseListener<SendOtpResult> {
                override fun onEvent(response: Response<SendOtpResult>) {
                    when (response) {
                        is Response.Complete<*> -> {
                            validateToken = (response.data as SendOtpResult).validateToken
                            hideProgress()
                            startOtpTimer()
                        }
                        is Response.Error -> {
                            hideProgress()
                            notifyCancelled()
                        }
                        Response.Loading -> {
                            showProgress()
                        }
                    }
                }
            }, true)
        }
    }

    private fun onVerifyClicked() {
        binding.tilOtp.editText?.run {
            // Empty input shows the invalid-OTP error. Any non-empty text is sent, although the
            // button is enabled only at full length.
            if (text.isNotEmpty()) {
                setOtpError(false)
                verifyOtp(text.toString())
            } else {
                setOtpError(true)
            }
        }
    }

    private fun verifyOtp(otp: String) {
        if (activity != null) {
            // Reads validateToken at call time. A failure shows the inline invalid-OTP error, and
            // a success hands the WalletDetails to the host.
            AlraLin.getWallet().verifyOtp(base64Request, checksum, wallet, otp, validateToken, object : ResponseListener<WalletDetails> {
                override fun onEvent(response: Response<WalletDetails>) {
                    when (response) {
                        is Response.Complete<*> -> {
                            hideProgress()
                            notifyVerified(response.data as WalletDetails)
                        }
                        is Response.Error -> {
                            hideProgress()
                            notifyVerifyFailed(response.throwable)
                        }
                        Response.Loading -> {
                            showProgress()
                        }
                    }
                }
            })
        }
    }

    private fun setOtpError(show: Boolean) {
        binding.tilOtp.isErrorEnabled = show
        if (show) {
            binding.tilOtp.error = getString(R.string.invalid_otp)
        } else {
            binding.tilOtp.error = null
        }
    }

    private fun registerSmsReceiver() {
        activity?.run {
            val context = this
            // From API 34, apps targeting 34 must declare whether a runtime-registered receiver is
            // exported. RECEIVER_EXPORTED lets the system SMS broadcast reach it.
            if (Build.VERSION.SDK_INT >= 34 && context.applicationInfo.targetSdkVersion >= 34) {
                context.registerReceiver(telephonySmsReceiver, IntentFilter(Telephony.Sms.Intents.SMS_RECEIVED_ACTION), Context.RECEIVER_EXPORTED)
            } else {
                context.registerReceiver(telephonySmsReceiver, IntentFilter(Telephony.Sms.Intents.SMS_RECEIVED_ACTION))
            }
        }
    }

    // Returns the first run of otpLength digits in the message, or an empty string
    private fun extractOtp(message: String): String {
        // The pattern is built from otpLength, for example \d{6}. Digits are not bounded, so in
        // "code 1234567" find() returns "123456".
        val pattern = Pattern.compile("(\\d{$otpLength})")
        val matcher = pattern.matcher(message)
        return if (matcher.find()) matcher.group(1).toString() else ""
    }

    // Counts down once per second from timeoutSeconds, then offers a resend
    private fun startOtpTimer() {
        // interval fires first at time 0. With take(31) and the map, the values are 30, 29, …, 1,
        // 0. The 0 tick shows the resend state and ends the stream, and a stream error falls back
        // to the same state.
        disposables().add(
            Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(timeoutSeconds + 1)
                .observeOn(AndroidSchedulers.mainThread())
                .map { timeoutSeconds - it }
                .subscribe({
                    if (it > 0) {
                        showTimer(it)
                    } else {
                        showResendState()
                    }
                }, {
                    showResendState()
                })
        )
    }

    private fun showTimer(seconds: Long) {
        // Repeats the caller's check so that a non-positive value still ends in the resend state.
        if (seconds > 0) {
            binding.tvResendTimerPlaceholder.visibility = View.GONE
            binding.btnResend.visibility = View.GONE
            binding.tvResendTimer.visibility = View.VISIBLE
            binding.tvResendTimerText.visibility = View.VISIBLE
            // The format string receives the remaining seconds and the unit text as its two
            // arguments.
            binding.tvResendTimerText.text = String.format(getString(R.string.otp_timer_text), seconds, "sec")
        } else {
            showResendState()
        }
    }

    private fun showResendState() {
        // Logged each time the resend state is shown, including when the timer stream fails.
        WalletAnalytics.INSTANCE.onWalletOtpTimedOut(base64Request.asAuthModel(), wallet.name)

        binding.tvResendTimer.visibility = View.GONE
        binding.tvResendTimerText.visibility = View.GONE
        binding.tvResendTimerPlaceholder.visibility = View.VISIBLE
        binding.btnResend.visibility = View.VISIBLE
    }

    override fun onPermissionDenied() {
    }

    override fun onPermissionGranted() {
        registerSmsReceiver()
    }

    override fun onSmsReceived(sender: String?, message: String?) {
        // Any message containing a run of otpLength digits is taken as the OTP. The sender only
        // has to be non-null.
        if (sender != null && message != null) {
            extractOtp(message)?.run {
                if (isNotBlank()) {
                    WalletAnalytics.INSTANCE.onWalletOtpAutoRead(base64Request.asAuthModel(), wallet.name)
                    // Filling the field enables Verify through the text watcher, and the cursor
                    // moves to the end. Verification then starts without a tap.
                    binding.tilOtp.editText?.setText(this)
                    binding.tilOtp.editText?.setSelection(length)
                    verifyOtp(this)
                }
            }
        }
    }

    fun onSmsTimeout() {
    }

    fun notifyVerified(walletDetails: WalletDetails) {
        // Does nothing when the host did not implement the callback.
        callback?.onLinked(walletDetails)
    }

    fun notifyVerifyFailed(throwable: Throwable) {
        // The throwable is not shown, so the user sees only the generic invalid-OTP message.
        setOtpError(true)
    }

    fun notifyCancelled() {
        callback?.onOtpError()
    }

    fun showProgress() {
        binding.progressBar.visibility = View.VISIBLE
    }

    fun hideProgress() {
        // INVISIBLE rather than GONE keeps the bar's space, so the layout does not shift.
        binding.progressBar.visibility = View.INVISIBLE
    }

    override fun onPause() {
        super.onPause()
        activity?.run {
            // Hides the keyboard that onViewCreated opened when the screen leaves the foreground.
            hideKeyboard()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // runCatching absorbs the IllegalArgumentException that unregisterReceiver throws when the
        // receiver was never registered, for example after permission was denied.
        runCatching {
            activity?.unregisterReceiver(telephonySmsReceiver)
        }
    }
}
