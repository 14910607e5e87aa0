/*
 * Sends chat-window events whose properties are name and value pairs rather than typed keys.
 * EventScheduler queues blocks on RxJava's single worker, and ChatClock supplies the current time
 * and a timestamp string with milliseconds. Each top-level function names its event, pairs each
 * argument with a fixed property key, and calls the track extension. That extension wraps every
 * pair in an EventProperty and hands one ChatSessionEvent to AppStateManager.trackEvent. Property
 * keys mix camelCase with snake_case, such as channel_member_count and other_user_id, and are sent
 * exactly as spelled.
 */
package tracking

import common.DateFormats
import fonts.ChatSessionEvent
import fonts.EventProperty
import io.reactivex.schedulers.Schedulers
import o.AppStateManager
import java.util.Date

/** Runs the chat window's tracking off the caller's thread, one block after another, in the order scheduled. */
object EventScheduler {
    fun schedule(block: () -> Unit) {
        // Schedulers.single() is one thread shared by every user of it in RxJava, so a slow block
        // here also delays other work queued on it.
        Schedulers.single().scheduleDirect(block)
    }
}

/** The clock of the chat window's events. */
object ChatClock {
    /**
     * This is wall-clock time, so it jumps when the device clock is changed.
     */
    fun currentTimeMillis(): Long = System.currentTimeMillis()

