// Stand-in for the unserved Sendbird Chat SDK: the in-memory "server" behind the stand-in classes. It keeps users,
// channels, messages and push tokens, and calls handlers on the main looper as the SDK does.
package com.sendbird.android.internal

import android.os.Handler
import android.os.Looper
import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.Role
import com.sendbird.android.collection.CollectionEventSource
import com.sendbird.android.collection.GroupChannelCollection
import com.sendbird.android.collection.MessageCollection
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.CompletionHandler
import com.sendbird.android.handler.GroupChannelCallbackHandler
import com.sendbird.android.handler.GroupChannelHandler
import com.sendbird.android.handler.ReactionHandler
import com.sendbird.android.message.AdminMessage
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.ReactionEvent
import com.sendbird.android.message.ReactionEventAction
import com.sendbird.android.message.SendingStatus
import com.sendbird.android.message.UserMessage
import com.sendbird.android.params.GroupChannelCreateParams
import com.sendbird.android.params.UserMessageCreateParams
import com.sendbird.android.user.Member
import com.sendbird.android.user.MemberState
import com.sendbird.android.user.RestrictedUser
import com.sendbird.android.user.Sender
import com.sendbird.android.user.User
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicLong

object StubServer {
    @JvmField val users = ConcurrentHashMap<String, User>()
    @JvmField val channels = ConcurrentHashMap<String, GroupChannel>()
    @JvmField val messages = ConcurrentHashMap<Long, BaseMessage>()
    @JvmField val pushTokens = ConcurrentHashMap<String, MutableSet<String>>()
    private val accessTokens = ConcurrentHashMap<String, String>()
    internal val channelCollections = CopyOnWriteArrayList<GroupChannelCollection>()
    internal val messageCollections = CopyOnWriteArrayList<MessageCollection>()
    private val ids = AtomicLong(1000)
    private val clock = AtomicLong(0)
    private val main by lazy { Handler(Looper.getMainLooper()) }

    internal fun post(block: () -> Unit) { main.post(block) }

    internal fun nextRequestId(): String = UUID.randomUUID().toString()

    /** Creation times strictly increase, so the order of messages never depends on the clock's resolution. */
    internal fun now(): Long = clock.updateAndGet { maxOf(it + 1, System.currentTimeMillis()) }

    fun user(userId: String, nickname: String = ""): User =
        users.getOrPut(userId) { User(userId, nickname) }

    /** Sets the access token a user must present to connect; a user without one connects with any token. */
    fun setAccessToken(userId: String, token: String) { accessTokens[userId] = token }

    internal fun checkToken(userId: String, token: String?): Boolean = accessTokens[userId]?.let { it == token } ?: true

    internal fun registerToken(userId: String, token: String, unique: Boolean) {
        val set = pushTokens.getOrPut(userId) { mutableSetOf() }
        if (unique) set.clear()
        set.add(token)
    }

    /** Drops every user, channel, message and token (between tests). */
    fun reset() {
        users.clear(); channels.clear(); messages.clear(); pushTokens.clear(); accessTokens.clear()
        channelCollections.clear(); messageCollections.clear()
        SendbirdChat.channelHandlers.clear(); SendbirdChat.connectionHandlers.clear()
    }

    internal fun createChannel(params: GroupChannelCreateParams, handler: GroupChannelCallbackHandler) {
        val me = SendbirdChat.getCurrentUser()
        if (me == null) {
            post { handler.onResult(null, SendbirdException("Connection required", SendbirdException.ERR_CONNECTION_REQUIRED)) }
            return
        }
        if (params.isDistinct) {
            val wanted = (params.userIds + me.userId).toSet()
            channels.values.firstOrNull { it.isDistinct && it.memberMap.keys == wanted }?.let { existing ->
                post { handler.onResult(existing, null) }
                return
            }
        }
        val url = params.channelUrl ?: ("sendbird_group_channel_" + ids.incrementAndGet())
        if (channels.containsKey(url)) {
            post { handler.onResult(null, SendbirdException("Channel url already exists", SendbirdException.ERR_INVALID_PARAMETER)) }
            return
        }
        val channel = GroupChannel(url)
        channel.name = params.name ?: ""
        channel.data = params.data ?: ""
        channel.customType = params.customType ?: ""
        // A cover image becomes a file URL of its local path here, while the platform uploads the
        // file and gives back a hosted URL.
        channel.coverUrl = params.coverUrl ?: params.coverImage?.let { "file://" + it.absolutePath } ?: ""
        channel.isPublic = params.isPublic
        channel.isDistinct = params.isDistinct
        channel.isSuper = params.isSuper
        channel.isEphemeral = params.isEphemeral
        channel.createdAt = now()
        channel.memberMap[me.userId] = Member(me)
        // Every other listed user stays INVITED until answerInvitation accepts for them, while the
        // platform, with its default setting of automatically accepting invitations, joins them at
        // once.
        params.userIds.filter { it != me.userId }.forEach { id ->
            channel.memberMap[id] = Member(user(id)).apply { memberState = MemberState.INVITED }
            channel.inviters[id] = me.userId
        }
        params.operatorUserIds.forEach { channel.memberMap[it]?.role = Role.OPERATOR }
        channels[url] = channel
        post { handler.onResult(channel, null) }
    }

