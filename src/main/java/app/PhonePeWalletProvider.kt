/*
 * Builds one PhonePe wallet session by creating a charge flow, an unlink handler, an auto-debit
 * handler and an OTP gateway from the same encoded request and checksum, then exposes them through
 * the session's properties. Balance lookups run as an Rx request that reports Loading, then
 * Complete or Error, to the listener. Activity results with the charge request code go to the
 * charger together with the auto-debit handler. release tears down every created handler and any
 * pending balance request.
 */
package app

import android.app.Activity
import android.content.Intent
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails
import com.app.dream11.core.factory.ServiceFactory
import core.PhonePeCharger
import fonts.PhonePeWalletOtpGateway
import io.reactivex.disposables.CompositeDisposable
import o.ActivityResultHandler
import o.CenteredConnection
import o.KycHandler
import o.OtpHandler
import o.AutoOrderHandler
import o.PaymentFlow
import o.WalletApi
import o.WalletSession
import o.MainThreadScheduler
import o.RxIoScheduler

class PhonePeWalletProvider(
    base64Request: String,
    checksum: String,
    list: ArrayList<String>?,
    d: Double?
) : WalletSession, ActivityResultHandler {

    /**
     * The link, KYC and auto-order handlers start null, and within this class they are only read
     * by the getters below.
     */
    private var transitionState: CenteredConnection? = null
    private var refresh: KycHandler? = null
    private var lambdaState: AutoOrderHandler? = null
    private val transaction: PaymentFlow
    /**
     * Holds balance subscriptions so release can cancel a request still in flight.
     */
    private val disposables = CompositeDisposable()
    private val authenticator: PhonePeWalletUnlinker
    private val recoverOrders: PhonePeAutoDebitHandler
    private val queryInventory: PhonePeWalletOtpGateway

    init {
        transaction =
            PhonePeCharger(base64Request, checksum, null, d)
        authenticator = PhonePeWalletUnlinker(base64Request, checksum)
        recoverOrders = PhonePeAutoDebitHandler(base64Request, checksum, list, d)
        queryInventory =
            PhonePeWalletOtpGateway(base64Request, checksum)
    }

    override fun linkAccountFlow(): CenteredConnection? {
        return transitionState
    }

    override fun chargeFlow(): PaymentFlow {
        return transaction
    }

    override val unlinkHandler get() = authenticator

    override val autoDebitHandler get() = recoverOrders

    override val otpHandler: OtpHandler get() = queryInventory

    override val kycHandler get() = refresh

    override val autoOrderHandler get() = lambdaState

    override fun fetchWalletDetails(
        base64Request: String,
        checksum: String,
        listener: ResponseListener<WalletDetails>
    ) {
        // Uses the request and checksum passed here, not the constructor's, and takes the amount
        // from the decoded request; the call runs on the IO scheduler, Loading is emitted by the
        // subscribe hook, and Complete or Error arrive on the main thread.
        disposables.add(
            WalletApi.fetchBalance(
                base64Request,
                checksum,
                Wallet.PHONEPE,
                base64Request.asAuthModel().amount,
                ServiceFactory.getInstance().getDeviceInfo().deviceId,
                null
            )
                .subscribeOn(RxIoScheduler.io())
                .observeOn(MainThreadScheduler.mainThread())
                .doOnSubscribe(WalletDetailsStartConsumer(listener))
                .subscribe(
                    { details -> emitComplete(listener, details) },
                    { error -> emitError(listener, error) }
                )
        )
    }

    /**
     * Only requestCode is forwarded; resultCode, data and the activity are not read.
     */
    override fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the transaction flow's request code is handled here
        if (requestCode == 9002) {
            (transaction as? PhonePeCharger)?.handleResult(requestCode, recoverOrders as PhonePeAutoDebitHandler)
        }
    }

    /**
     * Child handlers are torn down before this provider's own subscriptions; all of them are
     * created by this instance in init.
     */
    override fun release() {
        transitionState?.release()
        transaction.dispose()
        recoverOrders.dispose()
        queryInventory.dispose()
        authenticator.release()
        disposables.dispose()
    }

    companion object {

        /**
         * Public so WalletDetailsStartConsumer can emit Loading when a balance request is
         * subscribed.
         */
        fun emitLoading(listener: ResponseListener<WalletDetails>) {
            listener.onEvent(Response.Loading)
        }

        private fun emitComplete(
            listener: ResponseListener<WalletDetails>,
            details: WalletDetails
        ) {
            listener.onEvent(Response.Complete(details))
        }

        fun emitError(listener: ResponseListener<WalletDetails>, error: Throwable) {
            listener.onEvent(Response.Error(error))
        }
    }
}
