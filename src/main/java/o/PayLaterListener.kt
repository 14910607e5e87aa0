package o

import com.alralin.commons.PaymentResult

/** The pay-later screen as its steps tell it: OTP sent (or not), paid, failed. */
interface PayLaterListener {
    fun onOtpRequired(transactionRefNo: String, dueDate: String)
    fun onOtpSendFailed()
    fun onPaymentSuccess(paymentResult: PaymentResult)
    fun onPaymentError(throwable: Throwable)
}
