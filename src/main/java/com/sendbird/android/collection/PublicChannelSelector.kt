/*
 * Stateless predicate accepting a group channel only when isPublic is true.
 */
package com.sendbird.android.collection

import com.sendbird.android.channel.GroupChannel

internal object PublicChannelSelector : (GroupChannel) -> Boolean {
    override fun invoke(groupChannel: GroupChannel): Boolean = groupChannel.isPublic
}
