package com.app.dream11.chat.interfaces

import com.app.dream11.chat.ISendbirdDataExtractor
import com.app.dream11.chat.helpers.ChatData
import com.app.dream11.chat.models.ChatContestCard
import com.app.dream11.chat.models.MuteInfo
import com.app.dream11.chat.sendbird.ChatChannelMessageEvent
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.ReactionEvent
import com.sendbird.android.user.query.MemberListQuery
import common.MessageMetaData
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * A chat channel as the chat screens use it: messages in pages around a time, sends, typing and
 * read state, members, push preference, freeze and mute state.
 */
interface IChatChannel {
    fun initializeChannel(): Observable<Boolean>
    fun getChatDataEvents(): PublishSubject<ChatData>
    fun fetchPreviousSucceededMessages(initialTimestamp: Long, isMessageFormatForced: Boolean): Observable<List<IMessage>>
    fun fetchNextMessages(initialTimestamp: Long, isMessageFormatForced: Boolean): Observable<List<IMessage>>
    fun fetchMessagesChanges(initialTimestamp: Long, isMessageFormatForced: Boolean): Observable<List<IMessage>>
    fun fetchInitialMessages(isMessageFormatForced: Boolean, isInitialLoad: Boolean): Observable<List<IMessage>>
    fun sendTextMessage(message: String, delegate: MessageMetaData?, customType: String, localParentMessage: String?): Observable<ChatChannelMessageEvent>
    fun getMessagesBeforeTime(initialTimestamp: Long, isMessageFormatForced: Boolean, isInitialLoad: Boolean = false): Observable<List<IMessage>>
    fun getMessagesAfterTime(initialTimestamp: Long, isMessageFormatForced: Boolean): Observable<List<IMessage>>
    fun sendTypingEvent(isSettingToStop: Boolean)
    fun getChannelUrl(): String
    fun getUnreadMessageCount(): Int
    fun markMessagesAsRead()
    fun isPushEnabled(): Boolean
    fun setPushPreference(isPushEnabled: Boolean): Observable<Boolean>
    fun getLastMessage(): IMessage?
    fun getMemberCount(): Int
    fun getParticipantListPagination(query: IChatGroupMemberList): Observable<List<IGroupUser>>
    fun getMembers(count: Int): List<IGroupUser>
    fun joinChannel(): Observable<Boolean>
    fun getChannelDescription(): String
    fun getParticipantCount(): Int
    fun destroyChannel()
    fun hasUserJoinedThisGroup(): Boolean
    fun leaveGroup(): Observable<Boolean>
    fun getInvitationUrl(): String
    fun createdAt(): Long
    fun removeUser(userId: String, reason: String, durationInDays: Int): Observable<Boolean>
    fun sendFileMessage(filePath: String, fileName: String, caption: String?, fileType: String, localParentMessage: String?): Observable<ChatChannelMessageEvent>
    fun getParticipantListQuery(): MemberListQuery
    fun shareTextMessageToGroup(message: String, delegate: MessageMetaData?): Observable<Boolean>
    fun getSendBirdDataExtractor(): ISendbirdDataExtractor?
    fun shareFileMessageToGroup(filePath: String, fileName: String, caption: String?, fileType: String): Observable<Boolean>
    fun isGroupFrozen(): Boolean
    fun freezeChannel(): Observable<Boolean>
    fun unfreezeChannel(): Observable<Boolean>
    fun isUserMuted(): Boolean
    fun getCurrentUserMuteInfo(): Observable<MuteInfo>
    fun getDraftedMessage(): String?
    fun setMessageDraft(message: String)
    fun getChannelType(): String
    fun isGroupChannel(): Boolean
    fun getGroupMemberInfo(userId: String, teamName: String): Observable<IGroupUser>
    fun getPreviousAndNextMessages(timestamp: Long, isMessageFormatForced: Boolean): Observable<List<IMessage>>
    fun sendContestToGroup(contestCardData: ChatContestCard, hasRematched: Boolean, hasRematchingFailed: Boolean): Observable<ChatChannelMessageEvent>
    fun sendGiphyGifStickerMediaMessage(giphyMediaId: String, mediaType: String, mediaUrl: String, width: Int, height: Int, caption: String): Observable<ChatChannelMessageEvent>
    fun getMessageResultPageSize(): Int
    fun getPrevNextMessagseResultSize(): Int
    fun addMessageReaction(message: BaseMessage, reactionKey: String): Observable<ReactionEvent>
    fun removeMessageReaction(message: BaseMessage, reactionKey: String): Observable<ReactionEvent>
    fun getChannelName(): String?
    fun isUserOperator(): Boolean
    fun getChannelProfileUrl(): String?
    fun refresh(): Observable<Boolean>
}
