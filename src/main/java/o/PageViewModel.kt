package o

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

/** The mobile-verify sheet's page: the OTP request in flight, whether an OTP was sent, the resend timer. */
class PageViewModel {
    val loading = ObservableBoolean()
    val otpSent = ObservableBoolean()
    val resendEnabled = ObservableBoolean()
    val timerText = ObservableField("")

    fun setLoading(loading: Boolean) {
        this.loading.set(loading)
    }
}
