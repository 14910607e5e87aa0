/*
 * Builds chat analytics events from the chat channel currently held by the helper plus the
 * arguments of each call, and hands the work to EventScheduler.schedule. Each track or send method
 * either schedules a block or schedules a separate action object that receives this helper. A
 * block records an event with feature.trackEvent or calls a function from the tracking package
 * that is given feature. The chatChannel field is the shared state: every block reads it when the
 * block runs. When the field is null, or the channel is not one-to-one, channel-derived values
 * fall back to placeholders ("" for text, -1 or 0 for numbers, false for flags) or are left out.
 */
package com.app.dream11.chat.helpers

import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IMessage
import com.app.dream11.chat.interfaces.IOneToOneChatChannel
import com.app.dream11.chat.models.ChatContestCard
import com.app.dream11.chat.models.FileMessage
import com.app.dream11.chat.models.ReplyMessage
import com.app.dream11.chat.models.TextMessage
import com.app.dream11.core.service.graphql.api.type.ContestCategory
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
import com.app.dream11.core.service.graphql.api.type.RankChange
import com.app.dream11.integration.EventTracker
import com.app.dream11.model.ErrorModel
import com.app.dream11.model.EventCategory
import com.app.dream11.model.NewEvents
import com.app.dream11.social.SocialHelper
import o.AppStateManager
import tracking.ChannelTypeKey
import tracking.ChannelUrlKey
import tracking.ChannelUrlValue
import tracking.ChatClock
import tracking.ChatClosedEvent
import tracking.ChatImageModeratedEvent
import tracking.ChatImageUploadFailedEvent
import tracking.ChatOpenFailedEvent
import tracking.ChatOpenedEvent
import tracking.ContestChatTypeKey
import tracking.ContestIdKey
import tracking.ContestTypeKey
import tracking.CreateContestTypeEvent
import tracking.CtaTypeKey
import tracking.CustomTypeKey
import tracking.DurationKey
import tracking.ErrorMessageKey
import tracking.EventScheduler
import tracking.ExitGroupPopUpEvent
import tracking.ExitGroupPopupCanceledEvent
import tracking.ExitPopupShownKey
import tracking.FlowKey
import tracking.GiphyMediaIdKey
import tracking.GlBandLoadedEvent
import tracking.GlPodiumEvent
import tracking.GlRankKey
import tracking.GlStatusKey
import tracking.GroupAdminFlowErrorEvent
import tracking.GroupExitBlockConfirmedEvent
import tracking.GroupLeaderboardEvent
import tracking.GroupMuteFailedEvent
import tracking.GroupOpenFailedEvent
import tracking.HasReplyKey
import tracking.HttpCodeKey
import tracking.HttpCodeStringKey
import tracking.ImageOpenedEvent
import tracking.ImageSenderKey
import tracking.IsAdminKey
import tracking.IsOperatorStringKey
import tracking.JumpToBottomEvent
import tracking.MediaAutoPlayEvent
import tracking.MediaSelectorOpenedEvent
import tracking.MediaTypeKey
import tracking.MemberCountKey
import tracking.MemberCountStringKey
import tracking.MessageCopiedEvent
import tracking.MessageDoubleTappedEvent
import tracking.MessageIdContent
import tracking.MessageIdKey
import tracking.MessageLengthKey
import tracking.MessageLoadFailedEvent
import tracking.MessageLongPressEvent
import tracking.MessageReplyInitiatedEvent
import tracking.MessageSendingFailedEvent
import tracking.MessageSentEvent
import tracking.MessageTextKey
import tracking.MessageTypeKey
import tracking.MessagesSentKey
import tracking.MutedKey
import tracking.NewReactionIdKey
import tracking.OpponentIdIntKey
import tracking.OpponentIdObject
import tracking.OtherUserIdKey
import tracking.PrevReactionIdKey
import tracking.ProfilePicKey
import tracking.RankChangeKey
import tracking.ReactionAddedEvent
import tracking.ReactionCountKey
import tracking.ReactionEditedEvent
import tracking.ReactionFailedEvent
import tracking.ReactionIdKey
import tracking.ReactionLongPressEvent
import tracking.ReactionMenuDismissedEvent
import tracking.ReactionRemovedEvent
import tracking.ReactionSelectedEvent
import tracking.ReplySenderIdKey
import tracking.ResultCountKey
import tracking.ScrolledEvent
import tracking.SearchKeywordKey
import tracking.SearchTagEvent
import tracking.SearchTypeKey
import tracking.SelectedValueKey
import tracking.SelectionKey
import tracking.SenderKey
import tracking.SlotPositionKey
import tracking.SlotsFilledKey
import tracking.SourceKey
import tracking.SourceTag
import tracking.StatusKey
import tracking.SystemMessageCtaEvent
import tracking.TourIdKey
import tracking.UrlKey
import tracking.ViewAllEvent
import tracking.ViewAllLoadedKey
import tracking.chatImageUploaded
import tracking.confirmationPopUpShown
import tracking.contestCardClicked
import tracking.contestJoinClicked
import tracking.followButtonClicked
import tracking.groupShare
import tracking.inviteSent
import tracking.mediaTypeSelected
import tracking.messageRequestInteracted
import tracking.participantLeaveInitiated
import tracking.participantLeft
import tracking.toInt
import tracking.userRemoveInitiated
import tracking.userRemoved
import java.util.concurrent.TimeUnit

/**
 * Holds no state of its own besides chatChannel, so one instance can serve a whole chat screen as
 * long as chatChannel is kept pointing at the channel on display. feature is the sink for every
 * event built here, either directly through trackEvent or as the first argument of the tracking
 * helper functions.
 */
class ChatEventHelper(val feature: AppStateManager) {

    /**
     * Must be set by the caller before events are expected to carry channel data. Scheduled blocks
     * read it when they run, so changing it between scheduling and running changes what the event
     * reports. While it is null, events keep their shape with placeholder values rather than being
     * skipped.
     */
    var chatChannel: IChatChannel? = null

    /**
     * Mutates the passed event in place and adds nothing when chatChannel is null. Channel URL,
     * admin flag, member count and channel custom type are added together, so any event built
     * through here carries either all four or none of them.
     */
    fun addCommonProperties(event: NewEvents) {
        // The let block makes the four properties conditional on a non-null channel; the admin
        // flag goes through the imported toInt extension rather than being sent as a Boolean.
        chatChannel?.let {
            event.addProperty("channelUrl", it.channelUrl)
                .addProperty("isAdmin", it.isUserOperator.toInt())
                .addProperty("channel_member_count", it.memberCount).addProperty(
                    "channel_custom_type",
                    it.channelType
                )
            // Comparing with false keeps this branch out of group channels, and also out of a null
            // channel, where the safe call yields null and the comparison fails.
            if (chatChannel?.isGroupChannel == false) {
                // Sends the opponent id as its raw string, or null when the channel is not an
                // IOneToOneChatChannel or has no opponent. Other methods parse this id to Long.
                event.addProperty(
                    "other_user_id",
                    (chatChannel as? IOneToOneChatChannel)?.opponent?.userId
                )
            }
        }
    }

    /**
     * Adds the parent message's custom type, its sender id as a raw string and its media type to
     * an existing event. Properties are chained, so the event is changed in place and nothing is
     * returned.
     */
    fun addReplyInfo(event: NewEvents, replyMessage: ReplyMessage) {
        event.addProperty("parentMessageType", replyMessage.customType).addProperty(
            "parentMessageSenderId",
            replyMessage.senderReply.id
        ).addProperty("media_type", replyMessage.mediaType)
    }

