package core

import android.util.Log
import com.alralin.commons.AuthModel

/** The wallet OTP screen's events (landed, timed out, read from an SMS), written to the log. */
object WalletAnalytics {
    private const val TAG = "WalletAnalytics"

    fun onWalletOtpLanded(authModel: AuthModel, walletName: String) = Log.i(TAG, "OTP screen: $walletName")

    fun onWalletOtpTimeout(authModel: AuthModel, walletName: String) = Log.i(TAG, "OTP timer over: $walletName")

    fun onWalletOtpAutoRead(authModel: AuthModel, walletName: String) = Log.i(TAG, "OTP read: $walletName")
}
