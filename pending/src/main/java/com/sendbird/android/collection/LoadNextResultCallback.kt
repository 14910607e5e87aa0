/*
 * Delivers a loadNext result from shared atomic references. With no error, it refreshes the
 * collection's data set, passes the loaded messages to the handler, then logs and reports any
 * upserted messages as updated. With an error, the handler gets only that error.
 */
package com.sendbird.android.collection

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.BaseMessagesHandler
import com.sendbird.android.internal.log.Logger
import java.util.concurrent.atomic.AtomicReference

/**
 * Used in BaseMessageCollection.loadNext
 */
private class LoadNextResultCallback(
    private val errorRef: AtomicReference<SendbirdException?>,
    private val collection: BaseMessageCollection,
    private val handler: BaseMessagesHandler?,
    private val loadResult: AtomicReference<LoadResult>,
) : (BaseMessageCollection) -> Unit {
    override fun invoke(it: BaseMessageCollection) {
        // The error reference alone picks the branch; loadResult is read only when it is null.
        val e = errorRef.get()
        if (e == null) {
            collection.notifyDataSetChanged()
            handler?.onResult(loadResult.get().messages, null)

            val upsertToSentMessages = loadResult.get().upsertToSentMessages
            // Skipped for an empty list, so no zero-message update is sent; it always runs after
            // onResult.
            if (upsertToSentMessages.isNotEmpty()) {
                Logger.d("notify updated (SENT)")
                collection.notifyMessagesUpdated(
                    CollectionEventSource.EVENT_MESSAGE_SENT,
                    upsertToSentMessages
                )
            }
        } else {
            handler?.onResult(null, e)
        }
    }
}
