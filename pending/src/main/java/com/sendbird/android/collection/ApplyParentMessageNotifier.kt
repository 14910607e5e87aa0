/*
 * Holds one child message and, when invoked, reports it to the captured collection as added, with
 * LOCAL_MESSAGE_PENDING_CREATED as the source.
 */
package com.sendbird.android.collection

import com.sendbird.android.message.BaseMessage

/**
 * Used in BaseMessageCollection.applyParentMessageAndNotify
 */
private class ApplyParentMessageNotifier(
    private val collection: BaseMessageCollection,
    private val childMessage: BaseMessage,
) : (BaseMessageCollection) -> Unit {
    /**
     * The argument is ignored; only the captured collection is notified.
     */
    override fun invoke(it: BaseMessageCollection) {
        collection.notifyMessagesAdded(
            CollectionEventSource.LOCAL_MESSAGE_PENDING_CREATED,
            listOf(childMessage)
        )
    }
}
