/*
 * Immutable data classes, each holding the values one screen or bottom sheet is built from. Being
 * data classes, they compare, hash and copy by every constructor property. Most of the payment
 * ones carry a base64 request and its checksum side by side, so the two travel together whenever
 * an argument object is passed.
 */
package o

import com.alralin.commons.cards.CardConsentFlowEnum
import com.alralin.commons.cards.ConsentType
import com.alralin.commons.upi.UpiCollectAvailability
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails
import com.alralin.ui.ActionMode

/** The arguments each SDK step screen is made with (CardFragmentFactory hands them to the screen). */
object ScreenArguments {
    /**
     * isMobileNumberEditable is a plain flag. The wallet, the request and its checksum are all
     * required.
     */
    data class WalletCredentialInputFragmentArguments(val checksum: String, val isMobileNumberEditable: Boolean, val wallet: Wallet,
                                                      val base64Request: String)

    /**
     * Unlike the credential step, it carries a validateToken and the mobileNumber, and has no
     * editable flag.
     */
    data class WalletVerifyInputFragmentArguments(val wallet: Wallet, val base64Request: String, val checksum: String,
                                                  val validateToken: String, val mobileNumber: String)

    /**
     * offerTags is typed as ArrayList rather than List. Equality still compares its elements in
     * order.
     */
    data class PayLaterCredentialInputFragmentArguments(val base64Request: String, val checksum: String,
                                                        val payLaterName: String, val offerTags: ArrayList<String>)

    /**
     * Keeps the pay-later credential fields (request, checksum, name) and adds transactionRefNo,
     * dueDate and mobileNumber, all non-null strings.
     */
    data class PayLaterVerifyInputFragmentArguments(val base64Request: String, val checksum: String, val payLaterName: String,
                                                    val transactionRefNo: String, val dueDate: String, val mobileNumber: String)

    /**
     * walletDetails is the only nullable field here. isJit is a plain flag.
     */
    data class CreatingWallet(val base64Request: String, val checksum: String, val walletDetails: WalletDetails?, val isJit: Boolean)

    /**
     * Both texts may be null.
     */
    data class LoadingBottomsheetArguments(val title: String?, val message: String?)

    /**
     * None of the four texts is nullable. requestCode is kept next to them.
     */
    data class DPayBottomSheetArguments(val title: String, val message: String, val primaryTitle: String, val secondaryTitle: String,
                                        val requestCode: Int)

    /**
     * longMessages, bulletPointers and knowMoreIcon are nullable. Both consent enums and the
     * enforcement flag are required.
     */
    data class TokenisationBottomSheetArguments(val headerText: String, val longMessages: List<String>?, val bulletPointers: List<String>?,
                                                val knowMoreIcon: String?, val consentType: ConsentType,
                                                val consentFlowEnum: CardConsentFlowEnum, val isEnforcedTokenisation: Boolean)

    /** The action sheet's (com.alralin.ui.ActionBottomSheet.applyArguments). */
    data class Fields(val requestCode: Int, val actionImageUrl: String?, val actionHeaderText: String?,
                      val actionLongMessages: ArrayList<String>, val actionInfoLinkText: String?, val actionInfoLink: String?,
                      val actionDescriptionPointers: ArrayList<String>, val actionMode: ActionMode, val actionPrimaryText: String?,
                      val actionSecondaryText: String?)
}

/** The arguments the UPI ID screen (UPICollectFragment) is made with. */
data class UpiCollectFragmentArguments(val base64Request: String, val checksum: String, val requestCode: Int,
                                       val upiCollectAvailability: UpiCollectAvailability)
