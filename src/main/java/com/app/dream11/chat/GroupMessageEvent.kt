/*
 * Pairs a newly received chat message with its channel's URL.
 */
package com.app.dream11.chat

import com.app.dream11.chat.interfaces.IMessage

data class GroupMessageEvent(val newMessage: IMessage, val channelUrl: String)
