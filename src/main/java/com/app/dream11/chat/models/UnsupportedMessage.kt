/*
 * Wraps an SDK message whose type the app cannot render, handing it to BaseChatMessage and copying
 * its text, sender nickname, sender id and request id into fields at construction. The setters
 * change only these copies, not the SDK message. Sender, link preview and state start null until a
 * caller sets them.
 */
package com.app.dream11.chat.models

import com.app.dream11.chat.interfaces.IChatUser
import com.app.dream11.chat.interfaces.IUnsupportedMessages
import com.sendbird.android.message.BaseMessage
import o.LinkPreview

/** A message of a kind this app version can't show: it keeps what the SDK message says of its text and sender. */
class UnsupportedMessage(baseMessage: BaseMessage) : BaseChatMessage(baseMessage), IUnsupportedMessages {
    private var message: String? = baseMessage.message
    /**
     * The nickname fills both senderName and senderTeamName; with no sender both stay null.
     */
    private var senderName: String? = baseMessage.sender?.nickname
    private var senderId: String? = baseMessage.sender?.userId
    private var senderTeamName: String? = baseMessage.sender?.nickname
    /**
     * Read-only: the request id serves as the local id, fixed at construction.
     */
    private val localId: String? = baseMessage.requestId
    private var sender: IChatUser? = null
    private var linkPreview: LinkPreview? = null
    /**
     * Null until set, so callers may see no ChatMessageState at all.
     */
    private var messageState: ChatMessageState? = null

    override fun getMessage() = message
    override fun setMessage(message: String?) { this.message = message }
    override fun getSenderName() = senderName
    override fun setSenderName(senderName: String?) { this.senderName = senderName }
    override fun getSenderId() = senderId
    override fun setSenderId(senderId: String?) { this.senderId = senderId }
    override fun getSenderTeamName() = senderTeamName
    override fun setSenderTeamName(senderTeamName: String?) { this.senderTeamName = senderTeamName }
    override fun getLocalId() = localId
    override fun getSender() = sender
    override fun setSender(sender: IChatUser?) { this.sender = sender }
    override fun getLinkPreview() = linkPreview
    override fun setLinkPreview(linkPreview: LinkPreview?) { this.linkPreview = linkPreview }
    override fun getMessageState() = messageState
    override fun setMessageState(messageState: ChatMessageState?) { this.messageState = messageState }
}
