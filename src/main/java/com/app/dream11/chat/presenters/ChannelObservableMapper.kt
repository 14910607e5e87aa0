/*
 * Casts each group channel to IChatChannel; a value that doesn't implement it throws
 * ClassCastException.
 */
package com.app.dream11.chat.presenters

import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IGroupChatChannel

 object ChannelObservableMapper: (IGroupChatChannel) -> IChatChannel {override fun invoke(it: IGroupChatChannel): IChatChannel = it as IChatChannel
}
