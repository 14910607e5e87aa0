package app

import com.alralin.commons.AuthModel
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.wallets.UnlinkResult
import com.alralin.commons.wallets.Wallet
import o.`PathInterpolatorCompat$Api21Impl`
import o.appendRecord
import o.onControllableInsetsChanged

class PhonePeWalletUnlinker(val base64Request: String, private val checksum: String) : WalletUnlinker {
    /**
     * Decoded from base64Request only on first use, during the first analytics event, so a
     * malformed request fails then rather than at construction.
     */
    private val authModel: AuthModel by lazy { base64Request.asAuthModel() }
    private val disposables = appendRecord()

    override fun unlinkWallet(unlinkWalletListener: ResponseListener<UnlinkResult>) {
        // The request is added to disposables so release() can dispose of it.
        disposables.InstrumentAction(
                WalletApi.unlinkWallet(
                        base64Request,
                        checksum,
                        Wallet.PHONEPE
                )
                        .`$values`(onControllableInsetsChanged.values())
                        .valueOf(`PathInterpolatorCompat$Api21Impl`.InstrumentAction())
                        .Instrument(UnlinkStartConsumer(unlinkWalletListener, this))
                        .valueOf(
                                { wallet ->
                                    Analytics.logEvent(
                                            authModel,
                                            "WalletDelinkStatus",
                                            Wallet.PHONEPE.name,
                                            mapOf("Success" to true)
                                    )

                                    // The status event is logged before the listener hears the
                                    // result, on success and on failure alike.
                                    unlinkWalletListener.onEvent(Response.Complete(UnlinkResult(wallet.message)))
                                },
                                { error ->
                                    Analytics.logEvent(
                                            authModel,
                                            "WalletDelinkStatus",
                                            Wallet.PHONEPE.name,
                                            mapOf("Success" to false)
                                    )

                                    // The throwable is passed to the listener unchanged, wrapped
                                    // only in Response.Error.
                                    unlinkWalletListener.onEvent(Response.Error(error))
                                }
                        )
        )
    }

    override fun release() {
        disposables.dispose()
    }

    companion object {

        /**
         * Companion code has no instance, so the unlinker is passed in to reach its authModel.
         */
        fun startUnlink(unlinkWalletListener: ResponseListener<UnlinkResult>, set: PhonePeWalletUnlinker){
            emitLoading(unlinkWalletListener, set)
        }

        /**
         * Loading is emitted before WalletDelinkStart is logged; reading set.authModel here may be
         * the first decode of base64Request.
         */
        private fun emitLoading(unlinkWalletListener: ResponseListener<UnlinkResult>, set: PhonePeWalletUnlinker) {
            unlinkWalletListener.onEvent(Response.Loading)

            Analytics.logEvent(
                    set.authModel,
                    "WalletDelinkStart",
                    Wallet.PHONEPE.name
            )
        }
    }
}
