/*
 * Narrows a generic chat channel to the group-channel interface; any other channel kind throws
 * ClassCastException.
 */
package com.app.dream11.chat

import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IGroupChatChannel

internal object GroupChannelCaster : (IChatChannel) -> IGroupChatChannel {
    override fun invoke(it: IChatChannel): IGroupChatChannel {
        return it as IGroupChatChannel
    }
}
