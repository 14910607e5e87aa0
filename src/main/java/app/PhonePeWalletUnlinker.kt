/*
 * Unlinks the PhonePe wallet through WalletApi, reporting progress to a listener and logging
 * analytics. On subscribe, UnlinkStartConsumer calls back into the companion to emit Loading and
 * log WalletDelinkStart. The outcome logs WalletDelinkStatus with a Success flag, then emits
 * Complete with the server message or Error. Subscriptions are held until release disposes them.
 */
package app

import com.alralin.commons.AuthModel
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.wallets.UnlinkResult
import com.alralin.commons.wallets.Wallet
import io.reactivex.disposables.CompositeDisposable
import o.WalletAnalytics
import o.UnlinkHandler
import o.WalletApi
import o.MainThreadScheduler
import o.RxIoScheduler

class PhonePeWalletUnlinker(val base64Request: String, private val checksum: String) : UnlinkHandler {
    /**
     * Decoded from the request on first use, so it is not parsed unless an unlink starts.
     */
    private val authModel: AuthModel by lazy { base64Request.asAuthModel() }
    private val disposables = CompositeDisposable()

    /**
     * Each call starts a new request and does not cancel earlier ones, so one listener can receive
     * events from overlapping requests.
     */
    override fun unlink(unlinkWalletListener: ResponseListener<UnlinkResult>) {
        disposables.add(
                WalletApi.unlinkWallet(
                        base64Request,
                        checksum,
                        Wallet.PHONEPE
                )
                        .subscribeOn(RxIoScheduler.io())
                        .observeOn(MainThreadScheduler.mainThread())
                        .doOnSubscribe(UnlinkStartConsumer(unlinkWalletListener, this))
                        .subscribe(
                                { wallet ->
                                    WalletAnalytics.INSTANCE.logWalletEvent(
                                            authModel,
                                            "WalletDelinkStatus",
                                            Wallet.PHONEPE.name,
                                            mapOf("Success" to true)
                                    )

                                    // On both branches the analytics event is logged before the
                                    // listener is told.
                                    unlinkWalletListener.onEvent(Response.Complete(UnlinkResult(wallet!!.message)))
                                },
                                { error ->
                                    WalletAnalytics.INSTANCE.logWalletEvent(
                                            authModel,
                                            "WalletDelinkStatus",
                                            Wallet.PHONEPE.name,
                                            mapOf("Success" to false)
                                    )

                                    unlinkWalletListener.onEvent(Response.Error(error))
                                }
                        )
        )
    }

    /**
     * Once disposed, the composite disposes anything added later straight away, so a later unlink
     * call does not run.
     */
    fun release() {
        disposables.dispose()
    }

    companion object {

        /**
         * Called by UnlinkStartConsumer on subscribe; it takes the instance to reach the private
         * lazy authModel.
         */
        fun startUnlink(unlinkWalletListener: ResponseListener<UnlinkResult>, set: PhonePeWalletUnlinker){
            emitLoading(unlinkWalletListener, set)
        }

        private fun emitLoading(unlinkWalletListener: ResponseListener<UnlinkResult>, set: PhonePeWalletUnlinker) {
            unlinkWalletListener.onEvent(Response.Loading)

            WalletAnalytics.INSTANCE.logWalletEvent(
                    set.authModel,
                    "WalletDelinkStart",
                    Wallet.PHONEPE.name, null
            )
        }
    }
}
