/*
 * Reacts to a group channel change on behalf of one collection. If the current user is JOINED, it
 * keeps the collection in sync. Otherwise it reports the channel as deleted.
 */
package com.sendbird.android.collection

import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.utils.runOnThreadOption
import com.sendbird.android.user.MemberState

internal class ChannelChangeChecker(private val collection: BaseMessageCollection) :
    (GroupChannel) -> Unit {
    override fun invoke(groupChannel: GroupChannel) {
        Logger.dev(">> ${collection.className}::checkChanges(), memberState: ${groupChannel.myMemberState}, unsafe: ${collection.isDirtyHasPrevious}")
        // The joined path refreshes the channel, requests changelogs and checks for a huge gap, in
        // that order.
        if (groupChannel.myMemberState == MemberState.JOINED) {
            collection.refreshChannel(CollectionEventSource.CHANNEL_CHANGELOG)
            collection.requestChangeLogs()
            collection.internalCheckHugeGapAndFillGap()

            // A dirty hasPrevious flag is confirmed only here, after those three calls.
            if (collection.isDirtyHasPrevious) {
                collection.confirmHasPrevious()
            }
        } else {
            // Any state other than JOINED goes through runOnThreadOption with the collection
            // instead of notifying directly.
            runOnThreadOption(collection, ChannelDeletedNotifier(collection, groupChannel))
        }
    }
}