    /**
     * Reads channel data through the getter methods at the bottom of the class rather than from
     * the field directly. The fallbacks give, for example, url "" and member count -1 when no
     * channel is set. The reply sender id is parsed from the string id, so "123" gives 123 and
     * "abc" gives -1.
     */
    fun trackMessageReplyInitiatedEvent(replyMessage: ReplyMessage, flow: String, source: String) {
        EventScheduler.schedule {
            // Positional arguments must follow the constructor order of
            // MessageReplyInitiatedEvent; only the last four are named.
            feature.trackEvent(
                MessageReplyInitiatedEvent(
                    ChannelUrlKey(getChannelUrl() ?: ""),
                    ChannelTypeKey(getChannelType() ?: ""),
                    MemberCountKey(getChannelMemberCount() ?: -1),
                    FlowKey(flow),
                    IsAdminKey(isChannelAdmin() ?: false),
                    replyMessage.mediaType?.let {
                        // A reply without a media type passes null for this argument, so the event
                        // carries no media type key at all rather than an empty one.
                        MediaTypeKey(it)
                    },
                    otherUserId = OtherUserIdKey(getOtherUserId() ?: -1),
                    replySenderId = ReplySenderIdKey(
                        replyMessage.senderReply.id.toLongOrNull() ?: -1
                    ),
                    parentMessageType = CustomTypeKey(replyMessage.customType),
                    source = SourceKey(source)
                )
            )
        }
    }

    /**
     * Forwards invite details to inviteSent together with the current channel URL, or "" when no
     * channel is set. memberCount is passed through as given and may be null.
     */
    fun sendInviteEvent(
        type: String,
        category: ContestCategory,
        tourId: Int,
        roundId: Int,
        contestId: String,
        startTime: Long,
        screenName: String,
        contestCreationSource: String = "",
        memberCount: Int?,
        entryFee: Double
    ) {
        EventScheduler.schedule {
            // contestId is parsed leniently: "98765" becomes 98765, while a blank or non-numeric
            // id becomes -1. entryFee is truncated toward zero by toInt, so 49.99 is sent as 49,
            // and startTime goes through ChatClock.toTimestamp. The literal "create_contest" and 1
            // are passed in fixed positions on every call.
            inviteSent(
                feature,
                contestId.toLongOrNull() ?: -1,
                tourId,
                roundId,
                screenName,
                chatChannel?.channelUrl ?: "",
                category.rawValue,
                type,
                "create_contest",
                contestCreationSource,
                1,
                ChatClock.toTimestamp(startTime),
                entryFee.toInt(),
                memberCount
            )
        }
    }

    /**
     * Packs the message and the delete flag into MessageReportInitiatedEventAction with this
     * helper and schedules it. The property values are set by that action class.
     */
    fun messageReportInitiatedEvent(message: IMessage, canDelete: Boolean, source: String) {
        EventScheduler.schedule(MessageReportInitiatedEventAction(message, this, canDelete))
    }

    /**
     * Schedules CommunityGuidelinesOpenedEventAction with the source and this helper; nothing is
     * read from the channel here.
     */
    fun trackCommunityGuidelinesOpenedEvent(source: String) {
        EventScheduler.schedule(CommunityGuidelinesOpenedEventAction(source, this))
    }

    /**
     * Schedules TrackMessageReportedEvent with the message, this helper, the delete flag and the
     * chosen reason, in that constructor order.
     */
    fun trackMessageReportedEvent(message: IMessage, reason: String, canDelete: Boolean) {
        EventScheduler.schedule(TrackMessageReportedEvent(message, this, canDelete, reason))
    }

    /**
     * Schedules TrackReportCategorySelectedEvent with the message, this helper and the selected
     * reason.
     */
    fun trackReportCategorySelectedEvent(
        message: IMessage,
        reason: String,
        canDelete: Boolean
    ) {
        EventScheduler.schedule(TrackReportCategorySelectedEvent(message, this, reason))
    }

    /**
     * Records a sent message. Missing inputs are handled in two styles: some get placeholders
     * (messageId null becomes -1, url null becomes "", no channel gives url "" and member count
     * -1), while others leave the key out entirely (contest id, admin flag, message text, other
     * user id, reply sender and parent type).
     */
    fun sendMessageSentEvent(
        messageId: Long?,
        messageType: String,
        length: Int,
        url: String?,
        replyMessage: ReplyMessage?,
        mediaType: String,
        contestChatType: String,
        source: String,
        contestId: String?
    ) {
        EventScheduler.schedule {
            // The named arguments decouple this call from the constructor's parameter order, so
            // reordering MessageSentEvent does not silently swap values here.
            feature.trackEvent(
                MessageSentEvent(
                    messageId = MessageIdContent(messageId ?: -1),
                    channelUrlKey = ChannelUrlKey(chatChannel?.channelUrl ?: ""),
                    channelType = ChannelTypeKey(chatChannel?.channelType ?: ""),
                    memberCount = MemberCountKey(chatChannel?.memberCount ?: -1),
                    contestId = contestId?.toLongOrNull()?.let {
                        // Only a numeric contest id produces a key: "555" gives ContestIdKey(555),
                        // while null, "" or "abc" leave contestId null.
                        ContestIdKey(it)
                    },
                    source = SourceKey(source),
                    contestChatType = ContestChatTypeKey(contestChatType),
                    messageType = MessageTypeKey(messageType),
                    messageLength = MessageLengthKey(length),
                    mediaType = MediaTypeKey(mediaType),
                    isAdmin = chatChannel?.let {
                        // With no channel the admin key is absent rather than false, unlike most
                        // other events in this class.
                        IsAdminKey(it.isUserOperator)
                    },
                    messageText = replyMessage?.messageText?.let {
                        // The text comes from replyMessage, the message being replied to, and is
                        // present only when this send is a reply whose parent has text.
                        MessageTextKey(it)
                    },
                    isReply = HasReplyKey(replyMessage != null),
                    otherUserId = (chatChannel as? IOneToOneChatChannel)?.opponent?.userId?.let {
                        // The opponent id string is converted with toLong, which throws
                        // NumberFormatException for non-numeric text, so a one-to-one opponent id
                        // is expected to be numeric here. Group channels skip this through the
                        // failed cast.
                        OtherUserIdKey(it.toLong())
                    },
                    replySenderId = replyMessage?.senderReply?.id?.toLongOrNull()?.let {
                        // A reply whose sender id is not numeric yields no reply sender key
                        // instead of -1.
                        ReplySenderIdKey(it)
                    },
                    parentMessageType = replyMessage?.customType?.let {
                        CustomTypeKey(it)
                    },
                    url = UrlKey(url ?: "")
                )
            )
        }
    }

    /**
     * Records a chat opening. The member count falls back to 0 here, not -1 as in most other
     * events, and the muted flag comes from isUserMuted, which only this method reads. The same
     * source string is sent twice, once as SourceTag and once as SourceKey.
     */
    fun trackChatOpenedEvent(
        source: String,
        isExitPopUpShown: Boolean = false,
        hasProfilePic: Boolean,
        contestId: String?,
        status: String = ""
    ) {
        EventScheduler.schedule {
            // The contest id follows the same rule as in sendMessageSentEvent: only a numeric
            // string produces a key.
            feature.trackEvent(
                ChatOpenedEvent(
                    channelUrlKey = ChannelUrlKey(
                        (chatChannel?.channelUrl ?: "")
                    ),
                    channelType = ChannelTypeKey(
                        (chatChannel?.channelType ?: "")
                    ),
                    memberCount = MemberCountKey(
                        chatChannel?.memberCount ?: 0
                    ),
                    contestId = contestId?.toLongOrNull()?.let { ContestIdKey(it) },
                    exitPopupShown = ExitPopupShownKey(isExitPopUpShown),
                    hasProfilePic = ProfilePicKey(hasProfilePic),
                    isAdmin = IsAdminKey(
                        chatChannel?.isUserOperator ?: false
                    ),
                    muted = MutedKey(
                        chatChannel?.isUserMuted ?: false
                    ),
                    otherUserId = ((chatChannel as? IOneToOneChatChannel)?.opponent?.userId)?.let {
                        // As in sendMessageSentEvent, a one-to-one opponent id must parse with
                        // toLong or the block throws.
                        OtherUserIdKey(it.toLong())
                    },
                    source = SourceTag(source),
                    sourceKey = SourceKey(source),
                    status = StatusKey(status)
                )
            )
        }
    }

