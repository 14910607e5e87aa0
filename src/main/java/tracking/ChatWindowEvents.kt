/*
 * Declares one class per chat-window analytics event. Each class fixes the event name and passes
 * its typed key objects to ChatSessionEvent in the order of its parameters. The classes hold no
 * state or logic: a caller builds one with the current keys and hands it on to be tracked.
 * Parameters marked with ? may be null. Some events use different key types for the same idea,
 * such as member count or other user id, so the types must match what each event expects.
 */
package tracking

import fonts.ChatSessionEvent

// The chat window's events (ChatEventHelper), written from their calls; a key left null is left out.
class MessageReplyInitiatedEvent(
    channelUrl: ChannelUrlKey, channelType: ChannelTypeKey, memberCount: MemberCountKey, flow: FlowKey, isAdmin: IsAdminKey,
    mediaType: MediaTypeKey?, otherUserId: OtherUserIdKey, replySenderId: ReplySenderIdKey, parentMessageType: CustomTypeKey,
    source: SourceKey
) : ChatSessionEvent("MessageReplyInitiated", channelUrl, channelType, memberCount, flow, isAdmin, mediaType, otherUserId,
    replySenderId, parentMessageType, source)

/**
 * Sent as MessageSent. messageId comes as MessageIdContent, not the MessageIdKey that the reaction
 * events use. Contest id, admin flag, text, other user, reply sender and parent type may all be
 * null.
 */
class MessageSentEvent(
    messageId: MessageIdContent, channelUrlKey: ChannelUrlKey, channelType: ChannelTypeKey, memberCount: MemberCountKey,
    contestId: ContestIdKey?, source: SourceKey, contestChatType: ContestChatTypeKey, messageType: MessageTypeKey,
    messageLength: MessageLengthKey, mediaType: MediaTypeKey, isAdmin: IsAdminKey?, messageText: MessageTextKey?,
    isReply: HasReplyKey, otherUserId: OtherUserIdKey?, replySenderId: ReplySenderIdKey?, parentMessageType: CustomTypeKey?,
    url: UrlKey
) : ChatSessionEvent("MessageSent", messageId, channelUrlKey, channelType, memberCount, contestId, source, contestChatType,
    messageType, messageLength, mediaType, isAdmin, messageText, isReply, otherUserId, replySenderId, parentMessageType, url)

/**
 * Takes both a SourceTag and a SourceKey, passed in that order; contest id and other user id may
 * be null.
 */
class ChatOpenedEvent(
    channelUrlKey: ChannelUrlKey, channelType: ChannelTypeKey, memberCount: MemberCountKey, contestId: ContestIdKey?,
    exitPopupShown: ExitPopupShownKey, hasProfilePic: ProfilePicKey, isAdmin: IsAdminKey, muted: MutedKey,
    otherUserId: OtherUserIdKey?, source: SourceTag, sourceKey: SourceKey, status: StatusKey
) : ChatSessionEvent("ChatOpened", channelUrlKey, channelType, memberCount, contestId, exitPopupShown, hasProfilePic, isAdmin,
    muted, otherUserId, source, sourceKey, status)

/**
 * Identifies the other user with OpponentIdIntKey, unlike the OtherUserIdKey of most events, and
 * also carries message count and duration keys.
 */
class ChatClosedEvent(
    channelUrlKey: ChannelUrlKey, channelType: ChannelTypeKey, messagesSent: MessagesSentKey, otherUserId: OpponentIdIntKey?,
    selection: SelectionKey, sourceKey: SourceKey, status: StatusKey, duration: DurationKey
) : ChatSessionEvent("ChatClosed", channelUrlKey, channelType, messagesSent, otherUserId, selection, sourceKey, status, duration)

/**
 * The other user comes as an OpponentIdObject that may be null; there is no status or error key.
 */
class ChatOpenFailedEvent(
    sourceKey: SourceKey, isAdmin: IsAdminKey, channelUrlKey: ChannelUrlKey, memberCount: MemberCountKey,
    channelType: ChannelTypeKey, otherUserId: OpponentIdObject?
) : ChatSessionEvent("ChatOpenFailed", sourceKey, isAdmin, channelUrlKey, memberCount, channelType, otherUserId)

/**
 * Takes the same key types as ChatImageUploadFailedEvent but in a different order, under its own
 * event name.
 */
class ChatImageModeratedEvent(
    channelUrlKey: ChannelUrlKey, channelType: ChannelTypeKey, memberCount: MemberCountKey, isAdmin: IsAdminKey,
    sourceKey: SourceKey, otherUserId: OtherUserIdKey
) : ChatSessionEvent("ChatImageModerated", channelUrlKey, channelType, memberCount, isAdmin, sourceKey, otherUserId)

