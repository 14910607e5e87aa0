package app

import com.alralin.commons.ResponseListener
import com.alralin.commons.wallets.WalletDetails
import o.`AccessibilityEventCompat$Api19Impl`

class WalletDetailsStartConsumer : `AccessibilityEventCompat$Api19Impl`<Any?> {

    val listener: ResponseListener<WalletDetails>

    constructor(
            listener: ResponseListener<WalletDetails>
    ) {
        this.listener = listener
    }

    /**
     * The argument is ignored; each call only emits Response.Loading to listener.
     */
    override fun accept(t: Any?) {
        PhonePeWalletProvider.emitLoading(listener)
    }
}
