/*
 * Holds the observable state for a verification-code timer screen, exposed through getters for
 * data binding. updateButtonState sets the button, the expired flag, the message and the status
 * text together. The timer methods set timerActive and timerRunning as a pair. Logout goes through
 * a one-option dialog whose action calls back into the handler.
 */
package o

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.app.dream11.ui.databinding.RxObservableField
import com.app.dream11Pro.R

class TimerViewModel(
    private val handler: ViewHandler,
    private val iResourceProvider: IResourceProvider
) : BaseObservable() {

    private val text = ObservableField<String>()
    private val timeLeft = ObservableField<String>()
    private val timerActive = ObservableBoolean(false)
    private val progressVisible = ObservableBoolean(false)
    private val timerRunning = ObservableBoolean(false)
    private val statusText = ObservableField<String>()
    private val message = ObservableField<String>()
    private val buttonEnabled = ObservableBoolean(true)
    private val expired = ObservableBoolean(false)

    /**
     * visible starts from the feature flag, and enabled takes its inverse once at construction, so
     * a later hideContent leaves enabled unchanged.
     */
    private val visible = ObservableBoolean(AppConfig.isFeatureEnabled)
    private val enabled = RxObservableField(!visible.get())
    private val checkBoxImage = ObservableField<Int>(R.drawable.ic_checkbox_unchecked_square)
    /**
     * Stored so that the option built in buildLogoutDialog carries a call to
     * handler.onLogoutConfirmed.
     */
    private val logoutAction: () -> Unit = { handler.onLogoutConfirmed() }

    fun showProgress() {
        progressVisible.set(true)
    }

    fun hideProgress() {
        progressVisible.set(false)
    }

    fun hideContent() {
        visible.set(false)
    }

    fun onTimerExpired() {
        updateButtonState(false)
    }

    fun resetTimer() {
        updateButtonState(true)
    }

    fun buildLogoutDialog(): CharSequence {
        val options = mutableListOf<DialogOption>()
        val title = iResourceProvider.getString(R.string.signup_logout_dialog_title)
        options.add(DialogOption(
            title,
            iResourceProvider.getString(R.string.signup_logout_dialog_description),
            logoutAction,
            R.string.signup_logout_dialog_cta_ok,
            R.color.text_mustard_yellow
        ))
        // The same title string goes both to showDialog and into the single option.
        return iResourceProvider.showDialog(title, options)
    }

    fun setTimeLeft(timeLeft: String) = this.timeLeft.set(timeLeft)

    /**
     * resetTimer passes true, which disables the button, sets expired, clears the message and
     * shows the sent text. onTimerExpired passes false, which enables the button, clears expired,
     * keeps the message and shows the expired text.
     */
    private fun updateButtonState(active: Boolean) {
        buttonEnabled.set(!active)
        expired.set(active)

        if (active) {
            message.set("")
        }

        updateStatusText(!active)
    }

    fun updateStatusText(codeExpired: Boolean) {
        val statusMessage = if (codeExpired) {
            iResourceProvider.getString(R.string.verification_code_expired_message)
        } else {
            iResourceProvider.getString(R.string.verification_code_sent_message)
        }
        statusText.set(statusMessage)
    }

    fun getHandler() = handler
    fun getText() = text
    fun getTimeLeft() = timeLeft
    /**
     * getExpired exposes timerActive, while the expired field is exposed by getExpiredState.
     */
    fun getExpired() = timerActive
    fun getProgressVisible() = progressVisible
    fun getTimerRunning() = timerRunning
    fun getStatusText() = statusText
    fun getMessage() = message
    fun getButtonEnabled() = buttonEnabled
    fun getExpiredState() = expired
    fun getVisible() = visible
    fun getEnabledState() = enabled

    /**
     * startTimer and stopTimer always set the two flags to opposite values, and resetTimerState
     * clears both.
     */
    fun startTimer() {
        timerActive.set(true)
        timerRunning.set(false)
    }

    fun stopTimer() {
        timerActive.set(false)
        timerRunning.set(true)
    }

    fun resetTimerState() {
        timerActive.set(false)
        timerRunning.set(false)
    }
}
