/*
 * Shows a bottom sheet that waits for a one-time code arriving by SMS and passes it on to the
 * host. Codes come from a broadcast receiver registered in onCreate and, when the permission flag
 * is set, from a scan of inbox messages dated at or after a start time. Settings come from
 * fragment arguments and from host interfaces picked up in onAttach. Codes and user actions become
 * command strings via OtpSmsParser and go to the host's evaluate callback. updateState drives the
 * helper view and, for modes 0 and 4, unregisters the receiver and dismisses the sheet. Most steps
 * also send a CardAnalytics event.
 */
package com.alralin.cards.otp

import android.app.Dialog
import android.content.Context
import android.content.IntentFilter
import android.database.Cursor
import android.os.Build
import android.os.Bundle
import android.provider.Telephony
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alralin.commons.showKeyboard
import com.alralin.sms.TelephonySmsBroadcastReceiver
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.AuthModelProvider
import o.FragmentAutoOtpReadBinding as AutoOtpReadBinding
import o.JavaScriptEvaluator as OtpCallback
import core.OtpConfigProvider
import core.OtpDetails
import core.CardAnalytics
import shared.OTPHelperEventListener as OtpHelperEventListener
import core.OtpSmsParser
import com.google.android.material.bottomsheet.BottomSheetDialog as SheetDialog
import core.SmsListener as SmsReceiveListener

class AutoOtpReadBottomSheet : BottomSheetDialogFragment(), SmsReceiveListener, OtpHelperEventListener {

    /**
     * These four host references are set only when the attached context implements the matching
     * interface; otherwise they stay null and every call through them is silently skipped.
     */
    private var appContext: Context? = null
    private var otpCallback: OtpCallback? = null
    private var dataProvider: OtpConfigProvider? = null
    private var parentListener: AuthModelProvider? = null
    /**
     * Assigned in onCreateView; every method that touches otpHelperView depends on the view having
     * been created.
     */
    private lateinit var binding: AutoOtpReadBinding

    /**
     * Lower bound for the inbox query's DATE filter; falls back to the current time when there are
     * no arguments or no "time" value.
     */
    private val smsStartTimeLazy = lazy { arguments?.getLong("time") ?: System.currentTimeMillis() }
    private val smsReceiverLazy = lazy { TelephonySmsBroadcastReceiver(this) }
    private val senderRegexLazy = lazy { arguments?.getString("SR") }
    private val messageBodyRegexLazy = lazy { arguments?.getString("MBR") }
    private val otpRegexLazy = lazy { arguments?.getString("OTPR") }
    private val configUrlLazy = lazy { arguments?.getString("url") }
    /**
     * Both flags are false when arguments are null or the key is absent.
     */
    private val hasSmsPermissionLazy = lazy { arguments?.getBoolean("has_sms_perm") == true }
    private val autoSubmitOtpLazy = lazy { arguments?.getBoolean("asotp") == true }
    /**
     * The default of 5 applies only when arguments is null; Bundle.getInt returns 0 for a missing
     * key in an existing bundle.
     */
    private val otpSubmitSecondsLazy = lazy { arguments?.getInt("otpst") ?: 5 }
    private val cardIssuerLazy = lazy { arguments?.getString("c_issuer") ?: "" }
    private val cardBrandLazy = lazy { arguments?.getString("c_brand") ?: "" }
    private val cardTypeLazy = lazy { arguments?.getString("c_type") ?: "" }

    private val smsStartTime by smsStartTimeLazy
    private val smsReceiver by smsReceiverLazy
    private val senderRegex by senderRegexLazy
    private val messageBodyRegex by messageBodyRegexLazy
    private val otpRegex by otpRegexLazy
    private val configUrl by configUrlLazy
    private val hasSmsPermission by hasSmsPermissionLazy
    private val isAutoSubmitOtp by autoSubmitOtpLazy
    private val otpSubmitSecond by otpSubmitSecondsLazy
    private val cardIssuer by cardIssuerLazy
    private val cardBrand by cardBrandLazy
    private val cardType by cardTypeLazy
    /**
     * The two manual-entry callbacks both log the same "Enter Manually" label.
     */
    private val strToSendEventEnterManually = "Enter Manually"
    private val strToSendEventResend = "Resend"
    private val strToSendEventAutoRead = "Auto"

    override fun onAttach(context: Context) {
        super.onAttach(context)
        appContext = context
        (context as? OtpCallback)?.let { otpCallback = it }
        (context as? OtpConfigProvider)?.let { dataProvider = it }
        (context as? AuthModelProvider)?.let { parentListener = it }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerSmsReceiver()
    }