    /** An epoch time in milliseconds as an ISO-8601 UTC timestamp. */
    fun toTimestamp(timeMillis: Long): String = DateFormats.formatDate(Date(timeMillis), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
}

// The chat window's events with positional properties (ChatEventHelper, analytics.EventTracker), written from their
// calls; a null value is sent as null.
fun AppStateManager.track(name: String, vararg properties: Pair<String, Any?>) =
    trackEvent(ChatSessionEvent(name, *properties.map { EventProperty(it.first, it.second) }.toTypedArray()))

/**
 * memberCount is the only nullable argument; contestId is sent as a Long here, while the contest
 * card events send it as a String.
 */
fun inviteSent(
    feature: AppStateManager, contestId: Long, tourId: Int, roundId: Int, screenName: String, channelUrl: String,
    contestCategory: String, contestType: String, flow: String, contestCreationSource: String, inviteCount: Int,
    startTime: String, entryFee: Int, memberCount: Int?
) = feature.track("InviteSent", "contestId" to contestId, "tourId" to tourId, "roundId" to roundId, "screenName" to screenName,
    "channelUrl" to channelUrl, "contestCategory" to contestCategory, "contestType" to contestType, "flow" to flow,
    "contestCreationSource" to contestCreationSource, "inviteCount" to inviteCount, "startTime" to startTime,
    "entryFee" to entryFee, "channel_member_count" to memberCount)

/**
 * Every argument is required, so all seven properties carry values.
 */
fun chatImageUploaded(
    feature: AppStateManager, channelUrl: String, hasCaption: Boolean, source: String, channelType: String, memberCount: Int,
    otherUserId: Long, isAdmin: Boolean
) = feature.track("ChatImageUploaded", "channelUrl" to channelUrl, "hasCaption" to hasCaption, "source" to source,
    "channel_custom_type" to channelType, "channel_member_count" to memberCount, "other_user_id" to otherUserId,
    "isAdmin" to isAdmin)

/**
 * Channel URL, type and other user may be null here, whereas participantLeft below needs the URL
 * and type.
 */
fun participantLeaveInitiated(
    feature: AppStateManager, channelUrl: String?, channelType: String?, isAdmin: Boolean, source: String, memberCount: Int,
    otherUserId: Long?
) = feature.track("ParticipantLeaveInitiated", "channelUrl" to channelUrl, "channel_custom_type" to channelType,
    "isAdmin" to isAdmin, "source" to source, "channel_member_count" to memberCount, "other_user_id" to otherUserId)

/**
 * Uses the same keys as the leave-initiated event; only the other user id may be null.
 */
fun participantLeft(
    feature: AppStateManager, channelUrl: String, channelType: String, isAdmin: Boolean, source: String, memberCount: Int,
    otherUserId: Long?
) = feature.track("ParticipantLeft", "channelUrl" to channelUrl, "channel_custom_type" to channelType, "isAdmin" to isAdmin,
    "source" to source, "channel_member_count" to memberCount, "other_user_id" to otherUserId)

/**
 * Each argument is sent under a key of its own name, except memberCount, otherUserId and
 * channelType, which use the snake_case channel keys. otherUserId and isAdmin may be null.
 */
fun contestCardClicked(
    feature: AppStateManager, roundId: Int, tourId: Int, prizeAmount: Double, contestId: String, error: String,
    channelUrl: String, otherUserId: Long?, isAdmin: Boolean?, memberCount: Int, channelType: String, entryFee: Double,
    contestType: String, contestCategory: String, contestName: String, source: String, contestSize: Int, teamId: Long,
    isPrivateContest: Boolean, inviteCode: String, isConfirmed: Boolean, isMultiEntry: Boolean, position: Int,
    bannerPosition: Int, cardPosition: Int
) = feature.track("ContestCardClicked", "roundId" to roundId, "tourId" to tourId, "prizeAmount" to prizeAmount,
    "contestId" to contestId, "error" to error, "channelUrl" to channelUrl, "other_user_id" to otherUserId, "isAdmin" to isAdmin,
    "channel_member_count" to memberCount, "channel_custom_type" to channelType, "entryFee" to entryFee,
    "contestType" to contestType, "contestCategory" to contestCategory, "contestName" to contestName, "source" to source,
    "contestSize" to contestSize, "teamId" to teamId, "isPrivateContest" to isPrivateContest, "inviteCode" to inviteCode,
    "isConfirmed" to isConfirmed, "isMultiEntry" to isMultiEntry, "position" to position, "bannerPosition" to bannerPosition,
    "cardPosition" to cardPosition)

/**
 * Shares the card click's contest and position keys but has no error or other user id. It adds
 * onboardingFlag, leagueJoinSource and targetClicked, and only isAdmin may be null.
 */
fun contestJoinClicked(
    feature: AppStateManager, roundId: Int, tourId: Int, prizeAmount: Double, contestId: String, channelUrl: String,
    isAdmin: Boolean?, memberCount: Int, channelType: String, entryFee: Double, contestType: String, contestCategory: String,
    contestName: String, source: String, contestSize: Int, teamId: Long, isPrivateContest: Boolean, inviteCode: String,
    isConfirmed: Boolean, isMultiEntry: Boolean, position: Int, bannerPosition: Int, cardPosition: Int,
    onboardingFlag: Boolean, leagueJoinSource: String, targetClicked: String
) = feature.track("ContestJoinClicked", "roundId" to roundId, "tourId" to tourId, "prizeAmount" to prizeAmount,
    "contestId" to contestId, "channelUrl" to channelUrl, "isAdmin" to isAdmin, "channel_member_count" to memberCount,
    "channel_custom_type" to channelType, "entryFee" to entryFee, "contestType" to contestType,
    "contestCategory" to contestCategory, "contestName" to contestName, "source" to source, "contestSize" to contestSize,
    "teamId" to teamId, "isPrivateContest" to isPrivateContest, "inviteCode" to inviteCode, "isConfirmed" to isConfirmed,
    "isMultiEntry" to isMultiEntry, "position" to position, "bannerPosition" to bannerPosition, "cardPosition" to cardPosition,
    "onboardingFlag" to onboardingFlag, "leagueJoinSource" to leagueJoinSource, "targetClicked" to targetClicked)

/**
 * The media type goes under media_type, in snake_case like the channel keys.
 */
fun mediaTypeSelected(
    feature: AppStateManager, mediaType: String, channelUrl: String, channelType: String, memberCount: Int, otherUserId: Long?,
    isAdmin: Boolean
) = feature.track("MediaTypeSelected", "media_type" to mediaType, "channelUrl" to channelUrl,
    "channel_custom_type" to channelType, "channel_member_count" to memberCount, "other_user_id" to otherUserId,
    "isAdmin" to isAdmin)

/**
 * A null group name is still sent, as a groupName property with a null value.
 */
fun groupShare(
    feature: AppStateManager, groupName: String?, isAdmin: Boolean, source: String, channelType: String, memberCount: Int,
    channelUrl: String
) = feature.track("GroupShare", "groupName" to groupName, "isAdmin" to isAdmin, "source" to source,
    "channel_custom_type" to channelType, "channel_member_count" to memberCount, "channelUrl" to channelUrl)

/**
 * userRemoveInitiated below takes the same arguments and keys; only the event name differs.
 */
fun userRemoved(
    feature: AppStateManager, source: String, otherUserId: Long, channelUrl: String, memberCount: Int, channelType: String,
    isAdmin: Boolean
) = feature.track("UserRemoved", "source" to source, "other_user_id" to otherUserId, "channelUrl" to channelUrl,
    "channel_member_count" to memberCount, "channel_custom_type" to channelType, "isAdmin" to isAdmin)

fun userRemoveInitiated(
    feature: AppStateManager, source: String, otherUserId: Long, channelUrl: String, memberCount: Int, channelType: String,
    isAdmin: Boolean
) = feature.track("UserRemoveInitiated", "source" to source, "other_user_id" to otherUserId, "channelUrl" to channelUrl,
    "channel_member_count" to memberCount, "channel_custom_type" to channelType, "isAdmin" to isAdmin)

/**
 * Sends only the chosen value and the channel URL, with no channel type or member count.
 */
fun messageRequestInteracted(feature: AppStateManager, selectedValue: String, channelUrl: String) =
    feature.track("MessageRequestInteracted", "selectedValue" to selectedValue, "channelUrl" to channelUrl)

/**
 * Sends its four strings as given, with no channel context beyond the URL.
 */
fun confirmationPopUpShown(
    feature: AppStateManager, selectedValue: String, source: String, channelUrl: String, confirmationType: String
) = feature.track("ConfirmationPopUpShown", "selectedValue" to selectedValue, "source" to source, "channelUrl" to channelUrl,
    "confirmationType" to confirmationType)

/**
 * The flow argument is sent under the key source, not flow. other_user_id is a String here, while
 * the other events send a Long, and the channel URL, member count and type may be null.
 */
fun followButtonClicked(
    feature: AppStateManager, flow: String, otherUserId: String?, channelUrl: String?, memberCount: Int?, channelType: String?,
    isAdmin: Boolean, slotPosition: Int, connectionStatus: String, otherUserType: String
) = feature.track("FollowButtonClicked", "source" to flow, "other_user_id" to otherUserId, "channelUrl" to channelUrl,
    "channel_member_count" to memberCount, "channel_custom_type" to channelType, "isAdmin" to isAdmin,
    "slotPosition" to slotPosition, "connectionStatus" to connectionStatus, "other_user_type" to otherUserType)
