/*
 * The payment client's contract, with no implementation here. Every method takes a base64 string
 * and a checksum as a pair, and only checkUpiAvailability lets both be null. Calls that take an
 * Activity and a request code open a screen, while the others return their result through a
 * ResponseListener typed to that result. payWithWalletBalance takes both an Activity and a
 * listener.
 */
package fonts

import android.app.Activity
import android.content.Context
import com.alralin.commons.PaymentResult
import com.alralin.commons.ResponseListener
import com.alralin.commons.cards.BinDetailsPaymentFlow
import com.alralin.commons.cards.BinInfo
import com.alralin.commons.cards.CardDetails
import com.alralin.commons.cards.ConsentType
import com.alralin.commons.cards.SavedCardModel
import com.alralin.commons.paylater.PayLaterAvailbilityDetails
import com.alralin.commons.paylater.PayLaterEnum
import com.alralin.commons.upi.UPI
import com.alralin.commons.upi.UpiAppsResponse
import com.alralin.commons.upi.UpiAvailability
import com.alralin.commons.wallets.DreamXWalletInfo
import com.alralin.commons.wallets.UnlinkResult
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails

/**
 * The app's payment client: each call starts a payment flow of the payments SDK or asks it for data; the
 * outcome comes to the listener or, for a flow on a screen, to the activity's result under the request code.
 */
interface PaymentGateway {
    /**
     * Has the same parameter list as collectUpiWithOffer, so only the method name tells the two
     * calls apart, and swapping them still compiles.
     */
    fun payUpiWithOffer(activity: Activity, requestCode: Int, base64: String, checkSum: String, offerTag: String)

    fun collectUpiWithOffer(activity: Activity, requestCode: Int, base64: String, checkSum: String, offerTag: String)

    /**
     * upiAppName here and vpa in payWithVpa are both plain strings, so passing one where the other
     * belongs still compiles.
     */
    fun payWithUpiApp(activity: Activity, requestCode: Int, base64: String, checkSum: String, upiAppName: String)

    fun payWithVpa(activity: Activity, requestCode: Int, base64: String, checkSum: String, vpa: String)

    /**
     * The only method that takes a plain Context instead of an Activity; its result comes through
     * the listener.
     */
    fun fetchUpiApps(context: Context, base64Request: String, checksum: String, responseListener: ResponseListener<UpiAppsResponse>)

    fun fetchWalletDetails(base64: String, checkSum: String, wallet: Wallet, listener: ResponseListener<WalletDetails>)

    fun linkWallet(activity: Activity, requestCode: Int, base64: String, checkSum: String, wallet: Wallet)

    fun unlinkWallet(base64: String, checkSum: String, wallet: Wallet, listener: ResponseListener<UnlinkResult>)

    fun payWithWalletOffer(activity: Activity, requestCode: Int, base64: String, checkSum: String, wallet: Wallet, offerTag: String)

    /**
     * Takes a request code for the screen and also a listener for the auto-debit result, so the
     * caller must handle both paths.
     */
    fun payWithWalletBalance(activity: Activity, requestCode: Int, base64: String, checkSum: String, wallet: Wallet, walletBalance: Double, offerTag: String, autoDebitListener: ResponseListener<PaymentResult>)

    fun saveCard(activity: Activity, requestCode: Int, base64: String, checksum: String, cardDetails: CardDetails, consentType: ConsentType)

    fun payWithCardToken(activity: Activity, requestCode: Int, base64: String, checkSum: String, cvv: String, cardToken: String, consentType: ConsentType)

    fun fetchSavedCards(base64: String, checkSum: String, listener: ResponseListener<List<SavedCardModel>>)

    fun checkCardToken(base64: String, checkSum: String, token: String, listener: ResponseListener<Boolean>)

    /**
     * The request code comes last here, while every other Activity call puts it second, and
     * positional callers must follow this order.
     */
    fun startBankFlow(activity: Activity, base64: String, checkSum: String, bankCode: String, requestCode: Int)

    /**
     * The base64 and checksum here are nullable, unlike every other method.
     */
    fun checkUpiAvailability(upi: UPI, base64: String?, checkSum: String?, listener: ResponseListener<UpiAvailability>)

    fun payWithPayLater(activity: Activity, requestCode: Int, base64: String, checkSum: String, payLaterVendor: PayLaterEnum)

    /**
     * The listener comes before the vendor, and the vendor may be null, unlike checkPayLater,
     * whose vendor is non-null.
     */
    fun fetchPayLaterDetails(base64: String, checkSum: String, listener: ResponseListener<PayLaterAvailbilityDetails>, payLaterVendor: PayLaterEnum?)

    /**
     * Takes no Activity, so the whole outcome arrives through the listener.
     */
    fun runPayment(base64: String, checkSum: String, listener: ResponseListener<PaymentResult>)

    /**
     * Kotlin callers get LAZY_PAY by default, and implementations inherit that default because an
     * override cannot restate it. Java callers must pass the vendor, since no overloads are
     * generated.
     */
    fun checkPayLater(base64: String, checkSum: String, listener: ResponseListener<Boolean>, payLaterVendor: PayLaterEnum = PayLaterEnum.LAZY_PAY)

    fun linkDreamXWallet(activity: Activity, requestCode: Int, base64: String, checkSum: String, walletInfo: DreamXWalletInfo)

    /**
     * cardNumber is passed raw alongside the flow, which decides which BIN details are fetched for
     * it.
     */
    fun fetchBinInfo(base64: String, checkSum: String, cardNumber: String, paymentFlow: BinDetailsPaymentFlow, listener: ResponseListener<BinInfo>)
}
