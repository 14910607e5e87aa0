/*
 * Delivers the cache stage of an initialization. If the shared error reference is empty, it
 * refreshes the data set with the true flag and gives the handler the cached messages. Otherwise,
 * the handler gets only the error.
 */
package com.sendbird.android.collection

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.MessageCollectionInitHandler
import java.util.concurrent.atomic.AtomicReference

/**
 * Used in BaseMessageCollection.initialize
 */
private class InitCacheResultCallback(
    private val cacheError: AtomicReference<SendbirdException?>,
    private val collection: BaseMessageCollection,
    private val handler: MessageCollectionInitHandler?,
) : (BaseMessageCollection) -> Unit {
    override fun invoke(it: BaseMessageCollection) {
        val e = cacheError.get()
        if (e == null) {
            collection.notifyDataSetChanged(true)
            // The handler receives the result of copyToList() rather than the cachedMessages
            // object itself.
            handler?.onCacheResult(collection.cachedMessages.copyToList(), null)
        } else {
            handler?.onCacheResult(null, e)
        }
    }
}
