/*
 * Collects a one-time code for a pay-later payment, sends it through AlraLin.getPayLater(), and
 * reports the outcome to the hosting activity through its listener. setArguments supplies the
 * request values before display, and base64Request, checksum and transactionRefNo pass unchanged
 * into both the resend and the pay calls and into every AuthTracker event. A countdown driven by
 * an Rx interval starts when the view is created and again after each resend, and it keeps the
 * Resend button hidden until it reaches zero. Once SMS permission is granted, a broadcast receiver
 * fills in a code from incoming messages and submits it without a tap. Both network calls report
 * Loading, Complete and Error to a ResponseListener, which toggles the progress bar before it
 * branches.
 */
package com.alralin.ui.paylater

import android.content.Context
import android.content.IntentFilter
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.provider.Telephony
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alralin.commons.ErrorResult
import com.alralin.commons.PaymentResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.hideKeyboard
import com.alralin.commons.paylater.PayLaterEnum
import com.alralin.commons.paylater.PayLaterInitiatePaymentResendResult
import com.alralin.commons.setFromHtml
import com.alralin.commons.showKeyboard
import com.alralin.nonui.AlraLin
import com.alralin.sms.TelephonySmsBroadcastReceiver
import com.alralin.ui.BaseFragment
import com.alralin.ui.commons.HyperLinkTextView
import com.alralin.webview.WebViewActivity
import com.lib.dreampay.databinding.FragmentWalletVerifyCredentialBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import o.RxIoScheduler
import o.AuthTracker
import o.ScreenArguments
import o.PayLaterListener as PayLaterVerifyInputListener
import com.lib.dreampay.R
import o.SmsPermissionHelper
import core.SmsListener as SmsReceivedListener
import shared.argument
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

