/*
 * Implements PaymentGateway by routing each method's arguments to one of five aliased payment
 * objects: UpiManager, CardOps, WalletOps, PayLaterOps and NetBankingLauncher. Twenty of the
 * twenty-two methods wrap the forwarded call in a lambda given to feature.getItems().dispatch, so
 * that call runs only when the dispatcher invokes the lambda; linkDreamXWallet and fetchBinInfo
 * call straight through. Methods with a ResponseListener hand it on unchanged and return Unit, so
 * results reach callers only through that listener. The class holds no state besides feature.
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
import com.alralin.nonui.CardOps.INSTANCE as CardPayments
import com.alralin.nonui.PayLaterOps as PayLaterPayments
import com.alralin.nonui.WalletOps.INSTANCE as WalletPayments
import fonts.UpiManager as UpiPayments
import o.NetBankingLauncher as BankPayments

/**
 * Each call is forwarded to the payment object for its type. Most calls do their work inside a
 * block handed to feature.getItems().dispatch.
 */
class PaymentGatewayImpl(
    private val feature: PaymentFeature
) : PaymentGateway {

    /**
     * Wraps the single offerTag in a new mutable list, since launchGpay takes a list of tags, and
     * moves requestCode to the last argument.
     */
    override fun payUpiWithOffer(
        activity: Activity,
        requestCode: Int,
        base64: String,
        checkSum: String,
        offerTag: String
    ) {
        // getItems() is fetched anew on every call, so whatever feature returns at that moment
        // receives the block.
        feature.getItems().dispatch {
            UpiPayments.launchGpay(activity, base64, checkSum, mutableListOf(offerTag), requestCode)
        }
    }

    /**
     * Same shape as payUpiWithOffer, but the target is launchPhonePe; the one offerTag becomes a
     * one-element mutable list and requestCode goes last.
     */
    override fun collectUpiWithOffer(
        activity: Activity,
        requestCode: Int,
        base64: String,
        checkSum: String,
        offerTag: String
    ) {
        feature.getItems().dispatch {
            UpiPayments.launchPhonePe(activity, base64, checkSum, mutableListOf(offerTag), requestCode)
        }
    }

    /**
     * upiAppName is forwarded unchanged, with no check here, to launchNamedUpiApp, followed by the
     * trailing requestCode.
     */
    override fun payWithUpiApp(
        activity: Activity,
        requestCode: Int,
        base64: String,
        checkSum: String,
        upiAppName: String
    ) {
        feature.getItems().dispatch {
            UpiPayments.launchNamedUpiApp(activity, base64, checkSum, upiAppName, requestCode)
        }
    }

    /**
     * vpa reaches launchVpa unchanged; nothing here checks its format, so an empty or malformed
     * address is passed on as is.
     */
    override fun payWithVpa(
        activity: Activity,
        requestCode: Int,
        base64: String,
        checkSum: String,
        vpa: String
    ) {
        feature.getItems().dispatch {
            UpiPayments.launchVpa(activity, base64, checkSum, vpa, requestCode)
        }
    }

    override fun fetchUpiApps(
        context: Context,
        base64Request: String,
        checksum: String,
        responseListener: ResponseListener<UpiAppsResponse>
    ) {
        feature.getItems().dispatch {
            UpiPayments.fetchUpiApps(context, responseListener)
        }
    }

    /**
     * The WalletDetails for the given wallet reach the caller only through listener, since this
     * method itself returns nothing.
     */
    override fun fetchWalletDetails(
        base64: String,
        checkSum: String,
        wallet: Wallet,
        listener: ResponseListener<WalletDetails>
    ) {
        feature.getItems().dispatch {
            WalletPayments.fetchWalletDetails(base64, checkSum, wallet, listener)
        }
    }

    /**
     * A fixed false is sent as the last argument of WalletPayments.link, so callers of linkWallet
     * cannot change it.
     */
    override fun linkWallet(
        activity: Activity,
        requestCode: Int,
        base64: String,
        checkSum: String,
        wallet: Wallet
    ) {
        feature.getItems().dispatch {
            WalletPayments.link(activity, requestCode, base64, checkSum, wallet, false)
        }
    }

    /**
     * The unlink outcome is reported only through listener as an UnlinkResult.
     */
    override fun unlinkWallet(
        base64: String,
        checkSum: String,
        wallet: Wallet,
        listener: ResponseListener<UnlinkResult>
    ) {
        feature.getItems().dispatch {
            WalletPayments.unlink(base64, checkSum, wallet, listener)
        }
    }

    /**
     * Pays with a wallet plus one offer, turned into a one-element mutable list for
     * WalletPayments.pay.
     */
    override fun payWithWalletOffer(
        activity: Activity,
        requestCode: Int,
        base64: String,
        checkSum: String,
        wallet: Wallet,
        offerTag: String
    ) {
        feature.getItems().dispatch {
            WalletPayments.pay(activity, requestCode, base64, checkSum, wallet, mutableListOf(offerTag))
        }
    }

    /**
     * walletBalance and autoDebitListener pass through untouched around the one-element offer
     * list; the PaymentResult arrives only via autoDebitListener.
     */
    override fun payWithWalletBalance(
        activity: Activity,
        requestCode: Int,
        base64: String,
        checkSum: String,
        wallet: Wallet,
        walletBalance: Double,
        offerTag: String,
        autoDebitListener: ResponseListener<PaymentResult>
    ) {
        feature.getItems().dispatch {
            WalletPayments.payOrAutoDebit(
                activity,
                requestCode,
                base64,
                checkSum,
                wallet,
                walletBalance,
                mutableListOf(offerTag),
                autoDebitListener
            )
        }
    }

    /**
     * Passes null in the fifth slot of saveAndPay, between checksum and cardDetails, so this
     * gateway supplies no value for that parameter.
     */
    override fun saveCard(
        activity: Activity,
        requestCode: Int,
        base64: String,
        checksum: String,
        cardDetails: CardDetails,
        consentType: ConsentType
    ) {
        feature.getItems().dispatch {
            CardPayments.saveAndPay(activity, requestCode, base64, checksum, null, cardDetails, consentType)
        }
    }

    /**
     * cvv and cardToken go to payWithSavedCard along with consentType, and the three trailing
     * parameters are all set to null.
     */
    override fun payWithCardToken(
        activity: Activity,
        requestCode: Int,
        base64: String,
        checkSum: String,
        cvv: String,
        cardToken: String,
        consentType: ConsentType
    ) {
        feature.getItems().dispatch {
            CardPayments.payWithSavedCard(activity, requestCode, base64, checkSum, cvv, cardToken, consentType, null, null, null)
        }
    }

    /**
     * The saved-card list reaches the caller only via listener, typed as List<SavedCardModel>.
     */
    override fun fetchSavedCards(
        base64: String,
        checkSum: String,
        listener: ResponseListener<List<SavedCardModel>>
    ) {
        feature.getItems().dispatch {
            CardPayments.getSavedCards(base64, checkSum, listener)
        }
    }

    /**
     * Forwards token to CardPayments.delete, and the Boolean that delete reports is what listener
     * receives.
     */
    override fun checkCardToken(
        base64: String,
        checkSum: String,
        token: String,
        listener: ResponseListener<Boolean>
    ) {
        feature.getItems().dispatch {
            CardPayments.delete(base64, checkSum, token, listener)
        }
    }

    /**
     * bankCode is handed to BankPayments.startNetBanking unchanged; requestCode already comes last
     * in this method's own signature.
     */
    override fun startBankFlow(
        activity: Activity,
        base64: String,
        checkSum: String,
        bankCode: String,
        requestCode: Int
    ) {
        feature.getItems().dispatch {
            BankPayments.startNetBanking(activity, base64, checkSum, bankCode, requestCode)
        }
    }

    /**
     * upi goes first, and checkAvailability takes listener before base64 and checkSum, the reverse
     * of this method's parameter order.
     */
    override fun checkUpiAvailability(
        upi: UPI,
        base64: String?,
        checkSum: String?,
        listener: ResponseListener<UpiAvailability>
    ) {
        // base64 and checkSum may be null; they are passed on as empty strings.
        feature.getItems().dispatch {
            UpiPayments.checkAvailability(upi, listener, base64.orEmpty(), checkSum.orEmpty())
        }
    }

    /**
     * Passes null between checkSum and payLaterVendor, so payWithPayLater gets no value for that
     * slot from this gateway.
     */
    override fun payWithPayLater(
        activity: Activity,
        requestCode: Int,
        base64: String,
        checkSum: String,
        payLaterVendor: PayLaterEnum
    ) {
        feature.getItems().dispatch {
            PayLaterPayments.payWithPayLater(activity, requestCode, base64, checkSum, null, payLaterVendor)
        }
    }

    /**
     * A null payLaterVendor falls back to PayLaterEnum.LAZY_PAY, so getEligibility always receives
     * a vendor; for example null becomes LAZY_PAY, while any given value is kept.
     */
    override fun fetchPayLaterDetails(
        base64: String,
        checkSum: String,
        listener: ResponseListener<PayLaterAvailbilityDetails>,
        payLaterVendor: PayLaterEnum?
    ) {
        feature.getItems().dispatch {
            PayLaterPayments.getEligibility(base64, checkSum, listener, payLaterVendor ?: PayLaterEnum.LAZY_PAY)
        }
    }

    /**
     * Runs PayLaterPayments.autoDebit with null as its third argument; the PaymentResult arrives
     * only through listener.
     */
    override fun runPayment(
        base64: String,
        checkSum: String,
        listener: ResponseListener<PaymentResult>
    ) {
        feature.getItems().dispatch {
            PayLaterPayments.autoDebit(base64, checkSum, null, listener)
        }
    }

    /**
     * Forwards to PayLaterPayments.unLink; payLaterVendor must be non-null here, unlike in
     * fetchPayLaterDetails, and listener gets the Boolean.
     */
    override fun checkPayLater(
        base64: String,
        checkSum: String,
        listener: ResponseListener<Boolean>,
        payLaterVendor: PayLaterEnum
    ) {
        feature.getItems().dispatch {
            PayLaterPayments.unLink(base64, checkSum, listener, payLaterVendor)
        }
    }

    /**
     * walletInfo is handed to startOnboarding, the one WalletPayments call here not reached
     * through feature.
     */
    override fun linkDreamXWallet(
        activity: Activity,
        requestCode: Int,
        base64: String,
        checkSum: String,
        walletInfo: DreamXWalletInfo
    ) {
        // This call is not wrapped in dispatch: linking starts immediately, in the caller's
        // context, as soon as this method is called.
        WalletPayments.startOnboarding(activity, requestCode, base64, checkSum, walletInfo)
    }

    /**
     * The full cardNumber is forwarded unchanged together with paymentFlow; the BinInfo result
     * arrives only via listener.
     */
    override fun fetchBinInfo(
        base64: String,
        checkSum: String,
        cardNumber: String,
        paymentFlow: BinDetailsPaymentFlow,
        listener: ResponseListener<BinInfo>
    ) {
        // Like linkDreamXWallet, this skips dispatch: the BIN lookup runs immediately on the call.
        CardPayments.getBinInfo(base64, checkSum, cardNumber, paymentFlow, listener)
    }
}
