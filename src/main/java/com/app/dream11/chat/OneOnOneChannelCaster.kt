/*
 * Casts a chat channel to the one-to-one interface, throwing ClassCastException for other kinds.
 */
package com.app.dream11.chat

import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IOneToOneChatChannel

internal object OneOnOneChannelCaster : (IChatChannel) -> IOneToOneChatChannel {
    override fun invoke(it: IChatChannel): IOneToOneChatChannel = it as IOneToOneChatChannel
}
