package fonts

import android.app.Activity

// Closure helper for default upi.
class DefaultUpiPayment(
    private val activity: Activity,
    private val requestCode: Int,
    private val base64: String,
    private val checkSum: String
) : () -> Unit {

    /**
     * UPI setup runs on every invoke, before the default UPI payment.
     */
    override fun invoke() {
        PaymentSetup.prepareUpi()

        UpiPayments.payWithDefaultUpi(activity, requestCode, base64, checkSum)
    }
}
