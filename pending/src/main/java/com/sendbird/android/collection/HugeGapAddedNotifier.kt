/*
 * Holds a list of messages from the huge-gap fill and, when invoked, reports them to the captured
 * collection as added with MESSAGE_FILL, ignoring its argument.
 */
package com.sendbird.android.collection

import com.sendbird.android.message.BaseMessage

/**
 * Used in BaseMessageCollection.internalCheckHugeGapAndFillGap
 */
private class HugeGapAddedNotifier(
    private val collection: BaseMessageCollection,
    private val localExcludedMessages: List<BaseMessage>,
) : (BaseMessageCollection) -> Unit {
    override fun invoke(it: BaseMessageCollection) {
        collection.notifyMessagesAdded(
            CollectionEventSource.MESSAGE_FILL,
            localExcludedMessages
        )
    }
}
