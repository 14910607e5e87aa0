/*
 * Declares the contract that chat screens use for connection, channel lookup and listing,
 * real-time event streams, group creation and editing, moderation reports, media handling, sharing
 * and analytics. Asynchronous work comes back as RxJava Observables, so callers pick scheduling
 * and own disposal. Configuration such as error codes, URLs and ban duration is exposed as
 * read-only properties.
 */
package com.app.dream11.chat.interfaces

import com.app.dream11.chat.ConnectionEvent
import com.app.dream11.chat.GroupMessageEvent
import com.app.dream11.chat.GroupTypingEvent
import com.app.dream11.chat.ISendbirdDataExtractor
import com.app.dream11.chat.MessageReactionEvent
import com.app.dream11.chat.groups.ChannelData
import com.app.dream11.core.service.PermissionEnum
import com.app.dream11.core.service.graphql.api.Social.GetMappedChatOfContestQuery
import com.app.dream11.core.service.graphql.api.Social.GetReportAbuseReasonsQuery
import com.app.dream11.core.service.graphql.api.Social.chat.IsUserBannedFromChatQuery
import com.app.dream11.core.service.graphql.api.Social.chat.ReportMessageMutation
import com.app.dream11.core.service.graphql.api.type.EntityType
import com.app.dream11.model.NewEvents
import com.sendbird.android.collection.GroupChannelCollection
import o.AppStateManager
import fonts.ChatEvent
import io.reactivex.Observable
import com.apollographql.apollo.api.Response
import org.json.JSONException
import java.io.File

interface IChatFeature {
    val feature: AppStateManager
    val sendBirdDataExtractor: ISendbirdDataExtractor

    /**
     * Profile report reasons take no scope, unlike message report reasons, which are filtered by
     * EntityType.
     */
    fun getReportProfileReasonListing(): Observable<Response<GetReportAbuseReasonsQuery.Data>>

    fun shareGroupInfo(groupInfo: String)
    fun copyGroupInfo(groupInfo: String)
    fun showToastAtCenterOfScreen(message: String)
    fun trackChatListLoadedEvent(eventSource: String, count: Int)
    fun trackChatEvents(newEvent: NewEvents)
    fun trackChatEvents(event: ChatEvent)
    fun getMappedChatForContest(contestId: String): Observable<GetMappedChatOfContestQuery.Data>
    fun getMessageReportReasonListing(feedType: EntityType): Observable<Response<GetReportAbuseReasonsQuery.Data>>
    fun isUserBannedFromChat(): Observable<IsUserBannedFromChatQuery.Data>
    fun requestStoragePermission(): Observable<PermissionEnum>
    fun deleteCompressedFile(path: String): Boolean
    /**
     * Emits a nullable File, so subscribers must handle a compression result with no file.
     */
    fun compressImage(croppedImagePath: String, width: Int, height: Int): Observable<File?>
    fun subscribeNetworkConnectionEventHandler(): Observable<ConnectionEvent?>
    /**
     * The default false lets plain calls disconnect without passing a reconnect intent.
     */
    fun disconnectChat(willReconnect: Boolean = false)
    val isConnected: Boolean
    fun subscribeMessageReactionEvent(): Observable<MessageReactionEvent?>
    fun getGroupInviteLink(channelUrl: String): String?
    fun getGroupChannelById(channelUrl: String): Observable<IGroupChatChannel>
    fun connectChat(): Observable<IChatUser>
    /**
     * A fixed request-list collection, separate from the per-type collections built by
     * getChatListQuery.
     */
    val chatRequestListQuery: GroupChannelCollection
    /**
     * Builds a collection keyed by an integer chat type, so callers must pass a type value the
     * implementation recognises.
     */
    fun getChatListQuery(chatType: Int): GroupChannelCollection
    fun subscribeChannelEvents(): Observable<ChannelData>
    fun subscribeMessageEvents(): Observable<GroupMessageEvent>
    fun shareGroupOnWhatsApp(shareGroup: String): Observable<Boolean>
    fun subscribeTypingEvent(): Observable<GroupTypingEvent>
    fun registerForPush(fcmToken: String): Observable<Boolean>
    fun logoutFromChat(): Observable<Boolean>
    fun getGroupById(channelUrl: String): Observable<IChatChannel>
    /**
     * The Observable itself is nullable, so callers must null-check before subscribing.
     */
    fun getUnreadCountOfAGroup(channelUrl: String): Observable<Int>?
    fun getOneOnChannelById(channelUrl: String): Observable<IOneToOneChatChannel>
    /**
     * Report calls carry both a reason id and free-text fields, and return the raw GraphQL
     * Response so callers can inspect its errors.
     */
    fun reportAbuseMessage(
        messageId: Int, reasonId: Int, customReason: String,
        reportType: String, reportDetail: String, postId: String
    ): Observable<Response<ReportMessageMutation.Data>>

    val isNotificationTokenRegistered: Boolean
    val isReportMessageEnableInDM: Boolean
    val communityGuidelinesUrl: String?
    val groupLeaderboardUrl: String?
    @Throws(JSONException::class)
    fun requestGroupUpdate(channelUrl: String, coverImageUrl: String?, groupName: String,
                           groupGuidelines: String?): Observable<Boolean>
    /**
     * Both the Observable and its emitted channel are nullable, so callers must handle two
     * separate null cases. Like requestGroupUpdate, it is declared to throw JSONException when
     * building the request.
     */
    @Throws(JSONException::class)
    fun requestGroupCreate(
        groupName: String, imageUrl: String?, groupGuidelines: String?,
        inviteUserIds: String
    ): Observable<IChatChannel?>?

    val userBanTime: Long
    /**
     * These numeric codes let callers match a chat failure against a known category without
     * hard-coding the values.
     */
    val ackTimeoutErrorCode: Int
    val floodProtectionErrorCode: Int
    val resourceNotFoundErrorCode: Int
    val requestFailedErrorCode: Int
}