/**
 * Adds the image sender to the channel keys and carries no other user id.
 */
class ImageOpenedEvent(
    channelUrlKey: ChannelUrlKey, channelType: ChannelTypeKey, memberCount: MemberCountKey, isAdmin: IsAdminKey,
    imageSender: ImageSenderKey
) : ChatSessionEvent("ImageOpened", channelUrlKey, channelType, memberCount, isAdmin, imageSender)

/**
 * Unlike the message failures, this event attaches no error message or HTTP code.
 */
class ChatImageUploadFailedEvent(
    channelUrlKey: ChannelUrlKey, channelType: ChannelTypeKey, memberCount: MemberCountKey, isAdmin: IsAdminKey,
    otherUserId: OtherUserIdKey, source: SourceKey
) : ChatSessionEvent("ChatImageUploadFailed", channelUrlKey, channelType, memberCount, isAdmin, otherUserId, source)

/**
 * The channel comes as ChannelUrlValue, as in ExitGroupPopUpEvent, and the event is sent as
 * CreateContestTypeSelected.
 */
class CreateContestTypeEvent(tag: ChannelUrlValue, source: SourceKey, contestType: ContestTypeKey) :
    ChatSessionEvent("CreateContestTypeSelected", tag, source, contestType)

/**
 * Sent as JumpToBottomClicked, with the channel URL key passed last.
 */
class JumpToBottomEvent(
    channelType: ChannelTypeKey, otherUserId: OtherUserIdKey, memberCount: MemberCountKey, isAdmin: IsAdminKey,
    channelUrlKey: ChannelUrlKey
) : ChatSessionEvent("JumpToBottomClicked", channelType, otherUserId, memberCount, isAdmin, channelUrlKey)

/**
 * Carries the HTTP code as HttpCodeKey, while the load and group failures use HttpCodeStringKey.
 */
class MessageSendingFailedEvent(
    channelUrlKey: ChannelUrlKey, channelType: ChannelTypeKey, memberCount: MemberCountKey, httpCode: HttpCodeKey,
    errorMessage: ErrorMessageKey, isAdmin: IsAdminKey, otherUserId: OtherUserIdKey
) : ChatSessionEvent("MessageSendingFailed", channelUrlKey, channelType, memberCount, httpCode, errorMessage, isAdmin, otherUserId)

/**
 * Same key kinds as the sending failure, but the HTTP code is an HttpCodeStringKey and comes last.
 */
class MessageLoadFailedEvent(
    channelUrlKey: ChannelUrlKey, channelType: ChannelTypeKey, memberCount: MemberCountKey, otherUserId: OtherUserIdKey,
    isAdmin: IsAdminKey, errorMessage: ErrorMessageKey, httpCode: HttpCodeStringKey
) : ChatSessionEvent("MessageLoadFailed", channelUrlKey, channelType, memberCount, otherUserId, isAdmin, errorMessage, httpCode)

/**
 * Only the channel URL, error message and HTTP code are required; type, member count and admin
 * flag may be null.
 */
class GroupOpenFailedEvent(
    channelUrlKey: ChannelUrlKey, channelType: ChannelTypeKey?, errorMessage: ErrorMessageKey, memberCount: MemberCountKey?,
    isAdmin: IsAdminKey?, httpCode: HttpCodeStringKey
) : ChatSessionEvent("GroupOpenFailed", channelUrlKey, channelType, errorMessage, memberCount, isAdmin, httpCode)

/**
 * Like the open failure, except that the channel URL may be null as well.
 */
class GroupMuteFailedEvent(
    channelUrlKey: ChannelUrlKey?, channelType: ChannelTypeKey?, errorMessage: ErrorMessageKey, memberCount: MemberCountKey?,
    isAdmin: IsAdminKey?, httpCode: HttpCodeStringKey
) : ChatSessionEvent("GroupMuteFailed", channelUrlKey, channelType, errorMessage, memberCount, isAdmin, httpCode)

/**
 * Sent as ExitGroupPopUpClicked. Member count and admin flag use MemberCountStringKey and
 * IsOperatorStringKey, and every key except the selected value may be null.
 */
class ExitGroupPopUpEvent(
    channelType: ChannelTypeKey?, memberCount: MemberCountStringKey?, channelUrl: ChannelUrlValue?,
    isAdmin: IsOperatorStringKey?, selectedValue: SelectedValueKey
) : ChatSessionEvent("ExitGroupPopUpClicked", channelType, memberCount, channelUrl, isAdmin, selectedValue)

/**
 * Takes the same five keys as ExitGroupPopupCanceledEvent, all of them required.
 */
