// Stand-in for the unserved Sendbird Chat SDK: the callback types the app passes to it.
package com.sendbird.android.handler

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.collection.GroupChannelContext
import com.sendbird.android.collection.MessageContext
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.FileMessage
import com.sendbird.android.message.ReactionEvent
import com.sendbird.android.message.UserMessage
import com.sendbird.android.push.PushTokenRegistrationStatus
import com.sendbird.android.user.Member
import com.sendbird.android.user.RestrictedUser
import com.sendbird.android.user.User

fun interface CompletionHandler { fun onResult(e: SendbirdException?) }
fun interface ConnectHandler { fun onConnected(user: User?, e: SendbirdException?) }
fun interface DisconnectHandler { fun onDisconnected() }
/** Told how init went: a migration of the local cache starting, then success or the failure. */
interface InitResultHandler {
    fun onMigrationStarted()
    fun onInitFailed(e: SendbirdException)
    fun onInitSucceed()
}
fun interface GroupChannelCallbackHandler { fun onResult(channel: GroupChannel?, e: SendbirdException?) }
fun interface UserMessageHandler { fun onResult(message: UserMessage?, e: SendbirdException?) }
fun interface FileMessageHandler { fun onResult(message: FileMessage?, e: SendbirdException?) }
fun interface ReactionHandler { fun onResult(reactionEvent: ReactionEvent?, e: SendbirdException?) }
fun interface PushTokenWithStatusHandler { fun onRegistered(status: PushTokenRegistrationStatus, e: SendbirdException?) }
fun interface BaseMessagesHandler { fun onResult(messages: List<BaseMessage>?, e: SendbirdException?) }
fun interface UsersHandler { fun onResult(users: List<User>?, e: SendbirdException?) }
fun interface MembersHandler { fun onResult(members: List<Member>?, e: SendbirdException?) }
fun interface MutedInfoHandler { fun onResult(isMuted: Boolean, description: String?, startAt: Long, endAt: Long, remainingDuration: Long, e: SendbirdException?) }
fun interface GroupChannelsHandler { fun onResult(channels: List<GroupChannel>?, e: SendbirdException?) }

interface ConnectionHandler {
    fun onConnected(userId: String)
    fun onDisconnected(userId: String)
    fun onReconnectStarted()
    fun onReconnectSucceeded()
    fun onReconnectFailed()
}

/**
 * Carries only some of the SDK's callbacks: the SDK's channel handlers also have others, such as
 * onMentionReceived and the channel metadata callbacks, which this stub's classes do not have.
 */
abstract class BaseChannelHandler {
    abstract fun onMessageReceived(channel: BaseChannel, message: BaseMessage)
    open fun onMessageUpdated(channel: BaseChannel, message: BaseMessage) {}
    open fun onMessageDeleted(channel: BaseChannel, msgId: Long) {}
    open fun onReactionUpdated(channel: BaseChannel, reactionEvent: ReactionEvent) {}
    open fun onChannelChanged(channel: BaseChannel) {}
    open fun onChannelDeleted(channelUrl: String, channelType: com.sendbird.android.channel.ChannelType) {}
    open fun onChannelFrozen(channel: BaseChannel) {}
    open fun onChannelUnfrozen(channel: BaseChannel) {}
    open fun onUserMuted(channel: BaseChannel, restrictedUser: RestrictedUser) {}
    open fun onUserUnmuted(channel: BaseChannel, user: User) {}
    open fun onUserBanned(channel: BaseChannel, restrictedUser: RestrictedUser) {}
    open fun onUserUnbanned(channel: BaseChannel, user: User) {}
    open fun onOperatorUpdated(channel: BaseChannel) {}
}

abstract class GroupChannelHandler : BaseChannelHandler() {
    open fun onTypingStatusUpdated(channel: GroupChannel) {}
    open fun onReadStatusUpdated(channel: GroupChannel) {}
    open fun onUserJoined(channel: GroupChannel, user: User) {}
    open fun onUserLeft(channel: GroupChannel, user: User) {}
    open fun onUserReceivedInvitation(channel: GroupChannel, inviter: User?, invitees: List<User>) {}
    open fun onUserDeclinedInvitation(channel: GroupChannel, inviter: User?, invitee: User) {}
    open fun onChannelHidden(channel: GroupChannel) {}
}

interface GroupChannelCollectionHandler {
    fun onChannelsAdded(context: GroupChannelContext, channels: List<GroupChannel>)
    fun onChannelsUpdated(context: GroupChannelContext, channels: List<GroupChannel>)
    fun onChannelsDeleted(context: GroupChannelContext, deletedChannelUrls: List<String>)
}

interface MessageCollectionInitHandler {
    fun onCacheResult(cachedList: List<BaseMessage>?, e: SendbirdException?)
    fun onApiResult(apiResultList: List<BaseMessage>?, e: SendbirdException?)
}

interface MessageCollectionHandler {
    fun onMessagesAdded(context: MessageContext, channel: GroupChannel, messages: List<BaseMessage>)
    fun onMessagesUpdated(context: MessageContext, channel: GroupChannel, messages: List<BaseMessage>)
    fun onMessagesDeleted(context: MessageContext, channel: GroupChannel, messages: List<BaseMessage>)
    fun onChannelUpdated(context: GroupChannelContext, channel: GroupChannel)
    fun onChannelDeleted(context: GroupChannelContext, channelUrl: String)
    fun onHugeGapDetected()
}
