/*
 * Each accepted value, ignored, triggers WalletRequestSession.onSubscribe with the held listener
 * and session; UnlinkFeature adds an unlink call.
 */
package o

import com.alralin.commons.ResponseListener
import com.alralin.commons.wallets.UnlinkResult

class SubscribeConsumer(val listener: ResponseListener<*>, val session: WalletRequestSession) : EventConsumer {

    override fun accept(value: Any?) {
        WalletRequestSession.onSubscribe(listener, session)
    }
}

interface UnlinkFeature : WalletFeature {
    fun unlink(listener: ResponseListener<UnlinkResult>)
}
