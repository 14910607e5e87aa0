/*
 * Rx subscribe hook for a balance request: it ignores the subscription object and sends Loading to
 * the stored listener through the provider's companion.
 */
package app

import com.alralin.commons.ResponseListener
import com.alralin.commons.wallets.WalletDetails
import io.reactivex.functions.Consumer

class WalletDetailsStartConsumer : Consumer<Any?> {

    val listener: ResponseListener<WalletDetails>

    constructor(
            listener: ResponseListener<WalletDetails>
    ) {
        this.listener = listener
    }

    override fun accept(t: Any?) {
        PhonePeWalletProvider.emitLoading(listener)
    }
}