    private fun registerSmsReceiver() {
        activity?.apply {
            // On Android 14 and later, with a target of 14 or later, a context-registered receiver
            // must state whether it is exported, so the flag is passed only in that case.
            if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.UPSIDE_DOWN_CAKE && applicationInfo.targetSdkVersion >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                registerReceiver(smsReceiver, IntentFilter(Telephony.Sms.Intents.SMS_RECEIVED_ACTION), Context.RECEIVER_EXPORTED)
            } else {
                registerReceiver(smsReceiver, IntentFilter(Telephony.Sms.Intents.SMS_RECEIVED_ACTION))
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The sheet cannot be cancelled, tapped away or dragged shut, so it closes only through
        // updateState or the fragment's own lifecycle.
        return super.onCreateDialog(savedInstanceState).also { dialog ->
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            (dialog as? SheetDialog)?.behavior?.isDraggable = false
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AutoOtpReadBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener is attached before configureViews so that callbacks raised by the helper
        // view reach this fragment.
        binding.otpHelperView.setOTPHelperEventListener(this)
        configureViews()
    }

    private fun configureViews() {
        notifyAutoSubmitState()
        binding.otpHelperView.setOtpSubmitSeconds(otpSubmitSecond)
        // A missing config gives a wait timer and resend limit of 0.
        binding.otpHelperView.setOtpWaitTimerValue(dataProvider?.getOtpConfig()?.getTimer()?.toInt() ?: 0)
        binding.otpHelperView.setResendLimit(dataProvider?.getOtpConfig()?.getResendLimit()?.toInt() ?: 0)
        updateState(1)
        parentListener?.getAuthModel()?.let {
            CardAnalytics.INSTANCE.trackOtpCardDisplayed(
                it,
                configUrl,
                cardBrand,
                cardType,
                cardIssuer
            )
        }

        // Picks up codes that arrived after smsStartTime, including any that came in before the
        // receiver was registered.
        if (hasSmsPermission) {
            readInboxSms(appContext)
        }
    }

    override fun onSmsReceived(sender: String?, body: String?) {
        val otpDetails = OtpSmsParser.parseSms(
            sender = sender,
            senderRegex = senderRegex,
            messageBodyRegex = messageBodyRegex,
            otpRegex = otpRegex,
            message = body.orEmpty(),
        )
        // Only a message that yields a code is submitted, but every received SMS is logged. Unlike
        // the inbox scan, this path does not check isAutoSubmit.
        otpDetails.getOtp()?.let { submitOtp(it) }
        trackSmsEvent(otpDetails)
    }

    override fun onManualEntry() {
        sendEvent(strToSendEventEnterManually)
        resetOtpEntry()
    }

    override fun onEnterOtpManually() {
        sendEvent(strToSendEventEnterManually)
        resetOtpEntry()
    }

    override fun onResendOtp() {
        sendEvent(strToSendEventResend)
        // The resend command is built from the config's resend action, or from an empty string
        // when there is no config. The helper view then returns to mode 1.
        otpCallback?.evaluate(
            OtpSmsParser.buildResendCommand(dataProvider?.getOtpConfig()?.getResendAction().orEmpty())
        )
        updateState(1)
    }

    override fun onSubmitOtp(otpValue: String, interactionType: String) {
        parentListener?.getAuthModel()?.let {
            CardAnalytics.INSTANCE.trackOtpReceivedInteraction(
                it,
                configUrl,
                interactionType,
                cardBrand,
                cardType,
                cardIssuer
            )
        }
        // Without a config no fill command is sent and the sheet stays open, although the
        // interaction is still logged.
        dataProvider?.getOtpConfig()?.let {
            val formattedOtp = OtpSmsParser.buildFillOtpCommand(
                it.getInputSelector(),
                it.getOtpPattern(),
                otpValue
            )
            otpCallback?.evaluate(formattedOtp)
            // Mode 4 ends the flow: the receiver is released and the sheet is dismissed.
            updateState(4)
        }
    }

    override fun onCancelAutoSubmit() {
        parentListener?.getAuthModel()?.let {
            CardAnalytics.INSTANCE.trackOtpReceivedInteraction(
                it,
                configUrl,
                "auto_abort",
                cardBrand,
                cardType,
                cardIssuer
            )
        }
    }

    override fun onOtpWaitTimeout() {
        val shouldAutoAbort = dataProvider?.getOtpConfig()?.isAutoAbortOnTimeout() == true
        // When the config asks for an auto-abort, the sheet stays open in mode 5. Otherwise it
        // falls back to manual entry, which closes it.
        if (shouldAutoAbort) {
            sendStatus("OTPTimedOutDisplay")
            updateState(5)
        } else {
            resetOtpEntry()
        }
    }

    private fun resetOtpEntry() {
        // Mode 0 dismisses the sheet first. The command built from the input selector is then sent
        // to the host, and the keyboard is shown on the activity.
        updateState(0)
        val maskedMobile = dataProvider?.getOtpConfig()?.getInputSelector().orEmpty()
        val formattedMobile = OtpSmsParser.formatValue(maskedMobile)
        otpCallback?.evaluate(formattedMobile)
        activity?.showKeyboard()
    }

    fun submitOtp(otpValue: String) {
        binding.otpHelperView.setOtpValue(otpValue)
        // Reads the helper view state after the value has been set; the "Auto" event is logged
        // unless that state is 0.
        if (binding.otpHelperView.state != 0) sendEvent(strToSendEventAutoRead)
        // With auto-submit on, the view goes to mode 2; otherwise it goes to mode 3 and waits for
        // the user.
        if (isAutoSubmitOtp) updateState(2) else updateState(
            3,
        )
        parentListener?.getAuthModel()?.let {
            CardAnalytics.INSTANCE.trackOtpReceivedDisplay(
                it,
                configUrl,
                cardBrand,
                cardType,
                cardIssuer
            )
        }
    }

    // Scans inbox messages received since the sheet was opened and submits the first matching OTP.
    private fun readInboxSms(appContext: Context?) {
        appContext?.apply {
            try {
                val smsInboxUri = Telephony.Sms.Inbox.CONTENT_URI
                // Selects inbox rows whose DATE is at or after the start time. For example, a
                // start time of 1700 matches rows dated 1700 or later, but not 1699.
                val cursor: Cursor? = contentResolver.query(
                    smsInboxUri,
                    null,
                    Telephony.Sms.DATE + ">=?",
                    arrayOf(smsStartTime.toString()),
                    null,
                )
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        // If a column is missing, getColumnIndex returns -1; getString then throws
                        // and the catch below ends the scan.
                        val columnIndexOfMessageBody = cursor.getColumnIndex(Telephony.TextBasedSmsColumns.BODY)
                        val columnIndexOfSender = cursor.getColumnIndex(Telephony.TextBasedSmsColumns.ADDRESS)
                        val body = cursor.getString(columnIndexOfMessageBody)
                        val sender = cursor.getString(columnIndexOfSender)

                        val otpDetails = OtpSmsParser.parseSms(
                            sender = sender,
                            senderRegex = senderRegex,
                            messageBodyRegex = messageBodyRegex,
                            otpRegex = otpRegex,
                            message = body,
                        )

                        // Requires both the auto-submit flag and a code. The break stops at the
                        // first such row in the cursor's order.
                        if (otpDetails.isAutoSubmit() && otpDetails.getOtp() != null) {
                            submitOtp(otpDetails.getOtp()!!)
                            break
                        }
                    }
                }
                // The cursor is closed once the loop has finished or broken out.
                if (cursor != null && !cursor.isClosed) cursor.close()
            } catch (e: Exception) {
                // Any failure, such as a refused query, is printed, and the scan ends without
                // submitting.
                e.printStackTrace()
            }
        }
    }