    /**
     * Goes only to the IXTELIN tracker, with no properties attached.
     */
    fun trackAutomaticContestEvent() {
        EventScheduler.schedule {
            feature.trackEvent(NewEvents("groupAdminIxtelinTagSet"), EventTracker.IXTELIN)
        }
    }

    /**
     * Records a chat closing with the time spent open. chatOpenedTimestamp must come from the same
     * ChatClock time base. For example, opened at 1000 ms and closed at 61500 ms gives 60500 ms,
     * which toSeconds truncates to 60.
     */
    fun trackChatClosedEvent(
        selection: String,
        numberOfMessagesSent: Int,
        chatOpenedTimestamp: Long,
        source: String,
        status: String = ""
    ) {
        EventScheduler.schedule {
            // The opponent id is parsed with toIntOrNull into an Int key. An id outside the Int
            // range, such as 3000000000, or a non-numeric one is dropped instead of being sent.
            feature.trackEvent(
                ChatClosedEvent(
                    channelUrlKey = ChannelUrlKey((chatChannel?.channelUrl ?: "")),
                    channelType = ChannelTypeKey(
                        (chatChannel?.channelType ?: "")
                    ),
                    messagesSent = MessagesSentKey(numberOfMessagesSent),
                    otherUserId = (chatChannel as? IOneToOneChatChannel)?.opponent?.userId?.toIntOrNull()
                        ?.let { OpponentIdIntKey(it) },
                    selection = SelectionKey(selection),
                    sourceKey = SourceKey(source),
                    status = StatusKey(status),
                    duration = DurationKey(
                        TimeUnit.MILLISECONDS.toSeconds(ChatClock.currentTimeMillis() - chatOpenedTimestamp)
                    )
                )
            )
        }
    }

    /**
     * Records a failure to open the chat with the usual channel placeholders. Member count falls
     * back to -1, and the admin flag falls back to false.
     */
    fun trackChatOpenFailedEvent(source: String) {
        EventScheduler.schedule {
            feature.trackEvent(
                ChatOpenFailedEvent(
                    sourceKey = SourceKey(source),
                    isAdmin = IsAdminKey(
                        chatChannel?.isUserOperator ?: false
                    ),
                    channelUrlKey = ChannelUrlKey(
                        (chatChannel?.channelUrl ?: "")
                    ),
                    memberCount = MemberCountKey(
                        chatChannel?.memberCount ?: -1
                    ),
                    channelType = ChannelTypeKey(
                        (chatChannel?.channelType ?: "")
                    ),
                    otherUserId = (chatChannel as? IOneToOneChatChannel)?.opponent?.userId?.let {
                        // The opponent id goes into an OpponentIdObject rather than
                        // OtherUserIdKey. As elsewhere, it is converted with toLong, so a
                        // non-numeric one-to-one opponent id throws.
                        OpponentIdObject(it.toLong())
                    }
                )
            )
        }
    }

    /**
     * Schedules TrackProfilePictureClickedEvent. isShownInExitPopup is an Int here, while
     * trackChatOpenedEvent takes the exit popup flag as a Boolean.
     */
    fun trackProfilePictureClickedEvent(
        source: String,
        isShownInExitPopup: Int
    ) {
        // Scheduling an action object instead of a block means the values are sent from
        // TrackProfilePictureClickedEvent, with this helper available to it.
        EventScheduler.schedule(TrackProfilePictureClickedEvent(source, isShownInExitPopup, this))
    }

    /**
     * Schedules ImageUploadInitiatedEventAction with the source and this helper.
     */
    fun trackImageUploadInitiatedEvent(source: String) {
        EventScheduler.schedule(ImageUploadInitiatedEventAction(source, this))
    }

    /**
     * Passes positional values to chatImageUploaded. A missing or non-numeric opponent id becomes
     * -1 through toLongOrNull, so this path never throws on a bad id.
     */
    fun trackChatImageUploadedEvent(source: String, hasCaption: Boolean) {
        EventScheduler.schedule {
            chatImageUploaded(
                feature,
                chatChannel?.channelUrl ?: "",
                hasCaption,
                source,
                chatChannel?.channelType ?: "",
                chatChannel?.memberCount ?: -1,
                (chatChannel as? IOneToOneChatChannel)?.opponent?.userId?.toLongOrNull() ?: -1,
                chatChannel?.isUserOperator ?: false
            )
        }
    }

    /**
     * Records a moderated image. Member count falls back to 0 here, while the upload failure event
     * uses -1.
     */
    fun trackChatImageModeratedEvent(source: String) {
        EventScheduler.schedule {
            // A plain toLong inside let, so a non-numeric one-to-one opponent id throws, while a
            // group channel or missing opponent yields null and later -1.
            val userId = (chatChannel as? IOneToOneChatChannel)?.opponent?.userId?.let {
                it.toLong()
            }

            feature.trackEvent(
                ChatImageModeratedEvent(
                    channelUrlKey = ChannelUrlKey(
                        (chatChannel?.channelUrl ?: "")
                    ),
                    channelType = ChannelTypeKey(
                        (chatChannel?.channelType ?: "")
                    ),
                    memberCount = MemberCountKey(
                        chatChannel?.memberCount ?: 0
                    ),
                    isAdmin = IsAdminKey(
                        (chatChannel?.isUserOperator ?: false)
                    ),
                    sourceKey = SourceKey(source),
                    otherUserId = OtherUserIdKey(userId ?: -1)
                )
            )
        }
    }

    /**
     * senderId is parsed leniently: "77" gives 77, and null or non-numeric gives -1. Unlike most
     * events here, it does not report the opponent.
     */
    fun sendImageOpenedEvent(senderId: String?) {
        EventScheduler.schedule {
            feature.trackEvent(
                ImageOpenedEvent(
                    channelUrlKey = ChannelUrlKey(
                        (chatChannel?.channelUrl ?: "")
                    ),
                    channelType = ChannelTypeKey(
                        (chatChannel?.channelType ?: "")
                    ),
                    memberCount = MemberCountKey(
                        chatChannel?.memberCount ?: -1
                    ),
                    isAdmin = IsAdminKey(
                        (chatChannel?.isUserOperator ?: false)
                    ),
                    imageSender = ImageSenderKey(
                        senderId?.toLongOrNull() ?: -1
                    )
                )
            )
        }
    }

    /**
     * Carries the same fields as the moderated-image event plus the source, but member count falls
     * back to -1, not 0.
     */
    fun trackChatImageUploadFailedEvent(source: String) {
        EventScheduler.schedule {
            // Same conversion as in trackChatImageModeratedEvent: toLong throws on a non-numeric
            // opponent id, and a missing one ends up as -1.
            val userId = (chatChannel as? IOneToOneChatChannel)?.opponent?.userId?.let {
                it.toLong()
            }
            feature.trackEvent(
                ChatImageUploadFailedEvent(
                    channelUrlKey = ChannelUrlKey(
                        (chatChannel?.channelUrl ?: "")
                    ),
                    channelType = ChannelTypeKey(
                        (chatChannel?.channelType ?: "")
                    ),
                    memberCount = MemberCountKey(
                        (chatChannel?.memberCount ?: -1)
                    ),
                    isAdmin = IsAdminKey(
                        (chatChannel?.isUserOperator ?: false)
                    ),
                    otherUserId = OtherUserIdKey(userId ?: -1),
                    source = SourceKey(source)
                )
            )
        }
    }