class PayLaterVerifyInputFragment : BaseFragment<FragmentWalletVerifyCredentialBinding>(),
    SmsPermissionHelper.Listener, SmsReceivedListener {

    /**
     * Set only in onAttach, and only when the host implements the listener interface; otherwise
     * every success, error and resend-failure notification is dropped by the safe calls.
     */
    private var listener: PayLaterVerifyInputListener? = null
    private var base64Request: String by argument(
        "base64_request",
        ""
    )
    private var checksum: String by argument("checksum", "")
    private var transactionRefNo: String by argument(
        " transaction_ref_no",
        ""
    )
    /**
     * Defaults to the display name of LAZY_PAY. The resend handler compares it to that name,
     * ignoring case, to pick the lockout rule, and the due-date and terms texts insert it.
     */
    private var payLaterName: String by argument(
        "pay_later_name",
        PayLaterEnum.LAZY_PAY.displayName
    )
    private var dueDate: String by argument("due_date", "")
    private var mobileNumber: String by argument(
        "mobile_number",
        ""
    )
    private val smsPermissionRequestCode = 104
    /**
     * The number of digits in a code. It drives the input length filter, the Verify enable check
     * and the regex in extractOtp, so changing it changes all three together.
     */
    private val otpLength by lazy {
        4
    }
    private val termsUrl = "https://lazypay.in/tnc"
    /**
     * startResendTimer counts resendDelay in seconds and lockoutDuration in minutes, choosing the
     * unit by comparing its argument with lockoutDuration, so these two values must stay
     * different.
     */
    private val resendDelay = 30L
    private val lockoutDuration = 15L
    /**
     * setOtpError shows this error code inline as an invalid-code message instead of forwarding
     * the failure to the listener.
     */
    private val errorCodeOtpIncorrect = "LP_INCORRECT_OTP"

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentWalletVerifyCredentialBinding =
        FragmentWalletVerifyCredentialBinding::inflate

    /**
     * Lazy, so registerSmsReceiver and onDestroy both use the same instance. The receiver is
     * handed this fragment, which implements SmsReceivedListener.
     */
    private val telephonySmsBroadcastReceiver: TelephonySmsBroadcastReceiver by lazy {
        TelephonySmsBroadcastReceiver(this)
    }

    /**
     * Copies every field from the screen arguments. Call it before the view is created, because
     * onViewCreated reads mobileNumber, dueDate and payLaterName only once.
     */
    fun setArguments(arguments: ScreenArguments.PayLaterVerifyInputFragmentArguments) {
        base64Request = arguments.base64Request
        checksum = arguments.checksum
        payLaterName = arguments.payLaterName
        transactionRefNo = arguments.transactionRefNo
        mobileNumber = arguments.mobileNumber
        dueDate = arguments.dueDate
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is PayLaterVerifyInputListener) {
            this.listener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Asks for SMS permission as soon as the fragment is created. onPermissionGranted
        // registers the receiver; after a denial the user can only type the code by hand.
        activity?.let {
            SmsPermissionHelper(it, smsPermissionRequestCode, this).request(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvPayLaterTitle.text = mobileNumber
        val otpEditText = binding.tilOtp.editText
        // Caps input at otpLength characters, so the text watcher below can enable Verify on an
        // exact length match.
        otpEditText?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(otpLength))
        binding.tvOtpError.visibility = View.VISIBLE
        binding.btnVerify.setText(R.string.dpay_pay_later_verify_and_pay)
        // The date is wrapped in bold tags and rendered through setFromHtml, so only the date
        // shows in bold.
        val formattedDate = "<b>$dueDate</b>"
        binding.tvPayLaterDueDate.setFromHtml(
            getString(
                R.string.dpay_pay_later_due_date,
                payLaterName,
                formattedDate
            )
        )
        val termsAndConditions = getString(R.string.dpay_pay_later_tnc, payLaterName)
        // The link covers three characters, counted back from the end of the text. With a
        // 40-character text and an 8-character name, start is 40 - 15 = 25 and end is 28. The span
        // depends on the layout of dpay_pay_later_tnc, so editing that string or its translations
        // moves the link.
        val start = termsAndConditions.length - (payLaterName.length + 7)
        val end = start + 3
        binding.tvTnc.setHyperLinkedText(termsAndConditions, start, end, Color.BLACK)
        binding.tvTnc.setOnHyperLinkedTextViewClickListener(object :
            HyperLinkTextView.OnHyperLinkedTextViewClickListener {
            override fun onHyperLinkedTextClick() {
                openTerms()
            }
        })

        binding.btnResend.setOnClickListener {
            onResendClicked()
        }

        binding.btnVerify.setOnClickListener {
            onVerifyClicked()
        }

        binding.tilOtp.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Verify is enabled only at exactly otpLength characters, for example 4 of 4;
                // deleting one digit disables it again.
                binding.btnVerify.isEnabled = s != null && s.length == otpLength
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        // Starts the first countdown, in seconds, as soon as the view exists, so Resend stays
        // hidden for the initial wait.
        startResendTimer(resendDelay)
        activity?.showKeyboard()

    }

    private fun onResendClicked() {
        // Runs only while an activity is attached. The resend attempt is tracked before the
        // request, so it is recorded even when the call fails.
        activity?.let {
            AuthTracker.INSTANCE.trackResendOtp(
                base64Request.asAuthModel(),
                transactionRefNo,
                dueDate
            )
            AlraLin.getPayLater()
                .initiatePaymentWithResendOtp(
                    transactionRefNo,
                    base64Request,
                    checksum,
                    object : ResponseListener<PayLaterInitiatePaymentResendResult> {
                        override fun onEvent(response: Response<PayLaterInitiatePaymentResendResult>) {
                            when (response) {
                                is Response.Complete -> {
                                    hideProgress()

                                    val data = response.data
                                    val attemptsRemaining = data.attemptsRemaining
                                    AuthTracker.INSTANCE.trackResendOtpResponse(
                                        base64Request.asAuthModel(),
                                        transactionRefNo,
                                        dueDate,
                                        attemptsRemaining, null, null
                                    )

                                    // Only the provider matching LAZY_PAY's display name looks at
                                    // the remaining count: with attempts left the wait is 30
                                    // seconds, and at 0 it is 15 minutes. Any other provider
                                    // always waits 30 seconds.
                                    if (PayLaterEnum.LAZY_PAY.displayName.equals(payLaterName, true)) {
                                        val timerValue =
                                            if (attemptsRemaining > 0) resendDelay else lockoutDuration
                                        startResendTimer(timerValue)
                                    } else {
                                        startResendTimer(resendDelay)
                                    }
                                }
                                is Response.Error -> {
                                    hideProgress()
                                    val throwable = response.throwable
                                    // Only ErrorResult carries a code, so any other throwable is
                                    // tracked with a null code and just its message.
                                    if (throwable is ErrorResult) {
                                        AuthTracker.INSTANCE.trackResendOtpResponse(
                                            base64Request.asAuthModel(),
                                            transactionRefNo,
                                            dueDate,
                                            null,
                                            throwable.code,
                                            throwable.message
                                        )
                                    } else {
                                        AuthTracker.INSTANCE.trackResendOtpResponse(
                                            base64Request.asAuthModel(),
                                            transactionRefNo,
                                            dueDate,
                                            null,
                                            null,
                                            throwable.message
                                        )
                                    }
                                    // The listener decides how to handle a failed resend. Any
                                    // countdown still running on this screen is left untouched.
                                    notifyResendFailed()
                                }
                                // Loading only shows the progress bar; Complete and Error both
                                // hide it before doing anything else.
                                Response.Loading -> {
                                    showProgress()
                                }
                            }
                        }
                    }
                )

        }

    }


    private fun onVerifyClicked() {
        // Does nothing when the input layout has no EditText.
        val editText = binding.tilOtp.editText ?: return
        val hasText = editText.text.isNotEmpty()
        // An empty field turns the error state on with no message; a non-empty one clears the
        // error and submits the code.
        if (hasText) {
            setOtpError(false)
            val otp = editText.text.toString()
            verifyOtp(otp)
        } else {
            setOtpError(true)
        }
    }

    private fun verifyOtp(otp: String) {
        // Returns without tracking or calling when no activity is attached. Both the Verify button
        // and onSmsReceived lead here.
        activity ?: return
        AuthTracker.INSTANCE.trackSubmitOtp(base64Request.asAuthModel(), transactionRefNo, dueDate)
        AlraLin.getPayLater()
            .payWithOtp(
                transactionRefNo,
                otp,
                base64Request,
                checksum,
                object : ResponseListener<PaymentResult> {
                    override fun onEvent(response: Response<PaymentResult>) {
                        when (response) {
                            is Response.Complete -> {
                                hideProgress()
                                AuthTracker.INSTANCE.trackPaymentResponse(
                                    base64Request.asAuthModel(),
                                    transactionRefNo,
                                    dueDate,
                                    true, null, null
                                )
                                // Success goes straight to the listener through
                                // handlePaymentResult.
                                handlePaymentResult(response.data)
                            }
                            is Response.Error -> {
                                hideProgress()
                                val throwable = response.throwable
                                if (throwable is ErrorResult) {
                                    AuthTracker.INSTANCE.trackPaymentResponse(
                                        base64Request.asAuthModel(),
                                        transactionRefNo,
                                        dueDate,
                                        true,
                                        throwable.code,
                                        throwable.message
                                    )
                                } else {
                                    AuthTracker.INSTANCE.trackPaymentResponse(
                                        base64Request.asAuthModel(),
                                        transactionRefNo,
                                        dueDate,
                                        true,
                                        null,
                                        throwable.message
                                    )
                                }
                                // Goes through setOtpError, so an incorrect-code error stays on
                                // this screen while any other error is handed to the listener.
                                handlePaymentError(response.throwable)
                            }
                            Response.Loading -> {
                                showProgress()
                            }
                        }
                    }
                }
            )
    }

    private fun setOtpError(error: Boolean, throwable: Throwable? = null) {
        // Four cases. With error set, an ErrorResult coded errorCodeOtpIncorrect shows invalid_otp
        // inline, while any other throwable clears the text and goes to onPaymentError. With error
        // set and no throwable, the error state stays on but empty. Without error, the text is
        // cleared and a given throwable is still forwarded.
        binding.tilOtp.isErrorEnabled = error
        if (error) {
            val code = (throwable as? ErrorResult)?.code
            if (throwable != null) {
                if (throwable is ErrorResult && code == errorCodeOtpIncorrect) {
                    binding.tilOtp.error = getString(R.string.invalid_otp)
                } else {
                    binding.tilOtp.error = null
                    listener?.onPaymentError(throwable)
                }
            } else {
                binding.tilOtp.error = null
            }
        } else {
            binding.tilOtp.error = null
            if (throwable != null) {
                listener?.onPaymentError(throwable)
            }

        }
    }

    // Counts down from timerValue; the lockout duration is counted in minutes, anything else in seconds.
    private fun startResendTimer(timerValue: Long) {
        // Set inside the branch below, so each emission knows whether to label the count in
        // minutes or seconds.
        var isIntervalInMinutes = false
        val disposables = disposables()
        // Only an exact match with lockoutDuration selects minutes, so 15 ticks once a minute and
        // 30 ticks once a second.
        val interval = if (timerValue == lockoutDuration) {
            isIntervalInMinutes = true
            Observable.interval(0L, 1L, TimeUnit.MINUTES)
        } else {
            Observable.interval(0L, 1L, TimeUnit.SECONDS)
        }
        // take(1 + timerValue) with map(timerValue - it) gives a countdown that includes zero. For
        // 30 it emits 30, 29, ... 0, which is 31 values, and the first comes at once because the
        // initial delay is 0. Ticks are generated on the io scheduler and observed on the main
        // thread before any view is touched. The subscription goes into the fragment's
        // disposables() container.
        disposables.add(
            interval.take(1L + timerValue)
                .subscribeOn(RxIoScheduler.io())
                .observeOn(AndroidSchedulers.mainThread()).map { timerValue - it }
                .subscribe({
                    // Positive values update the label; the final 0, or any error, brings back the
                    // Resend button.
                    if (it > 0L) {
                        onTick(it, isIntervalInMinutes)
                    } else {
                        hideResendTimer()
                    }
                }, {
                    hideResendTimer()
                })
        )
    }

    /**
     * Swaps the placeholder and the Resend button for the timer views. The label is formatted from
     * otp_timer_text with the count and its unit, for example 29 and sec.
     */
    private fun onTick(timeLeft: Long, isIntervalInMinutes: Boolean) {
        if (timeLeft > 0) {
            binding.tvResendTimerPlaceholder.visibility = View.GONE
            binding.btnResend.visibility = View.GONE
            binding.tvResendTimer.visibility = View.VISIBLE
            binding.tvResendTimerText.visibility = View.VISIBLE
            val values = String.format(
                getString(R.string.otp_timer_text),
                timeLeft,
                if (!isIntervalInMinutes) "sec" else "min"
            )
            binding.tvResendTimerText.text = values
        } else {
            hideResendTimer()
        }
    }

    /**
     * Reverses what onTick does to the views: the placeholder and Resend come back and the timer
     * views are removed.
     */
    private fun hideResendTimer() {
        binding.tvResendTimer.visibility = View.GONE
        binding.tvResendTimerText.visibility = View.GONE
        binding.tvResendTimerPlaceholder.visibility = View.VISIBLE
        binding.btnResend.visibility = View.VISIBLE
    }

    private fun registerSmsReceiver() {
        activity?.let {
            // Android 14 can require apps that target it to give an export flag when registering a
            // receiver at runtime. That branch passes RECEIVER_EXPORTED so the SMS broadcast is
            // delivered; older devices or targets use the overload without flags.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE &&
                it.applicationInfo.targetSdkVersion >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE
            ) {
                it.registerReceiver(
                    telephonySmsBroadcastReceiver, IntentFilter(
                        Telephony.Sms.Intents.SMS_RECEIVED_ACTION
                    ), Context.RECEIVER_EXPORTED
                )
            } else {
                it.registerReceiver(
                    telephonySmsBroadcastReceiver, IntentFilter(
                        Telephony.Sms.Intents.SMS_RECEIVED_ACTION
                    )
                )
            }
        }
    }

    // First run of otpLength digits in the message body, or an empty string.
    private fun extractOtp(messageBody: String): String? {
        var otp: String? = ""
        // The pattern is built from otpLength, so at 4 it matches any four consecutive digits. In
        // a body such as "code 123456" the first match is 1234.
        val pattern = Pattern.compile("(\\d{$otpLength})")
        val matcher = pattern.matcher(messageBody)
        if (matcher.find()) {
            otp = matcher.group(1)
        }
        return otp
    }

    /**
     * Registration happens only here, so without permission the receiver is never registered.
     */
    override fun onPermissionGranted() {
        registerSmsReceiver()
    }

    override fun onSmsReceived(sender: String?, message: String?) {
        // A null sender or body, or a body with no digit run, is ignored. Otherwise the code is
        // written into the field, the cursor moves to its end, and verifyOtp is called directly,
        // so an SMS submits without pressing Verify.
        if (sender != null && message != null) {
            extractOtp(message)?.let { otp ->
                if (!otp.isBlank()) {
                    binding.tilOtp.editText?.setText(otp)
                    binding.tilOtp.editText?.setSelection(otp.length)
                    verifyOtp(otp)
                }
            }
        }
    }

    /**
     * Public entry points that the pay callback uses; the error path goes through setOtpError with
     * error set.
     */
    fun handlePaymentResult(paymentResult: PaymentResult) {
        listener?.onPaymentSuccess(paymentResult)
    }

    fun handlePaymentError(throwable: Throwable) {
        setOtpError(true, throwable)
    }

    private fun notifyResendFailed() {
        listener?.onOtpSendFailed()
    }

    /**
     * Hiding sets the bar to INVISIBLE rather than GONE, so it keeps its place in the layout.
     */
    fun showProgress() {
        binding.progressBar.visibility = View.VISIBLE
    }

    fun hideProgress() {
        binding.progressBar.visibility = View.INVISIBLE
    }

    override fun onPause() {
        super.onPause()
        activity?.hideKeyboard()
    }

    override fun onDestroy() {
        super.onDestroy()
        // runCatching is used because unregistering a receiver that was never registered, for
        // example after permission was denied, throws. That failure is discarded here.
        runCatching {
            activity?.unregisterReceiver(telephonySmsBroadcastReceiver)
        }

    }

    private fun openTerms() {
        // Opens the terms in WebViewActivity with a localized title; nothing opens when no context
        // is attached.
        context?.hideKeyboard()
        context?.let {
            startActivity(
                WebViewActivity.newIntent(
                    it,
                    getString(R.string.dpay_terms_and_conditions),
                    termsUrl
                )
            )
        }
    }

    /**
     * A denial needs no action here, because the code can still be typed by hand.
     */
    override fun onPermissionDenied() {
    }

}
