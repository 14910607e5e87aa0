/*
 * OTP entry bottom sheet whose behaviour is driven by a presenter taken lazily from the injector.
 * The presenter pushes page view-model updates to bindPageVM and numeric event codes to
 * onDataViewEvent, which starts or cancels a 30-second resend countdown, moves focus, dismisses
 * the sheet or shows an error toast. OTPs arriving over EventBus are written into the OTP field
 * only while the presenter reports OTP as enabled. The fragment subscribes in onResume and
 * unsubscribes in onPause and onDestroyView. An SMSReceiver created in onCreate is attached to the
 * view lifecycle in onViewCreated.
 */
package com.app.dream11.mobileverify

import android.content.DialogInterface
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.FrameLayout
import com.app.dream11.SMSReceiver
import com.app.dream11.core.ui.BaseBottomSheetFragment
import com.app.dream11.dream11.FlipNavigate
import com.app.dream11.dream11.ReactHomeActivity
import com.garmeza.feature.react.ReactRoute
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.instabug.all.R
import o.AppInjector
import fonts.BasePresenter
import org.greenrobot.eventbus.EventBus as EventBusHelper
import o.FragmentStateHelper
import o.MobileVerifyBinding
import o.MobileVerifyEvent
import o.MobileVerifyPresenter
import o.OtpEvent
import o.PageViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog as SheetDialog
import org.greenrobot.eventbus.Subscribe
import o.ViewHelper

class MobileVerifyBottomSheet : BaseBottomSheetFragment<PageViewModel>(),
    DialogInterface.OnShowListener {
    private lateinit var smsReceiver: SMSReceiver
    private var mobileVerifyBinding: MobileVerifyBinding? = null
    /**
     * Holds the latest resend countdown so cancelResendTimer can stop it.
     */
    private var countDownTimer: CountDownTimer? = null

    init {
        // Constructed only for its side effects
        FragmentStateHelper(this)
    }

    /**
     * Built on first access, from getPresenter or any callback, then reused for the fragment's
     * lifetime.
     */
    val mobileVerifyBottomSheetPresenter: MobileVerifyPresenter by lazy {
        AppInjector.getComponent().getMobileVerifyBottomSheetPresenter()
    }

    override fun onPageVMUpdate(state: PageViewModel?) {
        bindPageVM(state as PageViewModel)
    }

    override fun getPresenter(): BasePresenter<PageViewModel> {
        return mobileVerifyBottomSheetPresenter
    }

    fun bindPageVM(pageVM: PageViewModel) {
        binding?.setVariable(53, pageVM)
        // Each page update makes the sheet non-cancelable, so back presses and outside taps do not
        // dismiss it.
        isCancelable = false
        pageVM.setLoading(true)
        // The listener is re-attached on every page update; before onViewCreated sets
        // mobileVerifyBinding this call does nothing.
        updateOtpListener()
    }

    fun updateOtpListener() {
        mobileVerifyBinding?.otpLayout?.setOtpListener(mobileVerifyBottomSheetPresenter.getOtpListener())
    }

    override fun getFragmentLayout() = 2131558533

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, 2131951934)
        smsReceiver = SMSReceiver(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The safe cast leaves mobileVerifyBinding null if binding is of another type, and every
        // later ?. call on it then does nothing.
        mobileVerifyBinding = binding as? MobileVerifyBinding
        // Observing through viewLifecycleOwner ties the receiver to the view, not to the whole
        // fragment.
        viewLifecycleOwner.lifecycle.addObserver(smsReceiver)
    }

    override fun onResume() {
        super.onResume()
        mobileVerifyBottomSheetPresenter.onScreenResumed()
        // EventBus throws when a subscriber is registered twice, so the check guards repeated
        // resumes.
        if (!EventBusHelper.getDefault().isRegistered(this)) {
            EventBusHelper.getDefault().register(this)
        }
    }

    override fun onShow(dialogInterface: DialogInterface?) {
        (dialogInterface as? SheetDialog)?.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            ?.let {
                // Forces the sheet fully open rather than leaving it collapsed.
                BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED
            }
    }

    override fun onPause() {
        super.onPause()
        if (EventBusHelper.getDefault().isRegistered(this)) {
            EventBusHelper.getDefault().unregister(this)
        }
    }

    @Subscribe
    @Suppress("unused")
    fun onEvent(otpEvent: OtpEvent) {
        // While OTP is disabled the event is dropped.
        if (mobileVerifyBottomSheetPresenter.isOtpEnabled()) {
            mobileVerifyBinding?.otpLayout?.setOtpText(otpEvent.otp)
        }
    }

    override fun onDestroyView() {
        // Unregistering was likely already done in onPause, and the guard turns this second
        // attempt into a no-op.
        if (EventBusHelper.getDefault().isRegistered(this)) {
            EventBusHelper.getDefault().unregister(this)
        }
        super.onDestroyView()
    }

    fun startResendTimer() {
        mobileVerifyBottomSheetPresenter.onStartResendTimer()
        // Runs for 30000 ms and ticks every 1000 ms; for example, a tick at 29400 ms shows 29,
        // because integer division truncates.
        countDownTimer = object : CountDownTimer(30000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Once the fragment is detached, context is null and the tick is skipped.
                context?.let {
                    mobileVerifyBottomSheetPresenter.setTimerText(
                        it.getString(
                            2131887671,
                            (millisUntilFinished / 1000).toString()
                        )
                    )
                }
            }

            override fun onFinish() {
                mobileVerifyBottomSheetPresenter.onTimeout()
            }
        }.start()
    }

    fun cancelResendTimer() {
        countDownTimer?.cancel()
    }

    override fun onDataViewEvent(event: Any?) {
        super.onDataViewEvent(event)
        // Event codes sent by the presenter
        (event as? MobileVerifyEvent)?.run {
            // Codes 4 and 5 start and stop the countdown, 2 and 3 move focus, 1, 6 and 8 close the
            // sheet, and 7 shows an error.
            when (code) {
                4 -> {
                    startResendTimer()
                }
                5 -> {
                    cancelResendTimer()
                }

                2 -> {
                    mobileVerifyBinding?.resendView?.requestFocus()
                }
                3 -> {
                    mobileVerifyBinding?.otpLayout?.requestFocus()
                    mobileVerifyBinding?.otpLayout?.clearOtp()
                }
                // Stops the timer and hides the keyboard before closing.
                1, 6 -> {
                    cancelResendTimer()
                    ViewHelper.hideKeyboard(context)
                    dismiss()
                }

                // After dismissing, the app goes to the PreLogin route with a cleared stack, but
                // only when the host is a ReactHomeActivity.
                8 -> {
                    cancelResendTimer()
                    dismiss()
                    val reactActivity = activity as? ReactHomeActivity
                    reactActivity?.run {
                        emitRNEvent(
                            emptyMap(),
                            ReactRoute.PreLogin.name,
                            FlipNavigate.CLEAR_STACK
                        )
                    }
                }

                7 -> {
                    // The toast shows the presenter's current error message.
                    ViewHelper.showToast(
                        activity,
                        getString(2131887289),
                        mobileVerifyBottomSheetPresenter.getErrorMessage()
                    )
                }
            }
        }
    }

    override fun onDismissFinishActivity() {
        // The presenter decides first, and the default finish-activity handling runs only when
        // handleDismiss returns false.
        if (!mobileVerifyBottomSheetPresenter.handleDismiss()) {
            super.onDismissFinishActivity()
        }
    }
}
