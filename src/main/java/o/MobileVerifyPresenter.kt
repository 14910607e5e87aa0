package o

import com.app.dream11.model.GetOtpRequest
import com.app.dream11.model.IAppDataProvider
import com.app.dream11.model.SendOtpRequest
import com.app.dream11.ui.OtpLayout
import com.garmeza.infra.graphql.models.GraphQLError
import core.GraphQlRepository
import fonts.BasePresenter
import fonts.PreferenceStore
import io.reactivex.Observable

/**
 * The mobile-verify sheet's presenter. On the first resume it has the backend send an OTP to the
 * number on file (verifyMobileSendOTP); the OTP typed or read from the SMS is checked
 * (verifyMobileValidateOTP) and the number stored as verified. Only an answer whose `successful` is
 * "true" counts. The sheet hears each step as a [MobileVerifyEvent].
 */
class MobileVerifyPresenter(
    private val repository: GraphQlRepository,
    private val appData: IAppDataProvider,
    private val storage: PreferenceStore,
    private val defaultError: String,
) : BasePresenter<PageViewModel>() {

    private var errorMessage = ""
    // Set once the sheet may close without finishing its activity: verified, or sent to log in.
    private var done = false

    override fun initializeVM() = PageViewModel()

    fun getOtpListener() = OtpLayout.OtpListener { verifyOtp(it) }

    /** An OTP is taken only after one was sent and while none is being checked. */
    fun isOtpEnabled() = pageVM.otpSent.get() && !pageVM.loading.get()

    fun onScreenResumed() {
        if (storage.getBoolean(VERIFIED_KEY, false)) {
            done = true
            postViewEvent(MobileVerifyEvent(6))
        } else if (!pageVM.otpSent.get() && !pageVM.loading.get()) {
            sendOtp()
        }
    }

    fun onStartResendTimer() {
        pageVM.resendEnabled.set(false)
    }

    fun setTimerText(text: String) {
        pageVM.timerText.set(text)
    }

    fun onTimeout() {
        pageVM.timerText.set("")
        pageVM.resendEnabled.set(true)
        postViewEvent(MobileVerifyEvent(2))
    }

    fun getErrorMessage() = errorMessage

    /** True when the sheet closes for a verified number or a log-in: its activity stays. */
    fun handleDismiss() = done

    private fun sendOtp() {
        pageVM.setLoading(true)
        // The request is built inside the stream, so a failure to build it reaches onError.
        val request = Observable.fromCallable {
            GetOtpRequest(appData.device, appData.eventData).apply { mobileNum = storage.getString(MOBILE_KEY, "") }
        }
        subscribe(request.flatMap { repository.verifyMobileSendOtp(it) }, { data ->
            pageVM.setLoading(false)
            if (data.verifyMobileSendOTP?.successful == "true") {
                pageVM.otpSent.set(true)
                postViewEvent(MobileVerifyEvent(4))
                postViewEvent(MobileVerifyEvent(3))
            } else {
                onError(null)
            }
        }, ::onError, {})
    }

    private fun verifyOtp(otp: String) {
        pageVM.setLoading(true)
        val request = Observable.fromCallable {
            SendOtpRequest(appData.device, appData.eventData).apply {
                mobileNum = storage.getString(MOBILE_KEY, "")
                this.otp = otp
            }
        }
        subscribe(request.flatMap { repository.verifyMobileValidateOtp(it) }, { data ->
            pageVM.setLoading(false)
            if (data.verifyMobileValidateOTP?.successful == "true") {
                storage.putBoolean(VERIFIED_KEY, true)
                done = true
                postViewEvent(MobileVerifyEvent(5))
                postViewEvent(MobileVerifyEvent(1))
            } else {
                onError(null)
                postViewEvent(MobileVerifyEvent(3))
            }
        }, {
            onError(it)
            if (!done) postViewEvent(MobileVerifyEvent(3))
        }, {})
    }

    /** A 401 means the user is signed out: the sheet goes to the pre-login screen; else the error is shown. */
    private fun onError(error: Throwable?) {
        pageVM.setLoading(false)
        if ((error as? GraphQLError)?.status == 401) {
            done = true
            postViewEvent(MobileVerifyEvent(8))
            return
        }
        errorMessage = (error as? GraphQLError)?.message?.takeIf { it.isNotEmpty() } ?: defaultError
        postViewEvent(MobileVerifyEvent(7))
    }

    companion object {
        const val VERIFIED_KEY = "is_mobile_number_phone_verified"
        const val MOBILE_KEY = "mobile"
    }
}
