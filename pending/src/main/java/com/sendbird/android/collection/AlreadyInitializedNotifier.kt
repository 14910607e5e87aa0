/*
 * Rejects a repeated initialization at once: the handler gets a null result with a
 * SendbirdException coded 800100, first as its cache result and then as its API result.
 */
package com.sendbird.android.collection

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.MessageCollectionInitHandler

/**
 * Used in BaseMessageCollection.initialize
 */
private class AlreadyInitializedNotifier(private val collection: BaseMessageCollection) :
    (MessageCollectionInitHandler) -> Unit {
    override fun invoke(it: MessageCollectionInitHandler) {
        // Both calls build the same message from the collection's className.
        it.onCacheResult(null, SendbirdException("${collection.className} is already initialized.", 800100))
        it.onApiResult(null, SendbirdException("${collection.className} is already initialized.", 800100))
    }
}