    /**
     * Goes only to the IXTELIN tracker, with no properties attached.
     */
    fun trackReactionIxtelinEvent() {
        EventScheduler.schedule {
            feature.trackEvent(NewEvents("ChatReactionIxtelinTagSet"), EventTracker.IXTELIN)
        }
    }

    /**
     * Takes the channel URL from the caller instead of chatChannel, so it works before the field
     * is set. A null URL is sent as "" through ChannelUrlValue, not ChannelUrlKey.
     */
    fun trackCreateContestTypeSelected(
        channelUrl: String?,
        type: String,
        source: String
    ) {
        EventScheduler.schedule {
            feature.trackEvent(
                CreateContestTypeEvent(
                    tag = ChannelUrlValue(channelUrl ?: ""),
                    source = SourceKey(source),
                    contestType = ContestTypeKey(type)
                )
            )
        }
    }


    /**
     * Builds a generic NewEvents with the unknown category instead of a typed event. Channel data
     * comes from addCommonProperties, so with no channel set the event carries only the three
     * message properties.
     */
    fun trackParentMessageClickedEvent(
        messageType: String,
        replyMessage: ReplyMessage
    ) {
        EventScheduler.schedule {
            feature.trackEvent(
                NewEvents(
                    "ParentMessageClicked",
                    EventCategory.`$UNKNOWN`
                ).also { event ->
                    addCommonProperties(event)
                    // These properties are added after the common ones, so if a key ever matched
                    // one set by addCommonProperties, the later value would be the one added last.
                    event.addProperty("messageType", messageType)
                    event.addProperty("parentMessageType", replyMessage.customType)
                    event.addProperty(
                        "parentMessageSenderId",
                        replyMessage.senderReply.id
                    )
                }
            )
        }
    }

    /**
     * Reports the opponent for one-to-one channels as a parsed Long. A group channel, no channel
     * or a non-numeric id gives -1.
     */
    fun trackJumpToBottomClickedEvent() {
        EventScheduler.schedule {
            feature.trackEvent(
                JumpToBottomEvent(
                    channelType = ChannelTypeKey(
                        (chatChannel?.channelType ?: "")
                    ),
                    otherUserId = OtherUserIdKey(
                        (chatChannel as? IOneToOneChatChannel)?.opponent?.userId?.toLongOrNull() ?: -1
                    ),
                    memberCount = MemberCountKey(
                        (chatChannel?.memberCount ?: -1)
                    ),
                    isAdmin = IsAdminKey(
                        (chatChannel?.isUserOperator ?: false)
                    ),
                    channelUrlKey = ChannelUrlKey(
                        (chatChannel?.channelUrl ?: "")
                    )
                )
            )
        }
    }

    /**
     * Error details come from errorModel.error, and the channel URL comes from the argument, not
     * the field. The other channel values use the getters, so each falls back separately: type "",
     * count -1, admin false, other user -1.
     */
    fun sendMessageSendingFailedEvent(errorModel: ErrorModel, channelUrl: String?) {
        EventScheduler.schedule {
            feature.trackEvent(
                MessageSendingFailedEvent(
                    channelUrlKey = ChannelUrlKey(channelUrl ?: ""),
                    channelType = ChannelTypeKey(getChannelType() ?: ""),
                    memberCount = MemberCountKey(getChannelMemberCount() ?: -1),
                    httpCode = HttpCodeKey(errorModel.error.httpCode),
                    errorMessage = ErrorMessageKey(errorModel.error.message),
                    isAdmin = IsAdminKey(isChannelAdmin() ?: false),
                    otherUserId = OtherUserIdKey(getOtherUserId() ?: -1)
                )
            )
        }
    }

    /**
     * Mirrors the sending-failure event, but the HTTP code is sent as its decimal string through
     * HttpCodeStringKey. For example, 503 becomes "503", while the sending event passes the Int.
     */
    fun sendMessageLoadFailedEvent(errorModel: ErrorModel, channelUrl: String?) {
        EventScheduler.schedule {
            feature.trackEvent(
                MessageLoadFailedEvent(
                    channelUrlKey = ChannelUrlKey(channelUrl ?: ""),
                    channelType = ChannelTypeKey(getChannelType() ?: ""),
                    memberCount = MemberCountKey(getChannelMemberCount() ?: -1),
                    otherUserId = OtherUserIdKey(getOtherUserId() ?: -1),
                    isAdmin = IsAdminKey(isChannelAdmin() ?: false),
                    errorMessage = ErrorMessageKey(errorModel.error.message),
                    httpCode = HttpCodeStringKey(errorModel.error.httpCode.toString())
                )
            )
        }
    }

    /**
     * With no channel set, type, member count and admin keys are left out instead of being filled
     * with placeholders. The URL falls back to "".
     */
    fun sendGroupOpenFailedEvent(errorModel: ErrorModel, channelUrl: String?) {
        EventScheduler.schedule {
            feature.trackEvent(
                GroupOpenFailedEvent(
                    channelUrlKey = ChannelUrlKey(channelUrl ?: ""),
                    channelType = chatChannel?.channelType?.let {
                        ChannelTypeKey(it)
                    },
                    errorMessage = ErrorMessageKey(errorModel.error.message),
                    memberCount = chatChannel?.let {
                        MemberCountKey(it.memberCount)
                    },
                    isAdmin = chatChannel?.let {
                        IsAdminKey(it.isUserOperator)
                    },
                    httpCode = HttpCodeStringKey(errorModel.error.httpCode.toString())
                )
            )
        }
    }

    /**
     * Same shape as sendGroupOpenFailedEvent, except that a null channelUrl also leaves the URL
     * key out instead of sending "".
     */
    fun sendGroupMuteFailed(errorModel: ErrorModel, channelUrl: String?) {
        EventScheduler.schedule {
            feature.trackEvent(
                GroupMuteFailedEvent(
                    channelUrlKey = channelUrl?.let { ChannelUrlKey(it) },
                    channelType = chatChannel?.channelType?.let {
                        ChannelTypeKey(it)
                    },
                    errorMessage = ErrorMessageKey(errorModel.error.message),
                    memberCount = chatChannel?.let {
                        MemberCountKey(it.memberCount)
                    },
                    isAdmin = chatChannel?.let {
                        IsAdminKey(it.isUserOperator)
                    },
                    httpCode = HttpCodeStringKey(errorModel.error.httpCode.toString())
                )
            )
        }
    }

    /**
     * Every channel-derived value is null when chatChannel is null, so such an event carries only
     * the selected value. Member count and admin flag are sent as strings; for example, 12 becomes
     * "12" and an operator becomes "true".
     */
    fun sendExitGroupPopUpClickedEvent(selectedValue: String) {
        EventScheduler.schedule {
            feature.trackEvent(
                ExitGroupPopUpEvent(
                    chatChannel?.let {
                        ChannelTypeKey(it.channelType)
                    },
                    chatChannel?.let { MemberCountStringKey(it.memberCount.toString()) },
                    chatChannel?.let { ChannelUrlValue(it.channelUrl) },

                    chatChannel?.let {
                        IsOperatorStringKey(it.isUserOperator.toString())
                    },

                    selectedValue = SelectedValueKey(selectedValue)
                )
            )
        }
    }

