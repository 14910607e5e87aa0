package shared

import android.util.Log
import com.alralin.commons.AuthModel

/** The pay-later screen's events (link screen shown, left, submitted; OTP resent, verified), written to the log. */
object PayLaterAnalytics {
    private const val TAG = "PayLaterAnalytics"

    fun trackScreen(authModel: AuthModel) = Log.i(TAG, "link screen")

    fun trackBack(authModel: AuthModel) = Log.i(TAG, "link screen left")

    fun trackSubmit(authModel: AuthModel) = Log.i(TAG, "link submitted")

    fun onResendOtpClicked(authModel: AuthModel, transactionRefNo: String, dueDate: String) = Log.i(TAG, "resend $transactionRefNo")

    fun onResendOtpResult(authModel: AuthModel, transactionRefNo: String, dueDate: String, attemptsRemaining: Int?,
                          errorCode: String? = null, errorMessage: String? = null) =
        Log.i(TAG, "resent $transactionRefNo: $attemptsRemaining left $errorCode $errorMessage")

    fun onVerifyOtpClicked(authModel: AuthModel, transactionRefNo: String, dueDate: String) = Log.i(TAG, "verify $transactionRefNo")

    fun onVerifyOtpResult(authModel: AuthModel, transactionRefNo: String, dueDate: String, newTransaction: Boolean,
                          errorCode: String? = null, errorMessage: String? = null) =
        Log.i(TAG, "verified $transactionRefNo: $errorCode $errorMessage")
}
