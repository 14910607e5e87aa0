/*
 * Tells a collection handler that a channel was deleted, choosing the context by handler type.
 * Message handlers get a group-channel context and notification handlers get a feed-channel
 * context, both carrying the event source. Any other handler type receives nothing.
 */
package com.sendbird.android.collection

import com.sendbird.android.handler.BaseMessageCollectionHandler
import com.sendbird.android.handler.MessageCollectionHandler
import com.sendbird.android.handler.NotificationCollectionHandler

internal class NotifyChannelDeletedCallback(
    private val collectionEventSource: CollectionEventSource,
    private val channelUrl: String
) : (BaseMessageCollectionHandler) -> Unit {
    override fun invoke(it: BaseMessageCollectionHandler) {
        when (it) {
            is MessageCollectionHandler -> it.onChannelDeleted(GroupChannelContext(collectionEventSource), channelUrl)
            is NotificationCollectionHandler -> it.onChannelDeleted(FeedChannelContext(collectionEventSource), channelUrl)
        }
    }
}
