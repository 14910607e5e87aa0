/*
 * Defers a deletion notice: when invoked, it tells the captured collection that the captured
 * channel's URL was deleted, with CHANNEL_CHANGELOG as the source, ignoring its own argument.
 */
package com.sendbird.android.collection

import com.sendbird.android.channel.GroupChannel

/**
 * Used in BaseMessageCollection.checkChanges
 */
internal class ChannelDeletedNotifier(
    private val collection: BaseMessageCollection,
    private val groupChannel: GroupChannel,
) : (BaseMessageCollection) -> Unit {
    override fun invoke(it: BaseMessageCollection) {
        collection.notifyChannelDeleted(CollectionEventSource.CHANNEL_CHANGELOG, groupChannel.url)
    }
}
