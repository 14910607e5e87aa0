package common

import android.content.Context
import android.view.View

/** The share sheet's "copied" feedback: what follows it runs after a delay, on the view's thread. */
class ShareSheetController(val config: Context) {
    companion object {
        /** Runs [then] (if any) [delay] ms later through [view]. */
        @JvmStatic
        fun postDelayed(view: View, delay: Long, then: (() -> Unit)?) {
            view.postDelayed({ then?.invoke() }, delay)
        }
    }
}