class GroupExitBlockConfirmedEvent(
    channelUrl: ChannelUrlKey, channelType: ChannelTypeKey, memberCount: MemberCountKey, isAdmin: IsAdminKey,
    otherUserId: OtherUserIdKey
) : ChatSessionEvent("GroupExitBlockConfirmed", channelUrl, channelType, memberCount, isAdmin, otherUserId)

/**
 * This name spells Popup in lower case, while ExitGroupPopUpClicked uses PopUp; names are passed
 * exactly as written.
 */
class ExitGroupPopupCanceledEvent(
    channelUrl: ChannelUrlKey, channelType: ChannelTypeKey, memberCount: MemberCountKey, isAdmin: IsAdminKey,
    otherUserId: OtherUserIdKey
) : ChatSessionEvent("ExitGroupPopupCanceled", channelUrl, channelType, memberCount, isAdmin, otherUserId)

/**
 * Carries only the channel context: URL, type, member count, admin flag and other user.
 */
class MediaSelectorOpenedEvent(
    channelUrlKey: ChannelUrlKey, channelType: ChannelTypeKey, memberCount: MemberCountKey, isAdmin: IsAdminKey,
    otherUserId: OtherUserIdKey
) : ChatSessionEvent("MediaSelectorOpened", channelUrlKey, channelType, memberCount, isAdmin, otherUserId)

/**
 * Sent as MediaAutoPlayTriggered, adding the Giphy media id and the media type to the channel
 * context.
 */
class MediaAutoPlayEvent(
    channelUrl: ChannelUrlKey, channelType: ChannelTypeKey, memberCount: MemberCountKey, giphyMediaId: GiphyMediaIdKey,
    isAdmin: IsAdminKey, mediaType: MediaTypeKey, otherUserId: OtherUserIdKey
) : ChatSessionEvent("MediaAutoPlayTriggered", channelUrl, channelType, memberCount, giphyMediaId, isAdmin, mediaType, otherUserId)

/**
 * Sent as SystemMessageCTAClicked, with CTA in capitals, and carries a CTA type key.
 */
class SystemMessageCtaEvent(
    channelUrlKey: ChannelUrlKey, channelType: ChannelTypeKey, isAdmin: IsAdminKey, memberCount: MemberCountKey,
    ctaType: CtaTypeKey, sourceKey: SourceKey
) : ChatSessionEvent("SystemMessageCTAClicked", channelUrlKey, channelType, isAdmin, memberCount, ctaType, sourceKey)

/**
 * Unlike most channel events, member count uses MemberCountStringKey here; search type, keyword,
 * media type and result count are added.
 */
class SearchTagEvent(
    channelUrlKey: ChannelUrlKey, channelType: ChannelTypeKey, memberCount: MemberCountStringKey, isAdmin: IsAdminKey,
    searchType: SearchTypeKey, mediaType: MediaTypeKey, searchKeyword: SearchKeywordKey, resultCount: ResultCountKey
) : ChatSessionEvent("SearchTagSelected", channelUrlKey, channelType, memberCount, isAdmin, searchType, mediaType, searchKeyword,
    resultCount)

/**
 * Sent as GroupLeaderboardButtonClicked with rank, status, rank change, slot and tour keys; all
 * eleven are required.
 */
class GroupLeaderboardEvent(
    channelUrl: ChannelUrlKey, channelType: ChannelTypeKey, memberCount: MemberCountKey, glRank: GlRankKey, glStatus: GlStatusKey,
    isAdmin: IsAdminKey, rankChange: RankChangeKey, selection: SelectionKey, slotPosition: SlotPositionKey, source: SourceKey,
    tourId: TourIdKey
) : ChatSessionEvent("GroupLeaderboardButtonClicked", channelUrl, channelType, memberCount, glRank, glStatus, isAdmin, rankChange,
    selection, slotPosition, source, tourId)

/**
 * GlPodiumClicked, ViewAllClicked and Scrolled share the same two keys: channel URL and member
 * count.
 */
class GlPodiumEvent(channelUrl: ChannelUrlKey, memberCount: MemberCountKey) :
    ChatSessionEvent("GlPodiumClicked", channelUrl, memberCount)

class ViewAllEvent(channelUrl: ChannelUrlKey, memberCount: MemberCountKey) :
    ChatSessionEvent("ViewAllClicked", channelUrl, memberCount)

/**
 * Scrolled carries no position or direction.
 */
class ScrolledEvent(channelUrl: ChannelUrlKey, memberCount: MemberCountKey) :
    ChatSessionEvent("Scrolled", channelUrl, memberCount)

/**
 * Has no member count; its keys are slots filled and whether view-all loaded.
 */
class GlBandLoadedEvent(channelUrl: ChannelUrlKey, slotsFilled: SlotsFilledKey, viewAllLoaded: ViewAllLoadedKey) :
    ChatSessionEvent("GlBandLoaded", channelUrl, slotsFilled, viewAllLoaded)

