package wallet

import com.alralin.commons.AuthModel
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.wallets.UnlinkResult
import com.alralin.commons.wallets.Wallet
import com.alralin.graphql.api.UnlinkWalletMutation
import o.appendRecord
import o.onControllableInsetsChanged
import o.`PathInterpolatorCompat$Api21Impl`

/**
 * Unlinks the ALRALIN wallet with the given request and checksum. It reports Loading and then
 * Complete or Error to the listener, logging a start event and a status event along the way.
 */
internal class WalletUnlinker internal constructor(
    val base64Request: String,
    private val checksum: String
) : unlinkWallet {

    private val disposables = appendRecord()

    /**
     * Parsed only when the first analytics event is logged, then reused for every later event.
     */
    private val authModel: AuthModel by lazy { base64Request.asAuthModel() }

    override fun unlinkWallet(unlinkWalletListener: ResponseListener<UnlinkResult>) {
        disposables.InstrumentAction(
            UnlinkWalletApi.requestUnlink(base64Request, checksum, Wallet.ALRALIN)
                .`$values`(onControllableInsetsChanged.values())
                .valueOf(`PathInterpolatorCompat$Api21Impl`.InstrumentAction())
                .Instrument { onStart(unlinkWalletListener) }
                .valueOf({ onSuccess(unlinkWalletListener, it) }) {
                    onError(unlinkWalletListener, it)
                }
        )
    }

    /**
     * Releases whatever unlinkWallet added to disposables.
     */
    override fun dispose() = disposables.dispose()

    private fun onStart(unlinkWalletListener: ResponseListener<UnlinkResult>) {
        unlinkWalletListener.onEvent(Response.Loading)
        WalletAnalytics.logEvent(
            authModel,
            "WalletDelinkStart",
            Wallet.ALRALIN.name
        )
    }

    private fun onSuccess(
        requestListener: ResponseListener<UnlinkResult>,
        unlinkWallet: UnlinkWalletMutation.UnlinkWallet
    ) {
        WalletAnalytics.logEvent(
            authModel,
            "WalletDelinkStatus",
            Wallet.ALRALIN.name,
            mapOf("Success" to true)
        )
        // The status event is logged before the listener is told, so the success flag is recorded
        // even if the listener throws.
        requestListener.onEvent(Response.Complete(UnlinkResult(unlinkWallet.message)))
    }

    private fun onError(
        linkWalletListener: ResponseListener<UnlinkResult>,
        throwable: Throwable
    ) {
        WalletAnalytics.logEvent(
            authModel, "WalletDelinkStatus", Wallet.ALRALIN.name,
            mapOf("Success" to false)
        )
        // The failure status is logged first, and the same throwable is passed on unchanged.
        linkWalletListener.onEvent(Response.Error(throwable))
    }
}
