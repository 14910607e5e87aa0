/*
 * Holds a list of messages from the next-gap fill and, when invoked, reports them to the captured
 * collection as updated with EVENT_MESSAGE_SENT, ignoring its argument.
 */
package com.sendbird.android.collection

import com.sendbird.android.message.BaseMessage

/**
 * Used in BaseMessageCollection.fillNextGap
 */
private class NextGapUpdatedNotifier(
    private val collection: BaseMessageCollection,
    private val upsertedToSentMessages: List<BaseMessage>,
) : (BaseMessageCollection) -> Unit {
    override fun invoke(it: BaseMessageCollection) {
        collection.notifyMessagesUpdated(
            CollectionEventSource.EVENT_MESSAGE_SENT,
            upsertedToSentMessages
        )
    }
}
