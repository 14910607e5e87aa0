/*
 * Reports deleted messages to a collection handler only when the handler kind matches the channel
 * kind: message handlers with a GroupChannel, notification handlers with a FeedChannel. Mismatched
 * pairs are skipped. The notification context carries just the event source.
 */
package com.sendbird.android.collection

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.FeedChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.handler.BaseMessageCollectionHandler
import com.sendbird.android.handler.MessageCollectionHandler
import com.sendbird.android.handler.NotificationCollectionHandler
import com.sendbird.android.message.BaseMessage

internal class NotifyMessagesDeletedCallback(
    private val channel: BaseChannel,
    private val collectionEventSource: CollectionEventSource,
    private val messages: List<BaseMessage>
) : (BaseMessageCollectionHandler) -> Unit {
    override fun invoke(it: BaseMessageCollectionHandler) {
        when (it) {
            is MessageCollectionHandler -> if (channel is GroupChannel) {
                // The list must not be empty, since the context reads the first message's sending
                // status and applies it to every message passed.
                it.onMessagesDeleted(MessageContext(collectionEventSource, messages[0].sendingStatus), channel, messages)
            }
            is NotificationCollectionHandler -> if (channel is FeedChannel) {
                it.onMessagesDeleted(NotificationContext(collectionEventSource), channel, messages)
            }
        }
    }
}