    /**
     * Passes url and type as nullable values and falls back to 0 members. The left event below
     * uses "" and -1 for the same values, so the two records differ when no channel is set. The
     * source is fixed to "chat_window".
     */
    fun sendGroupParticipantLeaveInitiatedEvent() {
        EventScheduler.schedule {
            participantLeaveInitiated(
                feature,
                chatChannel?.channelUrl,
                chatChannel?.channelType,
                chatChannel?.isUserOperator ?: false,
                "chat_window",
                chatChannel?.memberCount ?: 0,
                (chatChannel as? IOneToOneChatChannel)?.opponent?.userId?.toLongOrNull()
            )
        }
    }

    /**
     * Same inputs as the leave-initiated event but with "" and -1 fallbacks. The opponent id
     * becomes null, not -1, when absent or non-numeric.
     */
    fun sendGroupParticipantLeftEvent() {
        EventScheduler.schedule {
            participantLeft(
                feature,
                chatChannel?.channelUrl ?: "",
                chatChannel?.channelType ?: "",
                chatChannel?.isUserOperator ?: false,
                "chat_window",
                chatChannel?.memberCount ?: -1,
                (chatChannel as? IOneToOneChatChannel)?.opponent?.userId?.toLongOrNull()
            )
        }
    }

    /**
     * invitorId is converted with toLong, so it has to be a numeric string or the block throws
     * NumberFormatException. The channel values use the usual "", -1 and false fallbacks.
     */
    fun sendGroupExitBlockConfirmedEvent(invitorId: String) {
        EventScheduler.schedule {
            feature.trackEvent(
                GroupExitBlockConfirmedEvent(
                    ChannelUrlKey(chatChannel?.channelUrl ?: ""),
                    ChannelTypeKey(chatChannel?.channelType ?: ""),
                    MemberCountKey(chatChannel?.memberCount ?: -1),
                    IsAdminKey(chatChannel?.isUserOperator ?: false),
                    OtherUserIdKey(invitorId.toLong())
                )
            )
        }
    }

    /**
     * The opponent id is resolved with toLongOrNull before building the event, so a group channel,
     * no opponent or a bad id all give -1.
     */
    fun sendExitGroupPopupCanceledEvent() {
        EventScheduler.schedule {
            val userId = (chatChannel as? IOneToOneChatChannel)?.opponent?.userId?.toLongOrNull()
            feature.trackEvent(
                ExitGroupPopupCanceledEvent(
                    ChannelUrlKey(chatChannel?.channelUrl ?: ""),
                    ChannelTypeKey(chatChannel?.channelType ?: ""),
                    MemberCountKey(chatChannel?.memberCount ?: -1),
                    IsAdminKey(chatChannel?.isUserOperator ?: false),
                    OtherUserIdKey(userId ?: -1)
                )
            )
        }
    }

    /**
     * Copies contest card metadata into an existing event, with the tour id, match id as "roundId"
     * and the card meta fields. It also adds fixed values: onboardingFlag false, and
     * "group_contest_card" for both contestPage and leagueJoinSource.
     */
    private fun addContestInfo(contestCard: ChatContestCard, event: NewEvents) {
        event.addProperty("tourId", contestCard.match.tour.tourId)
            .addProperty("roundId", contestCard.match.matchId)
            .addProperty("contestId", contestCard.match.contestCardMetaInfo.id)
            .addProperty("prizeAmount", contestCard.match.contestCardMetaInfo.prizeAmount)
            .addProperty("entryFee", contestCard.match.contestCardMetaInfo.entryFee)
            .addProperty("contestSize", contestCard.match.contestCardMetaInfo.contestSize)
            .addProperty("contestCategory", contestCard.match.contestCardMetaInfo.category)
            .addProperty("contestType", contestCard.match.contestCardMetaInfo.type)
            .addProperty("isMultiEntry", contestCard.match.contestCardMetaInfo.isMultiEntry)
            .addProperty("isConfirmed", contestCard.match.contestCardMetaInfo.isConfirmed)
            .addProperty("onboardingFlag", false)
            .addProperty("contestPage", "group_contest_card")
            .addProperty("leagueJoinSource", "group_contest_card")
    }

    /**
     * Forwards contest card fields to contestCardClicked. The literal
     * "contest_invite_bottomsheet", the -1 and -1L placeholders, false and the empty strings are
     * fixed positional values. Missing card type or category become "".
     */
    fun trackCardClickedEvent(
        contestCard: ChatContestCard,
        error: String = ""
    ) {
        EventScheduler.schedule {
            contestCardClicked(
                feature,
                contestCard.match.matchId,
                contestCard.match.tour.tourId,
                contestCard.match.contestCardMetaInfo.prizeAmount,
                contestCard.match.contestCardMetaInfo.id,
                error,
                chatChannel?.channelUrl ?: "",
                if (chatChannel?.isGroupChannel == false) {
                    (chatChannel as? IOneToOneChatChannel)?.opponent?.userId?.toLongOrNull()
                } else {
                    // Group channels and a missing channel send null as the opponent id, as do
                    // one-to-one channels whose opponent id is non-numeric.
                    null
                },
                chatChannel?.isUserOperator,
                chatChannel?.memberCount ?: -1,
                chatChannel?.channelType ?: "",
                contestCard.match.contestCardMetaInfo.entryFee,
                contestCard.match.contestCardMetaInfo.type ?: "",
                contestCard.match.contestCardMetaInfo.category ?: "",
                "",
                "contest_invite_bottomsheet",
                contestCard.match.contestCardMetaInfo.contestSize,
                -1L,
                false,
                "",
                contestCard.match.contestCardMetaInfo.isConfirmed,
                contestCard.match.contestCardMetaInfo.isMultiEntry,
                -1,
                bannerPosition = -1,
                cardPosition = -1
            )
        }
    }

    /**
     * Similar to trackCardClickedEvent but without an error or opponent id. It also sends the
     * card's invite code, or "" when it has none, and fixes the source values to
     * "group_contest_card".
     */
    fun trackContestJoinButtonClicked(
        contestCard: ChatContestCard
    ) {
        EventScheduler.schedule {
            contestJoinClicked(
                feature,
                contestCard.match.matchId,
                contestCard.match.tour.tourId,
                contestCard.match.contestCardMetaInfo.prizeAmount,
                contestCard.match.contestCardMetaInfo.id,
                chatChannel?.channelUrl ?: "",
                chatChannel?.isUserOperator,
                chatChannel?.memberCount ?: -1,
                chatChannel?.channelType ?: "",
                contestCard.match.contestCardMetaInfo.entryFee,
                contestCard.match.contestCardMetaInfo.type ?: "",
                contestCard.match.contestCardMetaInfo.category ?: "",
                "",
                "group_contest_card",
                contestCard.match.contestCardMetaInfo.contestSize,
                -1L,
                false,
                contestCard.match.contestCardMetaInfo.inviteCode ?: "",
                contestCard.match.contestCardMetaInfo.isConfirmed,
                contestCard.match.contestCardMetaInfo.isMultiEntry,
                -1,
                bannerPosition = -1,
                cardPosition = -1,
                onboardingFlag = false,
                leagueJoinSource = "group_contest_card",
                targetClicked = ""
            )
        }
    }

    /**
     * Sends the standard channel fields plus the opponent id, resolved leniently to -1 when it
     * cannot be parsed.
     */
    fun trackMediaSelectorOpened() {
        EventScheduler.schedule {
            val userId = (chatChannel as? IOneToOneChatChannel)?.opponent?.userId?.toLongOrNull()
            feature.trackEvent(
                MediaSelectorOpenedEvent(
                    channelUrlKey = ChannelUrlKey(chatChannel?.channelUrl ?: ""),
                    channelType = ChannelTypeKey(chatChannel?.channelType ?: ""),
                    memberCount = MemberCountKey(chatChannel?.memberCount ?: -1),
                    isAdmin = IsAdminKey(chatChannel?.isUserOperator ?: false),
                    otherUserId = OtherUserIdKey(userId ?: -1)
                )
            )
        }
    }

