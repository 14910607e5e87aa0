package app

import android.app.Activity
import android.content.Intent
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails
import o.`PathInterpolatorCompat$Api21Impl`
import o.appendRecord
import o.onControllableInsetsChanged

class PhonePeWalletProvider(
    base64Request: String,
    checksum: String,
    list: ArrayList<String>?,
    d: Double?
) : WalletProvider, ActivityResultHandler {

    /**
     * Nothing in this class assigns these three, so their getters return null and release() skips
     * transitionState.
     */
    private var transitionState: TransitionHandler? = null
    private var refresh: RefreshHandler? = null
    private var lambdaState: WalletAddon? = null
    private val transaction: WalletTransaction
    private val disposables = appendRecord()
    private val authenticator: WalletUnlinker
    private val recoverOrders: OrderRecovery
    private val queryInventory: InventoryQuery

    /**
     * All four delegates share base64Request and checksum; list goes only to order recovery, and d
     * only to the transaction and recovery.
     */
    init {
        transaction =
            PhonePeTransaction(base64Request, checksum, ClientConfig.getClientVersion(), d)
        authenticator = PhonePeWalletUnlinker(base64Request, checksum)
        recoverOrders = PhonePeOrderRecovery(base64Request, checksum, list, d)
        ClientConfig.getClientVersion()
        queryInventory =
            PhonePeInventoryQuery(base64Request, checksum)
    }

    override fun getTransitionState(): TransitionHandler? {
        return transitionState
    }

    override fun getTransaction(): WalletTransaction {
        return transaction
    }

    override fun getAuthenticator(): WalletUnlinker {
        return authenticator
    }

    override fun limitCheck(): OrderRecovery {
        return recoverOrders
    }

    override fun getQueryInventory(): InventoryQuery {
        return queryInventory
    }

    override fun refresh(): RefreshHandler? {
        return refresh
    }

    override fun lambdaState(): WalletAddon? {
        return lambdaState
    }

    /**
     * Uses the request passed here, not the constructor's; amount is decoded from it on every
     * call.
     */
    override fun fetchWalletDetails(
        base64Request: String,
        checksum: String,
        listener: ResponseListener<WalletDetails>
    ) {
        disposables.InstrumentAction(
            WalletApi.getWalletDetails(
                base64Request,
                checksum,
                Wallet.PHONEPE,
                base64Request.asAuthModel().amount,
                DeviceInfo.getDeviceId(),
                ClientConfig.getClientVersion()
            )
                .`$values`(onControllableInsetsChanged.values())
                .valueOf(`PathInterpolatorCompat$Api21Impl`.InstrumentAction())
                .Instrument(WalletDetailsStartConsumer(listener))
                .valueOf(
                    { details -> emitComplete(listener, details) },
                    { error -> emitError(listener, error) }
                )
        )
    }

    /**
     * recoverOrders is always built as PhonePeOrderRecovery in init, so the cast holds; activity,
     * resultCode and data are not passed on.
     */
    override fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the transaction flow's request code is handled here
        if (requestCode == 9002) {
            (transaction as? PhonePeTransaction)?.handleResult(requestCode, recoverOrders as PhonePeOrderRecovery)
        }
    }

    /**
     * transitionState may be null, hence the safe call; disposables is disposed last.
     */
    override fun release() {
        transitionState?.release()
        transaction.release()
        recoverOrders.release()
        queryInventory.release()
        authenticator.release()
        disposables.dispose()
    }

    companion object {

        /**
         * Public because WalletDetailsStartConsumer calls it.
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
