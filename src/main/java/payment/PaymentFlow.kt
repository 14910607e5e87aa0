package payment

import android.content.Intent

/**
 * A payment flow that a host activity runs: it gets the activity results meant for the flow and is released
 * (its pending calls disposed) when the host goes away; a [Handler] does the same for the payment under a flow.
 */
interface PaymentFlow {
    fun onActivityResult(base64Request: String, requestCode: Int, intent: Intent?)

    fun release()

    interface Handler {
        fun onActivityResult(base64Request: String, requestCode: Int, intent: Intent?)

        fun onDispose()
    }
}
