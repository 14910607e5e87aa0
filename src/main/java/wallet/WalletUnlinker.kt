/*
 * Sends the ALRALIN unlink mutation on the I/O scheduler and delivers its outcome on the main
 * thread, turning each stage into a listener event plus an analytics event. All three callbacks
 * share the lazily decoded auth model, and every request is held in one disposable container until
 * dispose() is called.
 */
package wallet

import com.alralin.commons.AuthModel
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.wallets.UnlinkResult
import com.alralin.commons.wallets.Wallet
import com.alralin.graphql.api.UnlinkWalletMutation
import io.reactivex.disposables.CompositeDisposable
import o.WalletAnalytics
import o.UnlinkHandler
import o.WalletApi
import o.RxIoScheduler
import o.MainThreadScheduler

/**
 * Unlinks the ALRALIN wallet with the given request and checksum. It reports Loading and then
 * Complete or Error to the listener, logging a start event and a status event along the way.
 */
internal class WalletUnlinker internal constructor(
    val base64Request: String,
    private val checksum: String
) : UnlinkHandler {

    private val disposables = CompositeDisposable()

    /**
     * Decoded on first use, which is onStart, so a malformed request surfaces when unlink
     * subscribes rather than at construction.
     */
    private val authModel: AuthModel by lazy { base64Request.asAuthModel() }

    override fun unlink(unlinkWalletListener: ResponseListener<UnlinkResult>) {
        disposables.add(
            WalletApi.unlinkWallet(base64Request, checksum, Wallet.ALRALIN)
                .subscribeOn(RxIoScheduler.io())
                .observeOn(MainThreadScheduler.mainThread())
                .doOnSubscribe { onStart(unlinkWalletListener) }
                .subscribe({ onSuccess(unlinkWalletListener, it!!) }) {
                    onError(unlinkWalletListener, it)
                }
        )
    }

    /**
     * Disposing a CompositeDisposable is permanent, so any later unlink call on this instance is
     * disposed immediately and its listener never hears back.
     */
    fun dispose() = disposables.dispose()

    private fun onStart(unlinkWalletListener: ResponseListener<UnlinkResult>) {
        unlinkWalletListener.onEvent(Response.Loading)
        WalletAnalytics.INSTANCE.logWalletEvent(
            authModel,
            "WalletDelinkStart",
            Wallet.ALRALIN.name, null
        )
    }

    private fun onSuccess(
        requestListener: ResponseListener<UnlinkResult>,
        unlinkWallet: UnlinkWalletMutation.UnlinkWallet
    ) {
        // Analytics is logged before the listener is notified, so the status event is recorded
        // even if the listener throws.
        WalletAnalytics.INSTANCE.logWalletEvent(
            authModel,
            "WalletDelinkStatus",
            Wallet.ALRALIN.name,
            mapOf("Success" to true)
        )
        requestListener.onEvent(Response.Complete(UnlinkResult(unlinkWallet.message)))
    }

    private fun onError(
        linkWalletListener: ResponseListener<UnlinkResult>,
        throwable: Throwable
    ) {
        // Uses the same event name as the success path; only the Success flag tells the two
        // outcomes apart.
        WalletAnalytics.INSTANCE.logWalletEvent(
            authModel, "WalletDelinkStatus", Wallet.ALRALIN.name,
            mapOf("Success" to false)
        )
        linkWalletListener.onEvent(Response.Error(throwable))
    }
}
