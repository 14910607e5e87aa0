/*
 * Rx subscribe hook for an unlink request: it ignores the subscription object and emits Loading
 * plus the start analytics event through PhonePeWalletUnlinker's companion.
 */
package app

import com.alralin.commons.ResponseListener
import com.alralin.commons.wallets.UnlinkResult
import io.reactivex.functions.Consumer

class UnlinkStartConsumer : Consumer<Any?> {

    val listener: ResponseListener<UnlinkResult>
    val set: PhonePeWalletUnlinker

    constructor(
            listener: ResponseListener<UnlinkResult>,
            set: PhonePeWalletUnlinker
    ) {
        this.listener = listener
        this.set = set
    }
    override fun accept(t: Any?) {
        PhonePeWalletUnlinker.startUnlink(listener, set)
    }
}