    /**
     * The opponent argument is -1L for group channels but null for a one-to-one channel with a
     * missing or non-numeric id. Callers of mediaTypeSelected can therefore see both sentinels.
     */
    fun trackMediaTypeSelected(mediaType: String) {
        EventScheduler.schedule {
            mediaTypeSelected(
                feature,
                mediaType,
                chatChannel?.channelUrl ?: "",
                chatChannel?.channelType ?: "",
                chatChannel?.memberCount ?: -1,
                if (chatChannel?.isGroupChannel == false) {
                    (chatChannel as? IOneToOneChatChannel)?.opponent?.userId?.toLongOrNull()
                } else -1L,
                chatChannel?.isUserOperator ?: false
            )
        }
    }

    /**
     * gifState is accepted but not placed in the event. giphyMediaId and mediaType fall back to
     * "", and the opponent id falls back to -1.
     */
    fun trackMediaAutoPlayTriggered(gifState: String, giphyMediaId: String?, mediaType: String?) {
        EventScheduler.schedule {
            val userId = (chatChannel as? IOneToOneChatChannel)?.opponent?.userId?.toLongOrNull()
            feature.trackEvent(
                MediaAutoPlayEvent(
                    ChannelUrlKey(chatChannel?.channelUrl ?: ""),
                    ChannelTypeKey(chatChannel?.channelType ?: ""),
                    MemberCountKey(chatChannel?.memberCount ?: -1),
                    GiphyMediaIdKey(giphyMediaId ?: ""),
                    IsAdminKey(chatChannel?.isUserOperator ?: false),
                    MediaTypeKey(mediaType ?: ""),
                    OtherUserIdKey(userId ?: -1)
                )
            )
        }
    }

    /**
     * The source is fixed to "chat_window", and a null CTA type is sent as "". Unlike most channel
     * events here, no opponent id is attached.
     */
    fun trackSystemMessageCTAClicked(type: String?) {
        EventScheduler.schedule {
            feature.trackEvent(
                SystemMessageCtaEvent(
                    channelUrlKey = ChannelUrlKey(
                        (chatChannel?.channelUrl ?: "")
                    ),
                    channelType = ChannelTypeKey(
                        (chatChannel?.channelType ?: "")
                    ),
                    isAdmin = IsAdminKey(
                        (chatChannel?.isUserOperator ?: false)
                    ),
                    memberCount = MemberCountKey(
                        (chatChannel?.memberCount ?: -1)
                    ),
                    ctaType = CtaTypeKey(type ?: ""),
                    sourceKey = SourceKey(
                        "chat_window"
                    )
                )
            )
        }
    }

    /**
     * Member count is sent as a string, and with no channel it becomes "" rather than "-1". For
     * example, 8 members gives "8".
     */
    fun trackSearchTagSelected(
        mediaType: String,
        searchType: String,
        searchKeyword: String,
        resultCount: Int
    ) {
        EventScheduler.schedule {
            feature.trackEvent(
                SearchTagEvent(
                    channelUrlKey = ChannelUrlKey((chatChannel?.channelUrl ?: "")),
                    channelType = ChannelTypeKey(
                        (
                            chatChannel?.channelType
                                ?: ""
                            )
                    ),
                    memberCount = MemberCountStringKey(
                        (
                            chatChannel?.memberCount?.toString()
                                ?: ""
                            )
                    ),
                    isAdmin = IsAdminKey(
                        (chatChannel?.isUserOperator ?: false)
                    ),
                    searchType = SearchTypeKey(searchType),
                    mediaType = MediaTypeKey(mediaType),
                    searchKeyword = SearchKeywordKey(searchKeyword),
                    resultCount = ResultCountKey(resultCount)
                )
            )
        }
    }

    /**
     * Schedules UrlClickEventAction with the url, source, link preview flag and this helper, in
     * that constructor order.
     */
    fun sendUrlClickEvent(url: String, linkPreviewSeen: Boolean, source: String) {
        EventScheduler.schedule(UrlClickEventAction(url, source, linkPreviewSeen, this))
    }

    /**
     * Passes the channel name as a nullable value while url and type fall back to "". The admin
     * flag falls back to false, and member count falls back to -1.
     */
    fun sendGroupShareEvent(source: String) {
        EventScheduler.schedule {
            groupShare(
                feature,
                chatChannel?.channelName,
                chatChannel?.isUserOperator ?: false,
                source,
                chatChannel?.channelType ?: "",
                chatChannel?.memberCount ?: -1,
                chatChannel?.channelUrl ?: ""
            )
        }
    }

    /**
     * Schedules FullProfileEventAction with the source and this helper.
     */
    fun trackFullProfileEvent(source: String) {
        EventScheduler.schedule(FullProfileEventAction(source, this))
    }

    /**
     * Schedules MuteEventAction with the checkbox state and this helper.
     */
    fun sendMuteEvent(isChecked: Boolean) {
        EventScheduler.schedule(MuteEventAction(isChecked, this))
    }

    /**
     * The removed user's id is parsed leniently, so "abc" gives -1. The source is fixed to
     * "group_chat".
     */
    fun sendUserRemovedEvent(userId: String) {
        EventScheduler.schedule {
            userRemoved(
                feature,
                "group_chat",
                userId.toLongOrNull() ?: -1,
                chatChannel?.channelUrl ?: "",
                chatChannel?.memberCount ?: -1,
                chatChannel?.channelType ?: "",
                chatChannel?.isUserOperator ?: false
            )
        }
    }

    /**
     * Same arguments as sendUserRemovedEvent, sent through userRemoveInitiated, so both steps of a
     * removal report matching values.
     */
    fun sendUserRemoveInitiatedEvent(userId: String) {
        EventScheduler.schedule {
            userRemoveInitiated(
                feature,
                "group_chat",
                userId.toLongOrNull() ?: -1,
                chatChannel?.channelUrl ?: "",
                chatChannel?.memberCount ?: -1,
                chatChannel?.channelType ?: "",
                chatChannel?.isUserOperator ?: false
            )
        }
    }

    /**
     * Null leaderboard inputs become 0 for rank and tour id and "" for status. rankChange is sent
     * as its enum constant name, or "" when null.
     */
    fun trackGroupLeaderboardButtonClicked(
        source: String,
        glRank: Int?,
        glStatus: String?,
        tourId: Int?,
        rankChange: RankChange?,
        slotPosition: Int,
        selection: String
    ) {
        EventScheduler.schedule {
            feature.trackEvent(
                GroupLeaderboardEvent(
                    ChannelUrlKey(
                        (chatChannel?.channelUrl ?: "")
                    ),
                    ChannelTypeKey(
                        (chatChannel?.channelType ?: "")
                    ),
                    MemberCountKey(
                        (chatChannel?.memberCount ?: -1)
                    ),
                    GlRankKey(
                        (glRank ?: 0)
                    ),
                    GlStatusKey(
                        (glStatus ?: "")
                    ),
                    IsAdminKey(
                        (chatChannel?.isUserOperator ?: false)
                    ),
                    RankChangeKey(
                        (rankChange?.name ?: "")
                    ),
                    SelectionKey(selection),
                    SlotPositionKey(slotPosition),
                    SourceKey(source),
                    TourIdKey(
                        (tourId ?: 0)
                    )
                )
            )
        }
    }

