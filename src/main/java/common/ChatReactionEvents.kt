/*
 * Builds the two reaction-sheet events from typed properties: the channel and sender properties
 * come from the analytics package through aliases, while the message id and reaction key wrappers
 * here carry fixed keys.
 */
package common

import fonts.ChatSessionEvent
import fonts.EventProperty

// The reactions sheet's analytics events (ChatReactionViewAllPresenter), written from their calls like fonts/ChatSessionEvents.kt.
typealias ChannelUrlProperty = analytics.ChannelUrlProperty
typealias SenderIdProperty = analytics.SenderIdProperty

class MessageIdProperty(messageId: Long) : EventProperty("messageId", messageId)

class ReactionKeyProperty(reactionKey: String) : EventProperty("reactionKey", reactionKey)

class BottomSheetLoadedEvent(channelUrl: ChannelUrlProperty, messageId: MessageIdProperty, senderId: SenderIdProperty) :
    ChatSessionEvent("ReactionBottomSheetLoaded", channelUrl, messageId, senderId)

/**
 * The tab event passes the reaction key between the message id and the sender.
 */
class TabSelectedEvent(
    channelUrl: ChannelUrlProperty, messageId: MessageIdProperty, reactionKey: ReactionKeyProperty, senderId: SenderIdProperty
) : ChatSessionEvent("ReactionTabSelected", channelUrl, messageId, reactionKey, senderId)
