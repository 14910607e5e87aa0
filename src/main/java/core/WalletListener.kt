package core

import com.alralin.commons.wallets.WalletDetails

/** The wallet link screen as its steps tell it: OTP sent (or not), wallet linked. */
interface WalletListener {
    fun onOtpSent(mobileNumber: String, validateToken: String)
    fun onOtpError()
    fun onLinked(walletDetails: WalletDetails)
}