    /** Sends a message as the given member (another user's side of a conversation). */
    fun sendAs(userId: String, channelUrl: String, params: UserMessageCreateParams): UserMessage {
        val channel = channels.getValue(channelUrl)
        val message = UserMessage(channelUrl, Sender(user(userId)), params.message)
        message.customType = params.customType ?: ""
        message.data = params.data ?: ""
        message.parentMessageId = params.parentMessageId
        deliver(channel, message, userId) {}
        return message
    }

    /** Sends an admin message to the channel, as the platform's server does: it has no sender and every member gets it. */
    fun sendAdmin(channelUrl: String, message: String, customType: String, data: String): AdminMessage {
        val admin = AdminMessage(channelUrl, message)
        admin.customType = customType
        admin.data = data
        deliver(channels.getValue(channelUrl), admin, null) {}
        return admin
    }

    internal fun deliver(channel: GroupChannel, message: BaseMessage, done: (SendbirdException?) -> Unit) =
        deliver(channel, message, SendbirdChat.getCurrentUser()?.userId, done)

    private fun deliver(channel: GroupChannel, message: BaseMessage, senderId: String?, done: (SendbirdException?) -> Unit) {
        val member = senderId?.let { channel.getMember(it) }
        val error = if (message is AdminMessage) null else when {
            senderId == null -> SendbirdException("Connection required", SendbirdException.ERR_CONNECTION_REQUIRED)
            member == null || member.memberState != MemberState.JOINED -> SendbirdException("Not a member", SendbirdException.ERR_NOT_AUTHORIZED)
            channel.isFrozen && member.role != Role.OPERATOR -> SendbirdException("Channel is frozen", SendbirdException.ERR_CHANNEL_FROZEN)
            channel.muted.containsKey(senderId) -> SendbirdException("User is muted", SendbirdException.ERR_USER_MUTED)
            message is UserMessage && message.message.isBlank() -> SendbirdException("Empty message", SendbirdException.ERR_INVALID_PARAMETER)
            else -> null
        }
        if (message.parentMessageId != 0L) message.parentMessage = messages[message.parentMessageId]
        if (error != null) {
            message.sendingStatus = SendingStatus.FAILED
            message.errorCode = error.code
            post { done(error) }
            return
        }
        message.sendingStatus = SendingStatus.PENDING
        post {
            message.messageId = ids.incrementAndGet()
            message.createdAt = now()
            message.sendingStatus = SendingStatus.SUCCEEDED
            messages[message.messageId] = message
            channel.messageList.add(message)
            senderId?.let { channel.typing.remove(it); channel.lastRead[it] = message.createdAt }
            done(null)
            messageCollections.filter { it.channel === channel }.forEach {
                it.notifyAdded(message, if (senderId == SendbirdChat.getCurrentUser()?.userId) CollectionEventSource.EVENT_MESSAGE_SENT else CollectionEventSource.EVENT_MESSAGE_RECEIVED)
            }
            if (senderId != SendbirdChat.getCurrentUser()?.userId) {
                SendbirdChat.channelHandlers.values.toList().forEach { it.onMessageReceived(channel, message) }
            }
            changed(channel)
        }
    }

