package com.app.dream11.chat

import com.app.dream11.chat.models.ChatMessageTypeSupportHelper
import java.io.Serializable

/**
 * One chat message of a push, as the grouped notification keeps it: titled by the group's name (a direct
 * message by its sender), pictured by the group's cover (the sender's picture), stamped on arrival.
 */
class ChatNotificationModel(val chatChannelInfo: ChatChannelInfo, val chatMessageInfo: ChatMessageInfo) : Serializable {
    val timestamp = System.currentTimeMillis()

    val chatId: String
        get() = chatChannelInfo.id

    private val isDirectMessage: Boolean
        get() = chatChannelInfo.customType == "DM"

    val chatNotificationTitle: String
        get() = if (isDirectMessage) chatMessageInfo.messageSender?.teamName ?: "" else chatChannelInfo.name

    val chatNotificationPicUrl: String
        get() = if (isDirectMessage) chatMessageInfo.messageSender?.profilePic ?: "" else chatChannelInfo.coverUrl

    /** The message with its type icon; in a group it follows the sender's name in bold. */
    val finalMessageText: String
        get() {
            val sender = chatMessageInfo.messageSender
            return if (isDirectMessage || sender == null) chatMessageInfo.messageTextWithIcons
            else "<b>${sender.teamName}</b>: ${chatMessageInfo.messageTextWithIcons}"
        }

    /** Only messages of a chat, of a type this version renders, with something to show. */
    fun isNotificationDisplayable() = chatId.isNotEmpty() && chatMessageInfo.messageTextWithIcons.isNotBlank() &&
        (ChatMessageTypeSupportHelper.isSupportedUserMessageCustomTypes(chatMessageInfo.messageCustomType) ||
            ChatMessageTypeSupportHelper.isSupportedFileMessageCustomTypes(chatMessageInfo.messageCustomType))
}
