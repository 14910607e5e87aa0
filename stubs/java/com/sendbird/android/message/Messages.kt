// Stand-in for the unserved Sendbird Chat SDK: messages (pending until the in-memory server sends them) and reactions.
package com.sendbird.android.message

import com.sendbird.android.internal.StubServer
import com.sendbird.android.user.Sender
import com.sendbird.android.user.User

enum class SendingStatus { NONE, PENDING, FAILED, SUCCEEDED, CANCELED, SCHEDULED }

enum class ReactionEventAction { ADD, DELETE }

class Reaction(val key: String, var updatedAt: Long) {
    val userIds: MutableList<String> = mutableListOf()
}

class ReactionEvent(val messageId: Long, val key: String, val userId: String, val operation: ReactionEventAction, val updatedAt: Long)

abstract class BaseMessage internal constructor(
    val channelUrl: String,
    val sender: Sender?,
    var message: String
) {
    var messageId: Long = 0
        internal set
    var requestId: String = StubServer.nextRequestId()
        internal set
    var createdAt: Long = System.currentTimeMillis()
        internal set
    var updatedAt: Long = 0
        internal set
    var customType: String = ""
        internal set
    var data: String = ""
        internal set
    var parentMessageId: Long = 0
        internal set
    var parentMessage: BaseMessage? = null
        internal set
    var sendingStatus: SendingStatus = SendingStatus.PENDING
        internal set
    var errorCode: Int = 0
        internal set
    val reactions: MutableList<Reaction> = mutableListOf()
    val mentionedUsers: MutableList<User> = mutableListOf()

    /** Applies a reaction change to this copy of the message; false when it is for another message. */
    fun applyReactionEvent(event: ReactionEvent?): Boolean {
        if (event == null || event.messageId != messageId) return false
        val reaction = reactions.firstOrNull { it.key == event.key }
        if (event.operation == ReactionEventAction.ADD) {
            val r = reaction ?: Reaction(event.key, event.updatedAt).also { reactions.add(it) }
            if (!r.userIds.contains(event.userId)) r.userIds.add(event.userId)
            r.updatedAt = event.updatedAt
        } else if (reaction != null) {
            reaction.userIds.remove(event.userId)
            if (reaction.userIds.isEmpty()) reactions.remove(reaction)
        }
        return true
    }

    /**
     * Encodes only the message ID, unlike the SDK, which encodes the whole message;
     * buildFromSerializedData then looks the ID up in the in-memory server, so the bytes of a
     * message that was never sent, or of one sent before StubServer.reset, give null.
     */
    fun serialize(): ByteArray = messageId.toString().toByteArray(Charsets.UTF_8)

    companion object {
        @JvmStatic
        fun buildFromSerializedData(data: ByteArray?): BaseMessage? =
            data?.let { String(it, Charsets.UTF_8).toLongOrNull() }?.let { StubServer.messages[it] }
    }
}

class UserMessage internal constructor(channelUrl: String, sender: Sender?, message: String) :
    BaseMessage(channelUrl, sender, message) {
    var translations: Map<String, String> = emptyMap()
        internal set
}

class FileMessage internal constructor(channelUrl: String, sender: Sender?, message: String) :
    BaseMessage(channelUrl, sender, message) {
    var url: String = ""
        internal set
    var name: String = ""
        internal set
    var type: String = ""
        internal set
    var size: Int = 0
        internal set
    val plainUrl: String get() = url
}

class AdminMessage internal constructor(channelUrl: String, message: String) :
    BaseMessage(channelUrl, null, message)
