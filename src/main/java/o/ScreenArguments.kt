package o

import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails

/** The arguments each SDK step screen is made with (CardFragmentFactory hands them to the screen). */
object ScreenArguments {
    data class WalletCredentialInputFragmentArguments(val checksum: String, val isMobileNumberEditable: Boolean, val wallet: Wallet,
                                                      val base64Request: String)

    data class WalletVerifyInputFragmentArguments(val wallet: Wallet, val base64Request: String, val checksum: String,
                                                  val validateToken: String, val mobileNumber: String)

    data class PayLaterCredentialInputFragmentArguments(val base64Request: String, val checksum: String,
                                                        val payLaterName: String, val offerTags: ArrayList<String>)

    data class PayLaterVerifyInputFragmentArguments(val base64Request: String, val checksum: String, val payLaterName: String,
                                                    val transactionRefNo: String, val dueDate: String, val mobileNumber: String)

    data class CreatingWallet(val base64Request: String, val checksum: String, val walletDetails: WalletDetails?, val isJit: Boolean)

    data class LoadingBottomsheetArguments(val title: String?, val message: String?)
}