    /**
     * Carries only the channel URL and member count, with "" and -1 fallbacks.
     */
    fun trackGlPodiumClicked() {
        EventScheduler.schedule {
            feature.trackEvent(
                GlPodiumEvent(
                    ChannelUrlKey(
                        (chatChannel?.channelUrl ?: "")
                    ),
                    MemberCountKey(
                        (chatChannel?.memberCount ?: -1)
                    )
                )
            )
        }
    }

    /**
     * Same two fields as the podium event.
     */
    fun trackViewAllClicked() {
        EventScheduler.schedule {
            feature.trackEvent(
                ViewAllEvent(
                    ChannelUrlKey(
                        (chatChannel?.channelUrl ?: "")
                    ),
                    MemberCountKey(
                        (chatChannel?.memberCount ?: -1)
                    )
                )
            )
        }
    }

    /**
     * Same two fields as the podium and view-all events.
     */
    fun trackScrolledEvent() {
        EventScheduler.schedule {
            feature.trackEvent(
                ScrolledEvent(
                    ChannelUrlKey(
                        (chatChannel?.channelUrl ?: "")
                    ),
                    MemberCountKey(
                        (chatChannel?.memberCount ?: -1)
                    )
                )
            )
        }
    }

    /**
     * Combines the channel URL with the caller's slot count and view-all flag; no member count is
     * sent.
     */
    fun trackGlBandLoaded(slotsFilled: Int, viewAllLoaded: Boolean) {
        EventScheduler.schedule {
            feature.trackEvent(
                GlBandLoadedEvent(
                    ChannelUrlKey(
                        (chatChannel?.channelUrl ?: "")
                    ),
                    SlotsFilledKey(slotsFilled),
                    ViewAllLoadedKey(viewAllLoaded)
                )
            )
        }
    }

    /**
     * Named arguments are passed to messageRequestInteracted; only the selected value and the
     * channel URL, or "", are supplied.
     */
    fun trackMessageRequestInteractedEvent(selectedValue: String) {
        EventScheduler.schedule {
            messageRequestInteracted(
                feature,
                selectedValue = selectedValue,
                channelUrl = chatChannel?.channelUrl ?: ""
            )
        }
    }

    /**
     * Shares confirmationPopUpShown with sendGroupAdminConfirmationPopupEvent; this variant takes
     * the source from the caller.
     */
    fun trackMessageRequestConfirmationPopUpEvent(
        selectedValue: String,
        confirmationType: String,
        source: String
    ) {
        EventScheduler.schedule {
            confirmationPopUpShown(
                feature,
                selectedValue,
                source = source,
                channelUrl = chatChannel?.channelUrl ?: "",
                confirmationType = confirmationType
            )
        }
    }

    /**
     * Schedules MessageCtaClickedEventAction with the connection status, which may be null, the
     * flow and this helper.
     */
    fun sendMessageCTAClickedEvent(status: MyConnectionStatus?, flow: String) {
        EventScheduler.schedule(MessageCtaClickedEventAction(status, flow, this))
    }

    /**
     * The flow label "DM_Accepted", the 0 and the FOLLOWING status name are fixed values passed on
     * every call, whatever the actual relationship.
     */
    fun trackFollowButtonClickedEvent(userType: String) {
        EventScheduler.schedule {
            // The opponent id is passed as its raw string, and it is null for group channels or
            // when there is no channel.
            val userId = if (chatChannel?.isGroupChannel == false) {
                (chatChannel as? IOneToOneChatChannel)?.opponent?.userId
            } else {
                null
            }
            followButtonClicked(
                feature,
                "DM_Accepted",
                userId,
                chatChannel?.channelUrl,
                chatChannel?.memberCount,
                chatChannel?.channelType,
                chatChannel?.isUserOperator ?: false,
                0,
                SocialHelper.ConnectionStatus.FOLLOWING.name,
                userType
            )
        }
    }

    /**
     * Sends a bare NewEvents named "MediaLoaded" with no channel properties. The media id is
     * stored under "media_url".
     */
    fun sendGifLoadingFailedEvent(mediaId: String, reason: String) {
        EventScheduler.schedule {
            // The result and media type are fixed to "failed" and "gifs"; only the id and the
            // reason vary.
            feature.trackEvent(NewEvents("MediaLoaded").apply {
                addProperty("result", "failed")
                addProperty("media_type", "gifs")
                addProperty("media_url", mediaId)
                addProperty("errorMessage", reason)
            })
        }
    }

    /**
     * Schedules CreateContestButtonTappedEventAction with the source, this helper and the nullable
     * minimized flag.
     */
    fun trackCreateContestButtonTappedEvent(source: String, isMinimized: Boolean?) {
        EventScheduler.schedule(CreateContestButtonTappedEventAction(source, this, isMinimized))
    }

    /**
     * Same call as trackMessageRequestConfirmationPopUpEvent but with the source fixed to
     * "chat_window".
     */
    fun sendGroupAdminConfirmationPopupEvent(selection: String, confirmationType: String) {
        EventScheduler.schedule {
            confirmationPopUpShown(
                feature,
                selection,
                source = "chat_window",
                channelUrl = chatChannel?.channelUrl ?: "",
                confirmationType = confirmationType
            )
        }
    }

    /**
     * Schedules GroupAdminChangedEventAction with the other user's id as a string, this helper and
     * the selection.
     */
    fun sendGroupAdminChangedEvent(selection: String, otherUserId: String) {
        EventScheduler.schedule(GroupAdminChangedEventAction(otherUserId, this, selection))
    }

    fun sendGroupAdminFlowErrorEvent(
        selection: String,
        otherUserId: String,
        errorCode: String,
        errorMessage: String
    ) {
        // errorCode is converted with toInt and otherUserId with toLong, so both must be numeric
        // strings or the block throws. sendChatReactionFailedEvent instead maps a bad code to -1.
        EventScheduler.schedule {
            feature.trackEvent(
                GroupAdminFlowErrorEvent(
                    channelUrlKey = ChannelUrlKey((chatChannel?.channelUrl ?: "")),
                    httpCode = HttpCodeKey(errorCode.toInt()),
                    errorMessage = ErrorMessageKey(errorMessage),
                    otherUserIdKey = OtherUserIdKey(otherUserId.toLong()),
                    sourceKey = SourceKey("chat_window"),
                    selection = SelectionKey(selection)
                )
            )
        }
    }

    /**
     * Member count falls back to 0. The opponent id and sender id are parsed leniently to -1. The
     * message id is used as given.
     */
    fun sendMessageLongPressEvent(messageId: Long, messageType: String, senderId: String?) {
        EventScheduler.schedule {
            feature.trackEvent(
                MessageLongPressEvent(
                    ChannelUrlKey(
                        (chatChannel?.channelUrl ?: "")
                    ),
                    ChannelTypeKey(
                        (chatChannel?.channelType ?: "")
                    ),
                    MemberCountKey(
                        (chatChannel?.memberCount ?: 0)
                    ),
                    IsAdminKey(
                        (chatChannel?.isUserOperator ?: false)
                    ),
                    MessageIdKey(messageId),
                    MessageTypeKey(messageType),
                    OtherUserIdKey(
                        ((chatChannel as? IOneToOneChatChannel)?.opponent?.userId?.toLongOrNull()) ?: -1
                    ),
                    SenderKey((senderId?.toLongOrNull()) ?: -1)
                )
            )
        }
    }

    /**
     * Same fields as the long-press event except for the opponent id.
     */
    fun sendMessageDoubleTappedEvent(messageId: Long, messageType: String, senderId: String?) {
        EventScheduler.schedule {
            feature.trackEvent(
                MessageDoubleTappedEvent(
                    ChannelUrlKey(
                        (chatChannel?.channelUrl ?: "")
                    ),
                    ChannelTypeKey(
                        (chatChannel?.channelType ?: "")
                    ),
                    MemberCountKey(
                        (chatChannel?.memberCount ?: 0)
                    ),
                    IsAdminKey(
                        (chatChannel?.isUserOperator ?: false)
                    ),
                    MessageIdKey(messageId),
                    MessageTypeKey(messageType),
                    SenderKey((senderId?.toLongOrNull()) ?: -1)
                )
            )
        }
    }

