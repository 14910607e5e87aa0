/*
 * Answers an initialization request on a disposed collection. The handler gets a null cache result
 * and then a null API result, each with a SendbirdException coded 800600.
 */
package com.sendbird.android.collection

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.MessageCollectionInitHandler

/**
 * Used in BaseMessageCollection.initialize
 */
private object DisposedInitHandlerCallback :
    (MessageCollectionInitHandler) -> Unit {
    override fun invoke(it: MessageCollectionInitHandler) {
        it.onCacheResult(null, SendbirdException("Collection has been disposed.", 800600))
        it.onApiResult(null, SendbirdException("Collection has been disposed.", 800600))
    }
}
