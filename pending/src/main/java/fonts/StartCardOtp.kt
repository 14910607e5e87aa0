/*
 * Each invoke runs PaymentSetup.prepareCards, then CardPayments.startCardOtp with the activity,
 * request code, base64 and checkSum given at construction.
 */
package fonts

import android.app.Activity

// Closure helper for card otp.
class StartCardOtp(
    private val activity: Activity,
    private val requestCode: Int,
    private val base64: String,
    private val checkSum: String
) : () -> Unit {

    override fun invoke() {
        PaymentSetup.prepareCards()

        CardPayments.startCardOtp(activity, requestCode, base64, checkSum)
    }
}