    /**
     * Reports the reaction picked for a message with the channel URL, admin flag, message details
     * and sender, which becomes -1 if not numeric.
     */
    fun sendChatReactionSelectedEvent(
        messageId: Long,
        messageType: String,
        senderId: String?,
        reactionId: String
    ) {
        EventScheduler.schedule {
            feature.trackEvent(
                ReactionSelectedEvent(
                    ChannelUrlKey(
                        (chatChannel?.channelUrl ?: "")
                    ),
                    IsAdminKey(
                        (chatChannel?.isUserOperator ?: false)
                    ),
                    MessageIdKey(messageId),
                    MessageTypeKey(messageType),
                    ReactionIdKey(reactionId),
                    SenderKey((senderId?.toLongOrNull()) ?: -1)
                )
            )
        }
    }

    /**
     * Carries only the channel URL, or "".
     */
    fun sendReactionMenuDismissedEvent() {
        EventScheduler.schedule {
            feature.trackEvent(
                ReactionMenuDismissedEvent(
                    ChannelUrlKey(
                        chatChannel?.channelUrl ?: ""
                    )
                )
            )
        }
    }

    /**
     * reactionCount is passed as given. Whether it counts before or after the addition is up to
     * the caller.
     */
    fun sendChatReactionAddedEvent(
        messageId: Long,
        reactionCount: Int,
        senderId: String?,
        reactionId: String,
        source: String
    ) {
        EventScheduler.schedule {
            feature.trackEvent(
                ReactionAddedEvent(
                    ChannelUrlKey(
                        (chatChannel?.channelUrl ?: "")
                    ),
                    MessageIdKey(messageId),
                    ReactionCountKey(reactionCount),
                    ReactionIdKey(reactionId),
                    SenderKey((senderId?.toLongOrNull()) ?: -1),
                    SourceKey(source)
                )
            )
        }
    }

    /**
     * Mirrors the added-reaction event field for field, so the two can be compared per message.
     */
    fun sendChatReactionRemovedEvent(
        messageId: Long,
        reactionCount: Int,
        senderId: String?,
        reactionId: String,
        source: String
    ) {
        EventScheduler.schedule {
            feature.trackEvent(
                ReactionRemovedEvent(
                    ChannelUrlKey(
                        (chatChannel?.channelUrl ?: "")
                    ),
                    MessageIdKey(messageId),
                    ReactionCountKey(reactionCount),
                    ReactionIdKey(reactionId),
                    SenderKey((senderId?.toLongOrNull()) ?: -1),
                    SourceKey(source)
                )
            )
        }
    }

    /**
     * A null previous reaction id is sent as "", for example when the user had no earlier reaction
     * recorded.
     */
    fun sendChatReactionEditedEvent(
        messageId: Long,
        senderId: String?,
        prevReactionId: String?,
        newReactionId: String,
        source: String
    ) {
        EventScheduler.schedule {
            feature.trackEvent(
                ReactionEditedEvent(
                    ChannelUrlKey(
                        (chatChannel?.channelUrl ?: "")
                    ),
                    MessageIdKey(messageId),
                    NewReactionIdKey(newReactionId),
                    PrevReactionIdKey(prevReactionId ?: ""),
                    SenderKey((senderId?.toLongOrNull()) ?: -1),
                    SourceKey(source)
                )
            )
        }
    }

    /**
     * errorCode is parsed leniently, so "429" gives 429 and "timeout" gives -1.
     */
    fun sendChatReactionFailedEvent(
        messageId: Long,
        selection: String,
        reactionId: String,
        source: String,
        errorCode: String,
        errorMessage: String
    ) {
        EventScheduler.schedule {
            feature.trackEvent(
                ReactionFailedEvent(
                    ChannelUrlKey(
                        (chatChannel?.channelUrl ?: "")
                    ),
                    HttpCodeKey((errorCode.toIntOrNull() ?: -1)),
                    ErrorMessageKey(errorMessage),
                    MessageIdKey(messageId),
                    ReactionIdKey(reactionId),
                    SelectionKey(selection),
                    SourceKey(source)
                )
            )
        }
    }

    /**
     * Carries only the channel URL, message id and sender, with the sender parsed to -1 when not
     * numeric.
     */
    fun sendChatReactionLongPressEvent(messageId: Long, senderId: String?) {
        EventScheduler.schedule {
            feature.trackEvent(
                ReactionLongPressEvent(
                    ChannelUrlKey(
                        (chatChannel?.channelUrl ?: "")
                    ),
                    MessageIdKey(messageId),
                    SenderKey((senderId?.toLongOrNull()) ?: -1)
                )
            )
        }
    }

    /**
     * Classifies the copied message: a FileMessage is "image", and any other type is "". A
     * TextMessage is "url" only when it has a link preview and non-null text without "****". For
     * example, text with a preview gives "url", text containing "****" gives "text", and null text
     * gives "text" because the comparison with false fails.
     */
    fun sendMesageCopiedEvent(iMessage: IMessage) {
        EventScheduler.schedule {
            feature.trackEvent(
                MessageCopiedEvent(
                    ChannelUrlKey(
                        (chatChannel?.channelUrl ?: "")
                    ),
                    ChannelTypeKey(
                        (chatChannel?.channelType ?: "")
                    ),
                    MemberCountKey(
                        (chatChannel?.memberCount ?: -1)
                    ),
                    IsAdminKey(
                        (isChannelAdmin() ?: false)
                    ),
                    MessageTypeKey(
                        when (iMessage) {
                            is FileMessage -> {
                                "image"
                            }
                            is TextMessage -> {
                                // Masked text is not reported as a link
                                if (iMessage.linkPreview != null && iMessage.message?.contains("****") == false) {
                                    "url"
                                } else {
                                    "text"
                                }
                            }
                            else -> {
                                ""
                            }
                        }
                    ),
                    OtherUserIdKey(
                        if (chatChannel?.isGroupChannel == false) {
                            ((chatChannel as? IOneToOneChatChannel)?.opponent?.userId?.toLongOrNull()) ?: -1
                        } else {
                            -1
                        }
                    ),
                    SenderKey((iMessage.senderId?.toLongOrNull()) ?: -1)
                )
            )
        }
    }

    /**
     * Returns the parsed opponent id only for one-to-one channels. A group channel or no channel
     * gives null, "42" gives 42, and a non-numeric id gives null, which callers usually turn into
     * -1.
     */
    internal fun getOtherUserId(): Long? {
        // Comparing with false rather than negating keeps a null channel on the null branch.
        return if (chatChannel?.isGroupChannel == false) {
            (chatChannel as? IOneToOneChatChannel)?.opponent?.userId?.toLongOrNull()
        } else {
            null
        }
    }

    /**
     * Thin accessors such as this one return null when chatChannel is null and leave the choice of
     * fallback to the caller.
     */
    fun getChannelUrl(): String? {
        return chatChannel?.channelUrl
    }

    /**
     * Returns null without a channel; callers in this class choose -1 as the fallback.
     */
    fun getChannelMemberCount(): Int? {
        return chatChannel?.memberCount
    }

    /**
     * Returns null without a channel; callers here substitute "".
     */
    fun getChannelType(): String? {
        return chatChannel?.channelType
    }

    /**
     * Returns the operator flag, or null when no channel is set; callers substitute false.
     */
    fun isChannelAdmin(): Boolean? {
        return chatChannel?.isUserOperator
    }
}
