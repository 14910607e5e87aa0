/*
 * Unlinks a MobiKwik wallet through WalletApi and reports the outcome to a ResponseListener as
 * Loading, then Complete or Error. Analytics events are logged at the start and at the end. The
 * request runs on the IO scheduler and callbacks arrive on the main thread. Each subscription is
 * held in a CompositeDisposable that dispose ends.
 */
package core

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
import o.MainThreadScheduler
import o.RxIoScheduler

class MobikwikUnlinker (val base64Request: String, private val checksum:  String): UnlinkHandler  {
    private val disposables = CompositeDisposable()


    /**
     * This is decoded from base64Request on first use, which is the start event in showLoading,
     * and reused for the status event.
     */
    private val authModel: AuthModel by lazy {
        base64Request.asAuthModel()
    }

    override fun unlink(unlinkWalletListener: ResponseListener<UnlinkResult>) {
        disposables.add(
            WalletApi.unlinkWallet(
                base64Request,
                checksum,
                Wallet.MOBIKWIK
            )
                .subscribeOn(RxIoScheduler.io())
                .observeOn(MainThreadScheduler.mainThread())
                .doOnSubscribe { showLoading(unlinkWalletListener, this) }
                .subscribe({
                    // The mutation result is asserted non-null here.
                    onUnlinkedSuccess(this, unlinkWalletListener, it!!)
                }, {
                    onUnlinkedError(this, unlinkWalletListener, it)
                })
        )
    }

    /**
     * Once the composite is disposed, any later unlink subscription is disposed as soon as it is
     * added.
     */
    fun dispose() {
        disposables.dispose()
    }

     companion object {

         private fun showLoading(unlinkWalletListener: ResponseListener<UnlinkResult>,unlinker: MobikwikUnlinker) {
             unlinkWalletListener.onEvent(Response.Loading)
                WalletAnalytics.INSTANCE.logWalletEvent(unlinker.authModel,"WalletDelinkStart",Wallet.MOBIKWIK.name, null)
            }

        /**
         * This wraps the mutation's message in an UnlinkResult, and its analytics event carries
         * Success true, where the error path sends false.
         */
        private fun onUnlinkedSuccess(unlinker: MobikwikUnlinker, unlinkWalletListener: ResponseListener<UnlinkResult>, it: UnlinkWalletMutation.UnlinkWallet) {
             WalletAnalytics.INSTANCE.logWalletEvent(
                unlinker.authModel,"WalletDelinkStatus",Wallet.MOBIKWIK.name,
                mapOf("Success" to true)
            )
            unlinkWalletListener.onEvent(Response.Complete(
                UnlinkResult(it.message)))
        }

        private fun onUnlinkedError(unlinker: MobikwikUnlinker, unlinkWalletListener: ResponseListener<UnlinkResult>, throwable: Throwable) {
            WalletAnalytics.INSTANCE.logWalletEvent(unlinker.authModel,"WalletDelinkStatus",Wallet.MOBIKWIK.name,mapOf("Success" to false))
            unlinkWalletListener.onEvent(Response.Error(throwable))
        }
    }
}