/**
 * Has no channel type, member count or admin flag; it carries the error, the HTTP code as
 * HttpCodeKey, and the other user id key.
 */
class GroupAdminFlowErrorEvent(
    channelUrlKey: ChannelUrlKey, httpCode: HttpCodeKey, errorMessage: ErrorMessageKey, otherUserIdKey: OtherUserIdKey,
    sourceKey: SourceKey, selection: SelectionKey
) : ChatSessionEvent("GroupAdminFlowError", channelUrlKey, httpCode, errorMessage, otherUserIdKey, sourceKey, selection)

/**
 * MessageDoubleTapped below takes the same keys without the other user id.
 */
class MessageLongPressEvent(
    channelUrl: ChannelUrlKey, channelType: ChannelTypeKey, memberCount: MemberCountKey, isAdmin: IsAdminKey,
    messageId: MessageIdKey, messageType: MessageTypeKey, otherUserId: OtherUserIdKey, sender: SenderKey
) : ChatSessionEvent("MessageLongPress", channelUrl, channelType, memberCount, isAdmin, messageId, messageType, otherUserId, sender)

class MessageDoubleTappedEvent(
    channelUrl: ChannelUrlKey, channelType: ChannelTypeKey, memberCount: MemberCountKey, isAdmin: IsAdminKey,
    messageId: MessageIdKey, messageType: MessageTypeKey, sender: SenderKey
) : ChatSessionEvent("MessageDoubleTapped", channelUrl, channelType, memberCount, isAdmin, messageId, messageType, sender)

/**
 * The reaction events are sent with a Chat prefix, here ChatReactionSelected, and each needs the
 * channel URL.
 */
class ReactionSelectedEvent(
    channelUrl: ChannelUrlKey, isAdmin: IsAdminKey, messageId: MessageIdKey, messageType: MessageTypeKey,
    reactionId: ReactionIdKey, sender: SenderKey
) : ChatSessionEvent("ChatReactionSelected", channelUrl, isAdmin, messageId, messageType, reactionId, sender)

/**
 * Sends only the channel URL.
 */
class ReactionMenuDismissedEvent(channelUrl: ChannelUrlKey) : ChatSessionEvent("ChatReactionMenuDismissed", channelUrl)

/**
 * ChatReactionRemoved below takes the same keys, including the reaction count.
 */
class ReactionAddedEvent(
    channelUrl: ChannelUrlKey, messageId: MessageIdKey, reactionCount: ReactionCountKey, reactionId: ReactionIdKey,
    sender: SenderKey, source: SourceKey
) : ChatSessionEvent("ChatReactionAdded", channelUrl, messageId, reactionCount, reactionId, sender, source)

class ReactionRemovedEvent(
    channelUrl: ChannelUrlKey, messageId: MessageIdKey, reactionCount: ReactionCountKey, reactionId: ReactionIdKey,
    sender: SenderKey, source: SourceKey
) : ChatSessionEvent("ChatReactionRemoved", channelUrl, messageId, reactionCount, reactionId, sender, source)

/**
 * Carries the new and the previous reaction ids instead of a single ReactionIdKey.
 */
class ReactionEditedEvent(
    channelUrl: ChannelUrlKey, messageId: MessageIdKey, newReactionId: NewReactionIdKey, prevReactionId: PrevReactionIdKey,
    sender: SenderKey, source: SourceKey
) : ChatSessionEvent("ChatReactionEdited", channelUrl, messageId, newReactionId, prevReactionId, sender, source)

/**
 * Uses HttpCodeKey and a selection key, and has no sender.
 */
class ReactionFailedEvent(
    channelUrl: ChannelUrlKey, httpCode: HttpCodeKey, errorMessage: ErrorMessageKey, messageId: MessageIdKey,
    reactionId: ReactionIdKey, selection: SelectionKey, source: SourceKey
) : ChatSessionEvent("ChatReactionFailed", channelUrl, httpCode, errorMessage, messageId, reactionId, selection, source)

/**
 * Sent with only the channel, the message and the sender.
 */
class ReactionLongPressEvent(channelUrl: ChannelUrlKey, messageId: MessageIdKey, sender: SenderKey) :
    ChatSessionEvent("ChatReactionLongPress", channelUrl, messageId, sender)

/**
 * Same keys as MessageLongPressEvent, minus the message id.
 */
class MessageCopiedEvent(
    channelUrl: ChannelUrlKey, channelType: ChannelTypeKey, memberCount: MemberCountKey, isAdmin: IsAdminKey,
    messageType: MessageTypeKey, otherUserId: OtherUserIdKey, sender: SenderKey
) : ChatSessionEvent("MessageCopied", channelUrl, channelType, memberCount, isAdmin, messageType, otherUserId, sender)
