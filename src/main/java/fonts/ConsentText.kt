package fonts

import com.dream.sports.provider.viewmodels.LoginResult

/** What goes with ERROR_CONSENT_REQUIRED; the screen shows the consent page instead of it. */
object ConsentText {
    fun message(): String = LoginResult.ERROR_CONSENT_REQUIRED.string
}
