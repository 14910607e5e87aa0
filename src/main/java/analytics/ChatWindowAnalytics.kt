/*
 * Builds the chat window's analytics events in two ways. Each property class binds one fixed key
 * to a value through EventProperty, and each ChatSessionEvent subclass passes its event name plus
 * those properties in constructor order. EventTracker skips the wrappers and calls track on an
 * AppStateManager with key-value pairs, reusing the same key strings.
 */
package analytics

import fonts.ChatSessionEvent
import fonts.EventProperty
import o.AppStateManager
import tracking.track

// The chat window's action events (chat/helpers/*EventAction), written from their calls like fonts/ChatSessionEvents.kt.
class AdminFlag(value: Boolean) : EventProperty("isAdmin", value)
/**
 * Sent under channel_custom_type, the key EventTracker also uses for its channelType arguments.
 */
class ChannelTypeProperty(value: String) : EventProperty("channel_custom_type", value)
class ChannelUrlProperty(value: String) : EventProperty("channelUrl", value)
class MemberCountProperty(value: Int) : EventProperty("channel_member_count", value)
class MessageTypeProperty(value: String) : EventProperty("messageType", value)
class SenderIdProperty(value: Long) : EventProperty("senderId", value)
/**
 * Sent under other_user_id; the pairs in EventTracker use this key too.
 */
class UserIdProperty(value: Long) : EventProperty("other_user_id", value)
class IsGroupProperty(value: Boolean) : EventProperty("isGroup", value)
class IsInternalUrlProperty(value: Boolean) : EventProperty("isInternalUrl", value)
class SourceProperty(value: String) : EventProperty("source", value)
class UrlProperty(value: String) : EventProperty("url", value)
class SelectionProperty(value: String) : EventProperty("selection", value)

/**
 * The event name MessageReportInitiated differs from the class name, and the seven properties are
 * sent in parameter order.
 */
class MessageReportedEvent(
    channelUrl: ChannelUrlProperty, channelType: ChannelTypeProperty, memberCount: MemberCountProperty, isAdmin: AdminFlag,
    messageType: MessageTypeProperty, otherUserId: UserIdProperty, senderId: SenderIdProperty
) : ChatSessionEvent("MessageReportInitiated", channelUrl, channelType, memberCount, isAdmin, messageType, otherUserId, senderId)

/**
 * Carries nine properties, the most of these events; isInternalUrl and isGroup sit between isAdmin
 * and otherUserId.
 */
class UrlClickedEvent(
    channelUrl: ChannelUrlProperty, channelType: ChannelTypeProperty, memberCount: MemberCountProperty, isAdmin: AdminFlag,
    isInternalUrl: IsInternalUrlProperty, isGroup: IsGroupProperty, otherUserId: UserIdProperty, source: SourceProperty,
    url: UrlProperty
) : ChatSessionEvent("UrlClicked", channelUrl, channelType, memberCount, isAdmin, isInternalUrl, isGroup, otherUserId, source, url)

/**
 * Sends only three properties: no channel type, member count or admin flag.
 */
class GroupAdminChangedEvent(channelUrl: ChannelUrlProperty, otherUserId: UserIdProperty, selection: SelectionProperty) :
    ChatSessionEvent("GroupAdminChanged", channelUrl, otherUserId, selection)

/** The chat window's events with positional properties. */
object EventTracker {
    // Every value is non-null here, and the pairs follow the parameter order except feature, which
    // receives the call.
    fun trackImageUpload(
        feature: AppStateManager, isAdmin: Boolean, channelUrl: String, memberCount: Int, otherUserId: Long, channelType: String,
        source: String
    ) = feature.track("ImageUploadInitiated", "isAdmin" to isAdmin, "channelUrl" to channelUrl,
        "channel_member_count" to memberCount, "other_user_id" to otherUserId, "channel_custom_type" to channelType,
        "source" to source)

    // otherUserId is the only nullable argument here, so its pair may carry null.
    fun trackMute(
        feature: AppStateManager, channelType: String, memberCount: Int, channelUrl: String, isAdmin: Boolean, source: String,
        otherUserId: Long?
    ) = feature.track("ChatMuted", "channel_custom_type" to channelType, "channel_member_count" to memberCount,
        "channelUrl" to channelUrl, "isAdmin" to isAdmin, "source" to source, "other_user_id" to otherUserId)

    // Same keys and pair order as trackMute; only the event name ChatUnmuted differs.
    fun trackUnmute(
        feature: AppStateManager, channelType: String, memberCount: Int, channelUrl: String, isAdmin: Boolean, source: String,
        otherUserId: Long?
    ) = feature.track("ChatUnmuted", "channel_custom_type" to channelType, "channel_member_count" to memberCount,
        "channelUrl" to channelUrl, "isAdmin" to isAdmin, "source" to source, "other_user_id" to otherUserId)

    // Four of the twelve values are nullable: memberCount, channelUrl, isAdmin and channelType,
    // which is sent under channel_custom_type.
    fun trackCta(
        feature: AppStateManager, ctaName: String, ctaText: String, otherUserId: Long, memberCount: Int?, channelUrl: String?,
        isAdmin: Boolean?, source: String, chatType: String, userConnections: String, action: String, sectionName: String,
        channelType: String?
    ) = feature.track("CTAClicked", "ctaName" to ctaName, "ctaText" to ctaText, "other_user_id" to otherUserId,
        "channel_member_count" to memberCount, "channelUrl" to channelUrl, "isAdmin" to isAdmin, "source" to source,
        "chatType" to chatType, "userConnections" to userConnections, "action" to action, "sectionName" to sectionName,
        "channel_custom_type" to channelType)
}
