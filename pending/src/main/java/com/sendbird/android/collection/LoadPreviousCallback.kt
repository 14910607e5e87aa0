/*
 * Finishes a load of earlier messages. With no stored error, it refreshes the collection, gives
 * the loaded messages to the handler, and then reports any messages to upsert as sent. With an
 * error, the handler gets only that error. Both atomic references are read when the callback runs,
 * not when it is built.
 */
package com.sendbird.android.collection

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.BaseMessagesHandler
import java.util.concurrent.atomic.AtomicReference

internal class LoadPreviousCallback(
    private val errorRef: AtomicReference<SendbirdException?>,
    private val collection: BaseMessageCollection,
    private val handler: BaseMessagesHandler?,
    private val loadResult: AtomicReference<LoadResult>
) : (BaseMessageCollection) -> Unit {
    override fun invoke(it: BaseMessageCollection) {
        val se = errorRef.get()
        if (se == null) {
            collection.notifyDataSetChanged()
            handler?.onResult(loadResult.get().messages, null)

            val upsertToSentMessages = loadResult.get().upsertToSentMessages
            if (upsertToSentMessages.isNotEmpty()) {
                collection.notifyMessagesUpdated(CollectionEventSource.EVENT_MESSAGE_SENT, upsertToSentMessages)
            }
        } else {
            handler?.onResult(null, se)
        }
    }
}
