/*
 * Runs an Amazon Pay charge as a PaymentFlow. start creates an order on the payment API, and the
 * reply either completes the charge at once, opens a Custom Tab charge page, or goes straight to
 * verification. The Custom Tab's result must be passed back through handleActivityResult, which
 * verifies using the transaction id stored from the order reply. Each outcome reaches the listener
 * kept by start as a Response, alongside analytics calls, and all requests live in one
 * CompositeDisposable that dispose cancels.
 */
package o

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import com.amazon.apay.hardened.external.model.APayError
import com.alralin.commons.AuthModel
import com.alralin.commons.ErrorResult
import com.alralin.commons.PaymentResult
import com.alralin.commons.R
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.wallets.Wallet
import com.alralin.graphql.api.AmazonpayOrderMutation
import com.alralin.graphql.api.VerifyAndUpdateTxnMutation
import com.alralin.graphql.type.Customer
import com.apollographql.apollo.api.Input
import io.reactivex.disposables.CompositeDisposable
import payment.map

class AmazonPayCharge(
    val base64Request: String,
    private val checksum: String,
    private val list: ArrayList<String>?,
    val amountOverride: Double?
) : PaymentFlow {
    /**
     * Holds every API subscription so dispose cancels the order and verify requests together;
     * RxJava disposes anything added after that at once.
     */
    private val disposables = CompositeDisposable()
    /**
     * Parsed from base64Request on first use and reused; openCustomTab parses the request again on
     * its own.
     */
    private val authModel: AuthModel by lazy {
        base64Request.asAuthModel()
    }
    /**
     * Set from the order reply; handleActivityResult needs it to verify, and start logs the
     * balance-init event only if an earlier order already stored it.
     */
    private var transactionId: String? = null
    /**
     * Stored by start; later callbacks report through it and do nothing if start was never called.
     */
    private var chargeListener: ResponseListener<PaymentResult>? = null

    override fun start(
        activity: Activity,
        chargeWalletListener: ResponseListener<PaymentResult>
    ) {
        chargeListener = chargeWalletListener

        transactionId?.let {
            WalletAnalytics.logAmazonPayChargeBalanceInit(authModel, it)
        }

        // The request runs on the background scheduler and its result is handled on the main
        // thread, so handleOrder may start an activity.
        disposables.add(
            PaymentApiProvider.get().createAmazonpayOrder(
                authModel.accountKey,
                authModel.merchantKey,
                customerOf(authModel),
                authModel.postPaymentUrl?.success.orEmpty(),
                authModel.postPaymentUrl?.failure.orEmpty(),
                authModel.orderNumber.orEmpty(),
                authModel.amount,
                checksum,
                base64Request,
                list
            )
                .observeOn(UiSchedulers.mainThread())
                .subscribeOn(BackgroundSchedulers.background())
                .doOnSubscribe {
                    // Runs when the request is subscribed, so Loading reaches the listener before
                    // any result.
                    dispatchCharge(chargeWalletListener)
                }
                .subscribe(
                    {
                        handleOrder(activity, it)
                    },
                    {
                        failOrder(it)
                    }
                )
        )
    }

    private fun dispatchCharge(listener: ResponseListener<PaymentResult>) {
        // Example with an order amount of 100: an override of 150 is logged as a charge of 150,
        // while an override of 40 is logged as a recharge of the remaining 60.
        if (isAmountOverridden()) {
            WalletAnalytics.INSTANCE.logWalletChargeStart(
                authModel,
                Wallet.AMAZONPAY.name,
                amountOverride
            )
        } else {
            WalletAnalytics.INSTANCE.logWalletRechargeStart(
                authModel,
                Wallet.AMAZONPAY.name,
                remainingAmount()
            )
        }

        listener.onEvent(Response.Loading)
    }

    private fun handleOrder(activity: Activity, data: AmazonpayOrderMutation.Data) {
        val isSuccess = data.createAmazonpayOrder.success

        // Stored before branching so a later activity result can verify this same transaction.
        transactionId = data.createAmazonpayOrder.transactionId

        WalletAnalytics.logAmazonPayChargeBalanceStatus(authModel, isSuccess)

        // A successful order already carries its payment result, so the flow ends here; a status
        // of 1 is logged as success.
        if (isSuccess) {
            // If the order succeeds but has no paymentResult, it ends as an unknown error.
            data.createAmazonpayOrder.paymentResult?.let { result ->
                WalletAnalytics.INSTANCE.logWalletChargeStatus(
                    authModel,
                    Wallet.AMAZONPAY.name,
                    result.status?.toInt() == 1,
                    data.createAmazonpayOrder.message
                )

                chargeListener?.onEvent(
                    Response.Complete(result.asPaymentResult())
                )
            } ?: chargeListener?.onEvent(Response.Error(ErrorResult.unknown()))
        } else {
            // A failed order goes on to the Amazon Pay page when a charge URL is given; without
            // one the transaction is verified at once with no intent response.
            if (!data.createAmazonpayOrder.chargeUrl.isNullOrEmpty()) {
                WalletAnalytics.logAmazonPayChargeOthersInit(authModel, data.createAmazonpayOrder.transactionId)

                data.createAmazonpayOrder.chargeUrl?.let { chargeUrl ->
                    openCustomTab(activity, chargeUrl)
                }
            } else {
                verifyTransaction(apayIntentResponse = null, transactionId = data.createAmazonpayOrder.transactionId)
            }
        }
    }

    private fun openCustomTab(activity: Activity, url: String) {
        val context: Context = activity
        val defaultColors = buildColorScheme(context)
        val intent = buildIntent(defaultColors)
        val requestContext = AmazonPayRequests.requestContext(
            context,
            base64Request.asAuthModel().merchantKey,
            intent
        )
        val customTabIntent = AmazonPayIntents.chargeIntent(requestContext, url)
        // The result comes back to the host activity's onActivityResult, which must forward it to
        // handleActivityResult for REQ_CODE to match.
        activity.startActivityForResult(customTabIntent, REQ_CODE)
    }

    private fun buildColorScheme(context: Context): CustomTabColorSchemeParams {
        return CustomTabColorSchemeParams.Builder()
            .setToolbarColor(ContextCompat.getColor(context, R.color.dpay_colorPrimary))
            .build()
    }

    private fun buildIntent(customTabColorSchemeParams: CustomTabColorSchemeParams): CustomTabsIntent {
        // The toolbar colour is set for the default and the dark colour schemes.
        return CustomTabsIntent.Builder()
            .setDefaultColorSchemeParams(customTabColorSchemeParams)
            .setColorSchemeParams(CustomTabsIntent.COLOR_SCHEME_DARK, customTabColorSchemeParams)
            .build()
    }

    /**
     * Asks the API to check and update the transaction, sending the Custom Tab result as a string
     * when there is one.
     */
    private fun verifyTransaction(
        apayIntentResponse: String?,
        transactionId: String
    ) {
        disposables.add(
            PaymentApiProvider.get().verifyAndUpdateTxn(
                authModel.accountKey,
                authModel.merchantKey,
                transactionId,
                apayIntentResponse
            )
                .observeOn(UiSchedulers.mainThread())
                .subscribeOn(BackgroundSchedulers.background())
                .doOnSubscribe {
                    // Loading is sent again because verification is a second request after the
                    // order.
                    chargeListener?.onEvent(Response.Loading)
                }
                .subscribe(
                    { handleVerify(it) },
                    { failVerify(it) }
                )
        )
    }

    private fun handleVerify(data: VerifyAndUpdateTxnMutation.Data) {

        WalletAnalytics.INSTANCE.logAmazonPayChargeOthersVerifyStatus(authModel, data.verifyAndUpdateTxn.status)

        // The fallback also runs when no listener is set, as the let block then yields null
        data.verifyAndUpdateTxn.paymentResult?.let { paymentResult ->
            reportStatus(
                isSuccess = paymentResult.status?.toInt() == 1,
                message = paymentResult.statusName
            )
            chargeListener?.onEvent(
                Response.Complete(paymentResult.map())
            )
        } ?: run {
            reportStatus(false, null)

            chargeListener?.onEvent(Response.Error(ErrorResult.unknown()))
        }
    }

    /**
     * Logs which request failed under its own event name, then hands over to the shared failure
     * path.
     */
    private fun failVerify(throwable: Throwable) {

        WalletAnalytics.logAmazonPayEvent(authModel, "Failed", "AmazonPayChargeOthersVerifyStatus", null)

        fail(throwable)
    }

    private fun reportStatus(isSuccess: Boolean, message: String?) {
        if (isAmountOverridden()) {
            WalletAnalytics.INSTANCE.logWalletChargeStatus(
                authModel,
                Wallet.AMAZONPAY.name,
                isSuccess,
                message
            )
        } else {
            WalletAnalytics.INSTANCE.logWalletRechargeStatus(
                authModel,
                Wallet.AMAZONPAY.name,
                isSuccess,
                message,
                remainingAmount()
            )
        }
    }

    private fun failOrder(throwable: Throwable) {
        WalletAnalytics.logAmazonPayEvent(authModel, "Failed", "AmazonPayChargeBalanceStatus", null)

        fail(throwable)
    }

    /**
     * Shared end for request errors, user cancellation and errors returned by Amazon Pay: it logs
     * a failed status and passes the throwable to the listener.
     */
    private fun fail(throwable: Throwable) {
        reportStatus(false, null)

        WalletAnalytics.logAmazonPayChargeOthersStatus(authModel, "Failed", throwable.message, null)

        chargeListener?.onEvent(Response.Error(throwable))
    }

    /**
     * Must be called from the host activity's onActivityResult; results with any other request
     * code are ignored.
     */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQ_CODE) {
            if (resultCode == Activity.RESULT_CANCELED) {
                fail(ErrorResult.userCancelled())
            } else {
                // An error found in the result intent fails the charge with code FE003 and the
                // error's name, or with an unknown error when no name is there.
                APayError.fromIntent(data)?.let {
                    fail(
                        APayError.fromIntent(data)?.a?.name?.let { errorName -> ErrorResult("FE003", errorName) }
                            ?: ErrorResult.unknown()
                    )
                } ?: run {
                    // With no error in the intent, the result is logged as a success and its
                    // string form is sent for verification.
                    val apayIntentResponse = ApayIntentResults.asApayIntentResult(resultCode, data)

                    WalletAnalytics.logAmazonPayChargeOthersStatus(authModel, "Success", null, apayIntentResponse.toString())

                    // Copied to a local so the null check still holds when it's passed on.
                    val _transactionId = transactionId

                    if (_transactionId != null) {
                        verifyTransaction(
                            apayIntentResponse = apayIntentResponse.toString(),
                            transactionId = _transactionId
                        )
                    } else {
                        // With no stored transaction id there's nothing to verify, so the charge
                        // ends as an unknown error.
                        chargeListener?.onEvent(Response.Error(ErrorResult.unknown()))
                    }
                }
            }
        }
    }

    /**
     * A null override counts as 0, so it's overridden only when the override is above the order
     * amount, e.g. 150 against 100.
     */
    private fun isAmountOverridden() = (amountOverride ?: 0.0) > authModel.amount

    /**
     * Used only when the override isn't above the amount; e.g. amount 100 with no override gives
     * 100, with 40 gives 60.
     */
    private fun remainingAmount() = authModel.amount - (amountOverride ?: 0.0)

    /**
     * The customer id is sent as-is, while phone, email and meta go as optional GraphQL inputs.
     */
    private fun customerOf(authModel: AuthModel) = Customer(
        authModel.customer.id,
        Input.optional(authModel.customer.phone),
        Input.optional(authModel.customer.email),
        Input.optional(authModel.customer.meta)
    )

    override fun dispose() {
        disposables.dispose()
    }

    companion object {
        private const val REQ_CODE = 2
    }
}

/** The order's payment result, where the wallet's balance paid at once. */
private fun AmazonpayOrderMutation.PaymentResult.asPaymentResult() =
    PaymentResult(status, statusName, orderId, amount, transactionId, subStatus, subStatusName, paymentMode, currency)
