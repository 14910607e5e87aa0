package o

import androidx.fragment.app.Fragment
import com.alralin.commons.wallets.Wallet
import com.alralin.ui.wallets.WalletCredentialInputFragment
import com.alralin.ui.wallets.WalletVerifyInputFragment
import com.alralin.ui.paylater.PayLaterCredentialInputFragment
import com.alralin.ui.paylater.PayLaterVerifyInputFragment

/** Makes the step screens of the SDK's link flows with their arguments. */
object CardFragmentFactory {
    fun createCredentialFragment(wallet: Wallet, base64Request: String, checksum: String, credentialEditable: Boolean): Fragment =
        WalletCredentialInputFragment().apply {
            applyArguments(ScreenArguments.WalletCredentialInputFragmentArguments(checksum, credentialEditable, wallet, base64Request))
        }

    fun createVerifyFragment(wallet: Wallet, base64Request: String, checksum: String, mobileNumber: String, validateToken: String): Fragment =
        WalletVerifyInputFragment().apply {
            applyArguments(ScreenArguments.WalletVerifyInputFragmentArguments(wallet, base64Request, checksum, validateToken, mobileNumber))
        }

    fun createPayLaterFragment(base64Request: String, checksum: String, payLaterName: String, offerTags: ArrayList<String>?): Fragment =
        PayLaterCredentialInputFragment().apply {
            bindArguments(ScreenArguments.PayLaterCredentialInputFragmentArguments(base64Request, checksum, payLaterName, offerTags ?: arrayListOf()))
        }

    fun createOtpFragment(base64Request: String, checksum: String, payLaterName: String, transactionRefNo: String,
                          dueDate: String, phone: String): Fragment =
        PayLaterVerifyInputFragment().apply {
            setArguments(ScreenArguments.PayLaterVerifyInputFragmentArguments(base64Request, checksum, payLaterName, transactionRefNo, dueDate, phone))
        }
}
