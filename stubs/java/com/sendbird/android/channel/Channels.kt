// Stand-in for the unserved Sendbird Chat SDK: group channels kept by the in-memory server, with members, roles,
// messages, reactions, typing, read state, mute/ban/freeze and invitations. Handlers are called asynchronously.
package com.sendbird.android.channel

import com.sendbird.android.SendbirdChat
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.CompletionHandler
import com.sendbird.android.handler.FileMessageHandler
import com.sendbird.android.handler.GroupChannelCallbackHandler
import com.sendbird.android.handler.MutedInfoHandler
import com.sendbird.android.handler.ReactionHandler
import com.sendbird.android.handler.UserMessageHandler
import com.sendbird.android.internal.StubServer
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.FileMessage
import com.sendbird.android.message.ReactionEvent
import com.sendbird.android.message.ReactionEventAction
import com.sendbird.android.message.SendingStatus
import com.sendbird.android.message.UserMessage
import com.sendbird.android.params.FileMessageCreateParams
import com.sendbird.android.params.GroupChannelCreateParams
import com.sendbird.android.params.GroupChannelListQueryParams
import com.sendbird.android.params.GroupChannelUpdateParams
import com.sendbird.android.params.MemberListQueryParams
import com.sendbird.android.params.UserMessageCreateParams
import com.sendbird.android.user.Member
import com.sendbird.android.user.MemberState
import com.sendbird.android.user.MutedState
import com.sendbird.android.user.RestrictedUser
import com.sendbird.android.user.RestrictionInfo
import com.sendbird.android.user.RestrictionType
import com.sendbird.android.user.Sender
import com.sendbird.android.user.User
import com.sendbird.android.channel.query.GroupChannelListQuery
import com.sendbird.android.user.query.MemberListQuery
import com.sendbird.android.user.query.OperatorListQuery

enum class ChannelType { OPEN, GROUP, FEED }

enum class Role { NONE, OPERATOR }

enum class MessageTypeFilter { ALL, USER, FILE, ADMIN }

abstract class BaseChannel internal constructor(val url: String) {
    var name: String = ""
        internal set
    var coverUrl: String = ""
        internal set
    var data: String = ""
        internal set
    var customType: String = ""
        internal set
    var createdAt: Long = System.currentTimeMillis()
        internal set
    var isFrozen: Boolean = false
        internal set
    var isEphemeral: Boolean = false
        internal set

    /**
     * Sendbird serializes the whole channel so that buildFromSerializedData can rebuild it
     * offline. This stub stores only the URL, and rebuilding looks that URL up in
     * StubServer.channels, which gives null for any channel that map does not hold.
     */
    fun serialize(): ByteArray = url.toByteArray(Charsets.UTF_8)

    companion object {
        @JvmStatic
        fun buildFromSerializedData(data: ByteArray?): BaseChannel? =
            data?.let { StubServer.channels[String(it, Charsets.UTF_8)] }
    }
}

class GroupChannel internal constructor(url: String) : BaseChannel(url) {
    enum class PushTriggerOption { DEFAULT, ALL, OFF, MENTION_ONLY }

    internal val memberMap = LinkedHashMap<String, Member>()
    internal val messageList = mutableListOf<BaseMessage>()
    internal val typing = LinkedHashMap<String, Long>()
    internal val lastRead = HashMap<String, Long>()
    internal val pushOptions = HashMap<String, PushTriggerOption>()
    internal val muted = HashMap<String, RestrictionInfo>()
    internal val banned = HashMap<String, RestrictionInfo>()
    internal val inviters = HashMap<String, String>()

    var isPublic: Boolean = false
        internal set
    var isDistinct: Boolean = false
        internal set
    var isSuper: Boolean = false
        internal set

    val members: List<Member> get() = memberMap.values.toList()
    val memberCount: Int get() = memberMap.size
    val joinedMemberCount: Int get() = memberMap.values.count { it.memberState == MemberState.JOINED }
    val lastMessage: BaseMessage? get() = messageList.lastOrNull { it.sendingStatus == SendingStatus.SUCCEEDED }
    val typingUsers: List<User> get() = typing.keys.mapNotNull { memberMap[it] }.filter { it.userId != me() }
    val isTyping: Boolean get() = typingUsers.isNotEmpty()
    val myMemberState: MemberState get() = memberMap[me()]?.memberState ?: MemberState.NONE
    val myRole: Role get() = memberMap[me()]?.role ?: Role.NONE
    val myMutedState: MutedState get() = if (muted.containsKey(me())) MutedState.MUTED else MutedState.UNMUTED
    val myPushTriggerOption: PushTriggerOption get() = pushOptions[me()] ?: PushTriggerOption.DEFAULT
    val inviter: User? get() = inviters[me()]?.let { StubServer.users[it] }
    val unreadMessageCount: Int
        get() = (lastRead[me()] ?: 0L).let { read ->
            messageList.count { it.sendingStatus == SendingStatus.SUCCEEDED && it.createdAt > read && it.sender?.userId != me() }
        }

