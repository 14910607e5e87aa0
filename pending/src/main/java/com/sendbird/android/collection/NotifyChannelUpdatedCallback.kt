/*
 * Sends a channel update to a collection handler only when the handler kind and channel kind
 * match: message handlers need a GroupChannel, and notification handlers need a FeedChannel. Any
 * other pairing, such as a notification handler with a group channel, is dropped with no call.
 */
package com.sendbird.android.collection

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.FeedChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.handler.BaseMessageCollectionHandler
import com.sendbird.android.handler.MessageCollectionHandler
import com.sendbird.android.handler.NotificationCollectionHandler

internal class NotifyChannelUpdatedCallback(
    private val channel: BaseChannel,
    private val collectionEventSource: CollectionEventSource
) : (BaseMessageCollectionHandler) -> Unit {
    override fun invoke(it: BaseMessageCollectionHandler) {
        when (it) {
            is MessageCollectionHandler -> if (channel is GroupChannel) {
                // The is-check smart-casts channel to GroupChannel, which this handler overload
                // requires.
                it.onChannelUpdated(GroupChannelContext(collectionEventSource), channel)
            }
            is NotificationCollectionHandler -> if (channel is FeedChannel) {
                it.onChannelUpdated(FeedChannelContext(collectionEventSource), channel)
            }
        }
    }
}
