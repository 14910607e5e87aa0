/*
 * Builds the fragments of the card, UPI, wallet onboarding and pay-later screens, each with its
 * inputs attached before it is shown. Most screens take a typed ScreenArguments object through
 * their own setter (applyArguments, bindArguments, setArguments, updateArguments, fgArguments).
 * The retry sheet and the card screens get a plain Bundle under string keys, which anything
 * reading it must use. The request and checksum strings pass unchanged to every screen that takes
 * them.
 */
package o

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.alralin.commons.PaymentResult
import com.alralin.commons.cards.CardConsentFlowEnum
import com.alralin.commons.upi.UpiApp
import com.alralin.commons.upi.UpiCollectAvailability
import common.UpiScreens
import com.alralin.commons.wallets.DreamXWalletInfo
import com.alralin.commons.wallets.WalletDetails
import com.alralin.ui.bottomsheets.LoadingBottomSheet
import com.alralin.ui.card.AddCardFragment
import com.alralin.ui.card.CvvFragment
import com.alralin.ui.upi.UPICollectFragment
import com.alralin.ui.upi.UPIIntentFragment
import com.alralin.ui.onboarding.CreateWalletSuccessFragment
import com.alralin.ui.onboarding.CreatingWalletFragment
import com.alralin.ui.onboarding.RetryBottomSheet
import com.alralin.ui.onboarding.WalletKycFragment
import shared.OnboardingScreen
import com.alralin.commons.wallets.Wallet
import com.alralin.ui.wallets.WalletCredentialInputFragment
import com.alralin.ui.wallets.WalletVerifyInputFragment
import com.alralin.ui.paylater.PayLaterCredentialInputFragment
import com.alralin.ui.paylater.PayLaterVerifyInputFragment

/** Makes the step screens of the SDK's link flows with their arguments. */
object CardFragmentFactory {
    /**
     * The arguments object takes checksum first and the request last, unlike the parameter order.
     * All four values are passed by position.
     */
    fun createCredentialFragment(wallet: Wallet, base64Request: String, checksum: String, credentialEditable: Boolean): Fragment =
        WalletCredentialInputFragment().apply {
            applyArguments(ScreenArguments.WalletCredentialInputFragmentArguments(checksum, credentialEditable, wallet, base64Request))
        }

    /**
     * validateToken and mobileNumber are swapped relative to the parameters. Both are Strings, so
     * a wrong order still compiles but mixes them up.
     */
    fun createVerifyFragment(wallet: Wallet, base64Request: String, checksum: String, mobileNumber: String, validateToken: String): Fragment =
        WalletVerifyInputFragment().apply {
            applyArguments(ScreenArguments.WalletVerifyInputFragmentArguments(wallet, base64Request, checksum, validateToken, mobileNumber))
        }

    fun createPayLaterFragment(base64Request: String, checksum: String, payLaterName: String, offerTags: ArrayList<String>?): Fragment =
        PayLaterCredentialInputFragment().apply {
            // A null offerTags becomes an empty list, so these arguments always hold a list.
            bindArguments(ScreenArguments.PayLaterCredentialInputFragmentArguments(base64Request, checksum, payLaterName, offerTags ?: arrayListOf()))
        }

    fun createOtpFragment(base64Request: String, checksum: String, payLaterName: String, transactionRefNo: String,
                          dueDate: String, phone: String): Fragment =
        PayLaterVerifyInputFragment().apply {
            // The six Strings go in parameter order. They share one type, so only their position
            // tells them apart.
            setArguments(ScreenArguments.PayLaterVerifyInputFragmentArguments(base64Request, checksum, payLaterName, transactionRefNo, dueDate, phone))
        }

    // The in-house wallet's onboarding (WalletOnboardingActivity): KYC, the wallet's order, its success screen.
    fun createWalletFragment(base64Request: String, checksum: String, walletInfo: DreamXWalletInfo): Fragment =
        WalletKycFragment().apply { applyArguments(base64Request, checksum, walletInfo) }

    /**
     * isJit is forwarded as given, together with the details, inside CreatingWallet.
     */
    fun createWalletDetailsFragment(base64Request: String, checksum: String, details: WalletDetails, isJit: Boolean): Fragment =
        CreatingWalletFragment().apply { updateArguments(ScreenArguments.CreatingWallet(base64Request, checksum, details, isJit)) }

    /**
     * A null result is passed through. The result comes first in the arguments, before the
     * request.
     */
    fun createSuccessFragment(base64Request: String, result: PaymentResult?, details: WalletDetails, walletInfo: DreamXWalletInfo): Fragment =
        CreateWalletSuccessFragment().apply { bindArguments(OnboardingScreen.ScreenArguments(result, base64Request, details, walletInfo)) }

    /**
     * Both texts may be null and are forwarded unchanged.
     */
    fun createLoadingDialog(title: String?, message: String?): LoadingBottomSheet =
        LoadingBottomSheet().apply { applyArguments(ScreenArguments.LoadingBottomsheetArguments(title, message)) }

    /** The sheet reads the request (for its events) from its arguments. */
    internal fun newRetrySheet(base64Request: String): RetryBottomSheet =
        RetryBottomSheet().apply { arguments = bundleOf("base64_request" to base64Request) }

    // The card screen (CardActivity): add a card, add a card and pay with it, pay with a saved card (its CVV).
    fun newFlowOneFragment(base64Request: String, checksum: String): Fragment =
        AddCardFragment().apply { arguments = bundleOf("base64_request" to base64Request, "checksum" to checksum,
            "consent_flow" to CardConsentFlowEnum.ADD_CARD) }

    /**
     * Same screen as the add-card flow, but with ADD_CARD_AND_PAY and the caller's request code
     * under req_code.
     */
    fun newFlowTwoFragment(base64Request: String, checksum: String, requestCode: Int): Fragment =
        AddCardFragment().apply { arguments = bundleOf("base64_request" to base64Request, "checksum" to checksum,
            "consent_flow" to CardConsentFlowEnum.ADD_CARD_AND_PAY, "req_code" to requestCode) }

    /**
     * Paying with a saved card uses CvvFragment, which gets the card token and request code but no
     * consent_flow entry.
     */
    fun newFlowThreeFragment(base64Request: String, checksum: String, requestCode: Int, cardToken: String): Fragment =
        CvvFragment().apply { arguments = bundleOf("base64_request" to base64Request, "checksum" to checksum,
            "req_code" to requestCode, "card_token" to cardToken) }

    // The UPI screen (UPIOptionListActivity): the UPI app list, paying by UPI ID.
    fun createUpiIntentFragment(base64Request: String, checksum: String, upiApps: ArrayList<UpiApp>,
                                upiCollectAvailability: UpiCollectAvailability, requestCode: Int): Fragment =
        UPIIntentFragment().apply {
            // The app list goes last in the arguments, although it is the third parameter.
            fgArguments(UpiScreens.ScreenArguments(base64Request, checksum, upiCollectAvailability, requestCode, upiApps))
        }

    /**
     * UpiCollectFragmentArguments takes the request code before the collect availability, the
     * reverse of the parameters.
     */
    fun createUpiCollectFragment(base64Request: String, checksum: String, upiCollectAvailability: UpiCollectAvailability,
                                 requestCode: Int): Fragment =
        UPICollectFragment().apply { bindArguments(UpiCollectFragmentArguments(base64Request, checksum, requestCode, upiCollectAvailability)) }
}
