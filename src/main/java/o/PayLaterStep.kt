package o

/** The steps of the pay-later screen: the account to link, then the OTP of the initiated payment. */
sealed class PayLaterStep {
    data class Start(val base64Request: String, val checksum: String) : PayLaterStep()
    data class VerifyOtp(val base64Request: String, val checksum: String, val phone: String,
                         val transactionRefNo: String, val dueDate: String) : PayLaterStep()
}
