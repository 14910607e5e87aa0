package o

import android.content.Context

/** The app a plugin runs in: its context (the Application once injected). */
class AppConfig(val context: Context?) {
    companion object {
        /** The feature setting o.TimerViewModel shows its content by; nothing in the project sets it. */
        @JvmField
        var isFeatureEnabled: Boolean = false
    }
}
