/*
 * Unlinks a wallet by sending the stored request and checksum through WalletApi on the IO
 * scheduler. Loading, completion or error reach a ResponseListener on the main thread, with start
 * and status analytics events logged alongside. Each unlink subscription joins one
 * CompositeDisposable, which clear disposes.
 */
package sdk

import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.wallets.UnlinkResult
import com.alralin.commons.wallets.Wallet
import io.reactivex.disposables.CompositeDisposable
import o.WalletAnalytics
import o.UnlinkHandler
import o.WalletApi

class WalletUnlinker(
    val base64Request: String,
    private val checksum: String
) : UnlinkHandler {

    private val disposables = CompositeDisposable()
    /**
     * Decoded from base64Request on first use, then reused for every analytics event of this
     * instance.
     */
    private val authModel by lazy { base64Request.asAuthModel() }

    override fun unlink(unlinkWalletListener: ResponseListener<UnlinkResult>) {
        disposables.add(
            WalletApi.unlinkWallet(
                base64Request,
                checksum,
                Wallet.PAYTM
            ).subscribeOn(IoSchedulers.io())
                .observeOn(MainThreadSchedulers.mainThread())
                // Report loading and log the start event once the request is subscribed
                .doOnSubscribe {
                    // Runs when the subscription starts, so the listener sees Loading before any
                    // result.
                    unlinkWalletListener.onEvent(Response.Loading)
                    WalletAnalytics.INSTANCE.logWalletEvent(authModel, "WalletDelinkStart", Wallet.PAYTM.name, null)
                }
                .subscribe(
                    { wallet ->
                        WalletAnalytics.INSTANCE.logWalletEvent(authModel, "WalletDelinkStatus", Wallet.PAYTM.name, mapOf("Success" to true))
                        unlinkWalletListener.onEvent(
                            Response.Complete(
                                UnlinkResult(wallet!!.message)
                            )
                        )
                    },
                    { e ->
                        WalletAnalytics.INSTANCE.logWalletEvent(authModel, "WalletDelinkStatus", Wallet.PAYTM.name, mapOf("Success" to false))
                        // Any request failure is logged as Success false and passed on unchanged.
                        unlinkWalletListener.onEvent(Response.Error(e))
                    }
                )
        )
    }

    fun clear() {
        // After this, a later unlink adds to a disposed container, which disposes the new
        // subscription at once, so its listener gets no events.
        disposables.dispose()
    }
}