    internal fun react(channel: GroupChannel, message: BaseMessage, key: String, action: ReactionEventAction, handler: ReactionHandler?) {
        val me = SendbirdChat.getCurrentUser()?.userId
        val stored = messages[message.messageId]
        if (me == null || stored == null || stored.channelUrl != channel.url) {
            post { handler?.onResult(null, SendbirdException("Message not found", SendbirdException.ERR_RESOURCE_NOT_FOUND)) }
            return
        }
        val event = ReactionEvent(message.messageId, key, me, action, now())
        stored.applyReactionEvent(event)
        post {
            handler?.onResult(event, null)
            SendbirdChat.channelHandlers.values.toList().forEach { it.onReactionUpdated(channel, event) }
        }
    }

    internal fun complete(handler: CompletionHandler?, errorCode: Int = SendbirdException.ERR_RESOURCE_NOT_FOUND, action: () -> Boolean) {
        val ok = SendbirdChat.getCurrentUser() != null && action()
        post {
            handler?.onResult(if (ok) null else SendbirdException("Request failed", if (SendbirdChat.getCurrentUser() == null) SendbirdException.ERR_CONNECTION_REQUIRED else errorCode))
        }
    }

    internal fun fail(handler: CompletionHandler?) =
        post { handler?.onResult(SendbirdException("Connection required", SendbirdException.ERR_CONNECTION_REQUIRED)) }

    internal fun join(channel: GroupChannel): Boolean {
        val me = SendbirdChat.getCurrentUser() ?: return false
        if (channel.banned.containsKey(me.userId) || !channel.isPublic) return false
        val member = channel.memberMap.getOrPut(me.userId) { Member(me) }
        member.memberState = MemberState.JOINED
        post { groupHandlers().forEach { it.onUserJoined(channel, me) } }
        return true
    }

    internal fun leave(channel: GroupChannel): Boolean {
        val me = SendbirdChat.getCurrentUser() ?: return false
        if (channel.memberMap.remove(me.userId) == null) return false
        post { groupHandlers().forEach { it.onUserLeft(channel, me) } }
        return true
    }

    internal fun invite(channel: GroupChannel, userIds: List<String>): Boolean {
        val me = SendbirdChat.getCurrentUser() ?: return false
        val invitees = userIds.filter { !channel.memberMap.containsKey(it) }.map { user(it) }
        invitees.forEach {
            channel.memberMap[it.userId] = Member(it).apply { memberState = MemberState.INVITED }
            channel.inviters[it.userId] = me.userId
        }
        post { groupHandlers().forEach { it.onUserReceivedInvitation(channel, me, invitees) } }
        return true
    }

    /** The app's backend answering a user's invitation to a channel for them (accepting joins them, declining removes them); false when none waits. */
    fun answerInvitation(userId: String, channelUrl: String, accept: Boolean): Boolean {
        val channel = channels[channelUrl] ?: return false
        val member = channel.memberMap[userId]?.takeIf { it.memberState == MemberState.INVITED } ?: return false
        if (accept) member.memberState = MemberState.JOINED else channel.memberMap.remove(userId)
        return true
    }

    internal fun typingChanged(channel: GroupChannel) = post { groupHandlers().forEach { it.onTypingStatusUpdated(channel) } }

    /**
     * Reaches the group handlers at once on the calling thread, not through post like the other
     * events here, unlike the SDK, which delivers handler events on the main thread.
     */
    internal fun readChanged(channel: GroupChannel) = groupHandlers().forEach { it.onReadStatusUpdated(channel) }

    internal fun muted(channel: GroupChannel, user: RestrictedUser) =
        post { SendbirdChat.channelHandlers.values.toList().forEach { it.onUserMuted(channel, user) } }

    internal fun frozen(channel: GroupChannel) = post {
        SendbirdChat.channelHandlers.values.toList().forEach { if (channel.isFrozen) it.onChannelFrozen(channel) else it.onChannelUnfrozen(channel) }
    }

    internal fun changed(channel: GroupChannel) {
        SendbirdChat.channelHandlers.values.toList().forEach { it.onChannelChanged(channel) }
        channelCollections.forEach { it.notifyChanged(channel, CollectionEventSource.EVENT_CHANNEL_CHANGED) }
    }

    private fun groupHandlers() = SendbirdChat.channelHandlers.values.filterIsInstance<GroupChannelHandler>()
}
