package core

import android.util.Log
import com.alralin.commons.AuthModel

/** The wallet OTP screen's events (landed, timed out, read from an SMS) and the onboarding success screen's, written to the log. */
object WalletAnalytics {
    private const val TAG = "WalletAnalytics"

    fun onWalletOtpLanded(authModel: AuthModel, walletName: String) = Log.i(TAG, "OTP screen: $walletName")

    fun onWalletOtpTimeout(authModel: AuthModel, walletName: String) = Log.i(TAG, "OTP timer over: $walletName")

    fun onWalletOtpAutoRead(authModel: AuthModel, walletName: String) = Log.i(TAG, "OTP read: $walletName")

    fun logBalance(authModel: AuthModel, withJit: Boolean, orderId: String?, isDpayUserFlow: Boolean, source: String?, paymentAmount: Double?,
                   dreamxBalance: Double?, d11WinningsAmount: Double?, bonus: Double?) =
        Log.i(TAG, "Wallet balance $dreamxBalance: order $orderId, JIT $withJit, source $source, amount $paymentAmount, winnings $d11WinningsAmount, bonus $bonus")

    fun logEvent(authModel: AuthModel, withJit: Boolean, event: String, orderId: String?, isDpayUserFlow: Boolean, paymentAmount: Double?,
                 dreamxBalance: Double?, d11WinningsAmount: Double?, bonus: Double?) =
        Log.i(TAG, "Wallet $event: order $orderId, JIT $withJit, balance $dreamxBalance, amount $paymentAmount, winnings $d11WinningsAmount, bonus $bonus")
}
