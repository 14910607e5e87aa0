/*
 * Stores card-option arguments and, on each invoke, runs PaymentSetup.prepareCards before
 * CardPayments.loadCardOptions with those arguments.
 */
package fonts

import android.app.Activity

// Closure helper for card options.
class LoadCardOptions(
    private val activity: Activity,
    private val requestCode: Int,
    private val base64: String,
    private val checkSum: String
) : () -> Unit {

    override fun invoke() {
        PaymentSetup.prepareCards()

        CardPayments.loadCardOptions(activity, requestCode, base64, checkSum)
    }
}
