/*
 * Forwards updated messages to a collection handler when handler and channel kinds agree: message
 * handlers with a GroupChannel, notification handlers with a FeedChannel. Other combinations do
 * nothing. The notification path's context holds only the event source.
 */
package com.sendbird.android.collection

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.FeedChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.handler.BaseMessageCollectionHandler
import com.sendbird.android.handler.MessageCollectionHandler
import com.sendbird.android.handler.NotificationCollectionHandler
import com.sendbird.android.message.BaseMessage

internal class NotifyMessagesUpdatedCallback(
    private val channel: BaseChannel,
    private val collectionEventSource: CollectionEventSource,
    private val messages: List<BaseMessage>
) : (BaseMessageCollectionHandler) -> Unit {
    override fun invoke(it: BaseMessageCollectionHandler) {
        when (it) {
            is MessageCollectionHandler -> if (channel is GroupChannel) {
                // An empty list would fail at messages[0]; the first message's sending status
                // stands for the whole batch.
                it.onMessagesUpdated(MessageContext(collectionEventSource, messages[0].sendingStatus), channel, messages)
            }
            is NotificationCollectionHandler -> if (channel is FeedChannel) {
                it.onMessagesUpdated(NotificationContext(collectionEventSource), channel, messages)
            }
        }
    }
}
