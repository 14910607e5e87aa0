/*
 * Delivers the API stage of an initialization from results held in shared atomic references. On
 * success, it refreshes the collection's data set and gives the handler the loaded messages. It
 * then reports any upserted messages as updated. On failure, the handler gets only the error.
 */
package com.sendbird.android.collection

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.MessageCollectionInitHandler
import java.util.concurrent.atomic.AtomicReference

/**
 * Used in BaseMessageCollection.initialize
 */
private class InitApiResultCallback(
    private val apiError: AtomicReference<SendbirdException?>,
    private val collection: BaseMessageCollection,
    private val handler: MessageCollectionInitHandler?,
    private val apiLoadResult: AtomicReference<LoadResult>,
) : (BaseMessageCollection) -> Unit {
    override fun invoke(it: BaseMessageCollection) {
        // A null error is taken to mean apiLoadResult already holds a result; it is read with no
        // null check.
        val e = apiError.get()
        if (e == null) {
            collection.notifyDataSetChanged()
            handler?.onApiResult(apiLoadResult.get().messages, null)

            val upsertToSentMessages = apiLoadResult.get().upsertToSentMessages
            // An empty list sends no update event, and the update always follows onApiResult.
            if (upsertToSentMessages.isNotEmpty()) {
                collection.notifyMessagesUpdated(
                    CollectionEventSource.EVENT_MESSAGE_SENT,
                    upsertToSentMessages
                )
            }
        } else {
            handler?.onApiResult(null, e)
        }
    }
}
