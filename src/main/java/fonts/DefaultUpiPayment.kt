package fonts

import android.app.Activity
import fonts.UpiManager as UpiPayments

// Closure helper for default upi.
class DefaultUpiPayment(
    private val activity: Activity,
    private val requestCode: Int,
    private val base64: String,
    private val checkSum: String
) : () -> Unit {

    /**
     * Every invoke starts the default UPI payment.
     */
    override fun invoke() {
        UpiPayments.payWithDefaultUpi(activity, requestCode, base64, checkSum)
    }
}
