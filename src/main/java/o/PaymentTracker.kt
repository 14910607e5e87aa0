package o

import android.util.Log
import com.alralin.commons.AuthModel

/** The wallet payments' events (a charge or auto-debit started, its result), written to the log. */
object PaymentTracker {
    private const val TAG = "PaymentTracker"

    fun recordExceedsBalance(authModel: AuthModel, walletName: String, amount: Double?) =
        Log.i(TAG, "$walletName payment started: ${authModel.orderNumber}, wallet amount $amount")

    fun recordBalance(authModel: AuthModel, walletName: String, remaining: Double) =
        Log.i(TAG, "$walletName payment started: ${authModel.orderNumber}, $remaining to add")

    fun recordResult(authModel: AuthModel, walletName: String, success: Boolean, message: String?) =
        Log.i(TAG, "$walletName payment ${authModel.orderNumber}: success $success $message")

    fun recordFailureWithBalance(authModel: AuthModel, walletName: String, success: Boolean, message: String?, amount: Double) =
        Log.i(TAG, "$walletName payment ${authModel.orderNumber}: success $success $message, amount $amount")
}