    private fun me(): String? = SendbirdChat.getCurrentUser()?.userId

    fun getMember(userId: String): Member? = memberMap[userId]

    fun getUnreadMemberCount(message: BaseMessage): Int =
        memberMap.keys.count { it != message.sender?.userId && (lastRead[it] ?: 0L) < message.createdAt }

    fun sendUserMessage(params: UserMessageCreateParams, handler: UserMessageHandler?): UserMessage {
        val message = UserMessage(url, SendbirdChat.getCurrentUser()?.let { Sender(it) }, params.message)
        message.customType = params.customType ?: ""
        message.data = params.data ?: ""
        message.parentMessageId = params.parentMessageId
        StubServer.deliver(this, message) { handler?.onResult(message, it) }
        return message
    }

    fun sendFileMessage(params: FileMessageCreateParams, handler: FileMessageHandler?): FileMessage {
        val message = FileMessage(url, SendbirdChat.getCurrentUser()?.let { Sender(it) }, "")
        message.customType = params.customType ?: ""
        message.data = params.data ?: ""
        message.name = params.fileName ?: params.file?.name ?: ""
        message.type = params.mimeType ?: ""
        message.url = params.fileUrl ?: params.file?.let { "file://" + it.absolutePath } ?: ""
        message.size = params.file?.length()?.toInt() ?: params.fileSize
        message.parentMessageId = params.parentMessageId
        if (params.file != null && !params.file!!.exists()) {
            message.sendingStatus = SendingStatus.FAILED
            message.errorCode = SendbirdException.ERR_FILE_UPLOAD
            StubServer.post { handler?.onResult(message, SendbirdException("File not found", SendbirdException.ERR_FILE_UPLOAD)) }
            return message
        }
        StubServer.deliver(this, message) { handler?.onResult(message, it) }
        return message
    }

    fun addReaction(message: BaseMessage, key: String, handler: ReactionHandler?) =
        StubServer.react(this, message, key, ReactionEventAction.ADD, handler)

    fun deleteReaction(message: BaseMessage, key: String, handler: ReactionHandler?) =
        StubServer.react(this, message, key, ReactionEventAction.DELETE, handler)

    fun startTyping() { me()?.let { typing[it] = System.currentTimeMillis(); StubServer.typingChanged(this) } }

    fun endTyping() { me()?.let { if (typing.remove(it) != null) StubServer.typingChanged(this) } }

    fun markAsRead(handler: CompletionHandler?) {
        val user = me()
        if (user == null) { StubServer.fail(handler); return }
        lastRead[user] = StubServer.now()
        StubServer.post { handler?.onResult(null); StubServer.readChanged(this) }
    }

    /**
     * Sendbird's refresh reloads the channel's data from the server. This one changes no field and
     * only hands StubServer.complete whether StubServer.channels still holds this URL.
     */
    fun refresh(handler: CompletionHandler?) = StubServer.complete(handler) { StubServer.channels.containsKey(url) }

    fun setMyPushTriggerOption(option: PushTriggerOption, handler: CompletionHandler?) =
        StubServer.complete(handler) { me()?.let { pushOptions[it] = option } != null }

    fun join(handler: CompletionHandler?) = StubServer.complete(handler,
        if (banned.containsKey(me())) SendbirdException.ERR_REMOVED_FROM_CHANNEL else SendbirdException.ERR_RESOURCE_NOT_FOUND) { StubServer.join(this) }

    fun leave(handler: CompletionHandler?) = StubServer.complete(handler) { StubServer.leave(this) }

    /**
     * In Sendbird, hide takes the channel out of the user's channel list. This stub changes
     * nothing on the channel and just passes true to StubServer.complete.
     */
    fun hide(handler: CompletionHandler?) = StubServer.complete(handler) { true }

    fun acceptInvitation(handler: CompletionHandler?) = StubServer.complete(handler) {
        memberMap[me()]?.takeIf { it.memberState == MemberState.INVITED }?.let { it.memberState = MemberState.JOINED; true } ?: false
    }

    fun declineInvitation(handler: CompletionHandler?) = StubServer.complete(handler) {
        memberMap[me()]?.takeIf { it.memberState == MemberState.INVITED }?.let { memberMap.remove(it.userId); true } ?: false
    }

    fun inviteWithUserIds(userIds: List<String>, handler: CompletionHandler?) = StubServer.complete(handler) {
        StubServer.invite(this, userIds)
    }

