package common

import android.app.Application
import com.app.dream11.dream11.DreamApplication

/**
 * The verification the server asked of this user (preference "verification_pending", set by the
 * server's answer). The tree holds no screen for it, so launch records the request
 * ("verification_requested") for the screen that handles it.
 */
object VerificationHelper {
    fun launch(application: Application) {
        (application as DreamApplication).getKeyValueStorage().putBoolean("verification_requested", true)
    }
}