    // States 0 and 4 end the flow: the receiver is released and the sheet is dismissed.
    private fun updateState(mode: Int) {
        if (mode == 0 || mode == 4) {
            binding.otpHelperView.setState(mode)
            unregisterSmsReceiver()
            dismissAllowingStateLoss()
        } else {
            binding.otpHelperView.setState(mode)
        }
    }

    private fun unregisterSmsReceiver() {
        // Both updateState and onDestroy call this method, so it can run on a receiver that is
        // already unregistered; runCatching absorbs the exception that unregisterReceiver throws
        // in that case.
        runCatching {
            activity?.unregisterReceiver(smsReceiver)
        }
    }

    override fun onDetach() {
        // Only these two references are cleared here; parentListener and appContext keep their
        // values after detach.
        otpCallback = null
        dataProvider = null
        super.onDetach()
    }

    override fun onDestroy() {
        // Stops the helper view's wait timer before the receiver is released.
        binding.otpHelperView.cancelWaitTimer()
        unregisterSmsReceiver()
        super.onDestroy()
    }

    private fun notifyAutoSubmitState() {
        parentListener?.apply {
            // Unlike the other tracking calls, this one goes through CardAnalytics directly rather
            // than INSTANCE, and passes getAuthModel() even when it is null.
            CardAnalytics.trackOtpConfigCheck(
                getAuthModel(),
                hasSmsPermission,
                true,
                null,
                configUrl,
                cardBrand,
                cardType,
                cardIssuer
            )
        }
    }

    private fun trackSmsEvent(otpDetails: OtpDetails) {
        // The parser's details are joined with commas, and null is sent when there are none.
        parentListener?.getAuthModel()?.let { authModel ->
            CardAnalytics.INSTANCE.trackOtpSmsReceived(
                authModel,
                configUrl,
                otpDetails.isAutoSubmit(),
                otpDetails.getDetails()
                    ?.joinToString(separator = ","),
                cardBrand,
                cardType,
                cardIssuer
            )
        }
    }

    /**
     * Logs user actions on the card together with configUrl.
     */
    private fun sendEvent(event: String) {
        parentListener?.getAuthModel()?.let { model ->
            CardAnalytics.INSTANCE.trackOtpCardInteraction(
                model,
                event,
                configUrl,
                cardBrand,
                cardType,
                cardIssuer
            )
        }
    }

    /**
     * Logs flow status events; unlike sendEvent, it does not pass configUrl.
     */
    private fun sendStatus(event: String) {
        parentListener?.getAuthModel()?.let { model ->
            CardAnalytics.INSTANCE.trackEvent(
                model,
                event,
                cardBrand,
                cardType,
                cardIssuer
            )
        }
    }
}
