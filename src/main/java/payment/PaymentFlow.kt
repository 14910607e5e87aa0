package payment

import android.content.Intent

/**
 * A payment flow that a host activity runs: its [Handler] gets the activity results meant for the flow and
 * disposes the flow's pending calls when the host goes away.
 */
interface PaymentFlow {
    interface Handler {
        fun onActivityResult(base64Request: String, requestCode: Int, intent: Intent?)

        fun onDispose()
    }
}