    fun banUser(userId: String, description: String?, seconds: Int, handler: CompletionHandler?) =
        StubServer.complete(handler, if (myRole == Role.OPERATOR && banned.containsKey(userId)) SendbirdException.ERR_ALREADY_REMOVED else SendbirdException.ERR_NOT_AUTHORIZED) {
            myRole == Role.OPERATOR && memberMap.containsKey(userId) && run {
                banned[userId] = RestrictionInfo(description, if (seconds < 0) -1L else System.currentTimeMillis() + seconds * 1000L, RestrictionType.BANNED)
                memberMap.remove(userId); true
            }
        }

    fun unbanUser(userId: String, handler: CompletionHandler?) =
        StubServer.complete(handler, SendbirdException.ERR_NOT_AUTHORIZED) { myRole == Role.OPERATOR && banned.remove(userId) != null }

    fun muteUser(userId: String, description: String?, seconds: Int, handler: CompletionHandler?) =
        StubServer.complete(handler, SendbirdException.ERR_NOT_AUTHORIZED) {
            myRole == Role.OPERATOR && memberMap[userId]?.let {
                val info = RestrictionInfo(description, if (seconds < 0) -1L else System.currentTimeMillis() + seconds * 1000L, RestrictionType.MUTED)
                muted[userId] = info; it.isMuted = true
                StubServer.muted(this, RestrictedUser(it, info)); true
            } ?: false
        }

    fun unmuteUser(userId: String, handler: CompletionHandler?) =
        StubServer.complete(handler, SendbirdException.ERR_NOT_AUTHORIZED) {
            myRole == Role.OPERATOR && muted.remove(userId) != null && run { memberMap[userId]?.isMuted = false; true }
        }

    fun addOperators(userIds: List<String>, handler: CompletionHandler?) =
        StubServer.complete(handler, SendbirdException.ERR_NOT_AUTHORIZED) {
            myRole == Role.OPERATOR && userIds.all { memberMap[it] != null } && run { userIds.forEach { memberMap[it]!!.role = Role.OPERATOR }; true }
        }

    fun removeOperators(userIds: List<String>, handler: CompletionHandler?) =
        StubServer.complete(handler, SendbirdException.ERR_NOT_AUTHORIZED) {
            myRole == Role.OPERATOR && run { userIds.forEach { memberMap[it]?.role = Role.NONE }; true }
        }

    fun freeze(handler: CompletionHandler?) =
        StubServer.complete(handler, SendbirdException.ERR_NOT_AUTHORIZED) { myRole == Role.OPERATOR && run { isFrozen = true; StubServer.frozen(this); true } }

    fun unfreeze(handler: CompletionHandler?) =
        StubServer.complete(handler, SendbirdException.ERR_NOT_AUTHORIZED) { myRole == Role.OPERATOR && run { isFrozen = false; StubServer.frozen(this); true } }

    fun getMyMutedInfo(handler: MutedInfoHandler) {
        val info = muted[me()]
        val now = System.currentTimeMillis()
        StubServer.post {
            if (info == null) handler.onResult(false, null, 0, 0, 0, null)
            else handler.onResult(true, info.description, now, info.endAt, if (info.endAt < 0) -1 else info.endAt - now, null)
        }
    }

    fun updateChannel(params: GroupChannelUpdateParams, handler: GroupChannelCallbackHandler?) {
        if (myRole != Role.OPERATOR) {
            StubServer.post { handler?.onResult(null, SendbirdException("Not an operator", SendbirdException.ERR_NOT_AUTHORIZED)) }
            return
        }
        params.name?.let { name = it }
        params.data?.let { data = it }
        params.customType?.let { customType = it }
        params.coverUrl?.let { coverUrl = it }
        params.coverImage?.let { coverUrl = "file://" + it.absolutePath }
        StubServer.post { handler?.onResult(this, null); StubServer.changed(this) }
    }

    fun createMemberListQuery(params: MemberListQueryParams): MemberListQuery = MemberListQuery(this, params)

    @JvmOverloads
    fun createOperatorListQuery(limit: Int = 20): OperatorListQuery = OperatorListQuery(this, limit)

    companion object {
        @JvmStatic
        fun getChannel(channelUrl: String, handler: GroupChannelCallbackHandler) {
            val channel = StubServer.channels[channelUrl]
            StubServer.post {
                if (channel == null) handler.onResult(null, SendbirdException("Channel not found", SendbirdException.ERR_RESOURCE_NOT_FOUND))
                else handler.onResult(channel, null)
            }
        }

        @JvmStatic
        fun createChannel(params: GroupChannelCreateParams, handler: GroupChannelCallbackHandler) =
            StubServer.createChannel(params, handler)

        @JvmStatic
        fun createMyGroupChannelListQuery(params: GroupChannelListQueryParams): GroupChannelListQuery =
            GroupChannelListQuery(params)
    }
}
