package core

import android.util.Log
import com.alralin.commons.AuthModel

/** The onboarding success screen's events, written to the log (the wallet OTP screen's are o.WalletAnalytics'). */
object WalletAnalytics {
    private const val TAG = "WalletAnalytics"

    fun logBalance(authModel: AuthModel, withJit: Boolean, orderId: String?, isDpayUserFlow: Boolean, source: String?, paymentAmount: Double?,
                   dreamxBalance: Double?, d11WinningsAmount: Double?, bonus: Double?) =
        Log.i(TAG, "Wallet balance $dreamxBalance: order $orderId, JIT $withJit, source $source, amount $paymentAmount, winnings $d11WinningsAmount, bonus $bonus")

    fun logEvent(authModel: AuthModel, withJit: Boolean, event: String, orderId: String?, isDpayUserFlow: Boolean, paymentAmount: Double?,
                 dreamxBalance: Double?, d11WinningsAmount: Double?, bonus: Double?) =
        Log.i(TAG, "Wallet $event: order $orderId, JIT $withJit, balance $dreamxBalance, amount $paymentAmount, winnings $d11WinningsAmount, bonus $bonus")
}
