/*
 * Gives each field of the reaction tab's load-failure event its own EventProperty subclass with a
 * fixed key, and TabLoadFailedEvent takes all seven typed properties and hands them to
 * ChatSessionEvent in a fixed order under the name "ReactionTabLoadFailed". The isDm flag goes out
 * under the key "isDM".
 */
package o

import fonts.ChatSessionEvent
import fonts.EventProperty

// The reaction tab's load-failure event (ChatReactionListingPresenter), written from its call like fonts/ChatSessionEvents.kt;
// o.MessageSendingFailedData reads the first three through their own getters.
class ChannelUrlParam(channelUrl: String) : EventProperty("channelUrl", channelUrl) {
    fun getChannelUrl() = value
}
class ErrorCodeParam(errorCode: Int) : EventProperty("errorCode", errorCode) {
    fun getErrorCode() = value
}
/**
 * A null message is sent as an empty string, so this property is never built with null.
 */
class ErrorMessageParam(errorMessage: String?) : EventProperty("errorMessage", errorMessage ?: "") {
    fun getErrorMessage() = value
}
class IsDmParam(isDm: Boolean) : EventProperty("isDM", isDm)
class MessageIdParam(messageId: Long) : EventProperty("messageId", messageId)
class ReactionKeyParam(reactionKey: String) : EventProperty("reactionKey", reactionKey)
class SenderIdParam(senderId: Long) : EventProperty("senderId", senderId)

class TabLoadFailedEvent(
    channelUrl: ChannelUrlParam, errorCode: ErrorCodeParam, errorMessage: ErrorMessageParam, isDm: IsDmParam,
    messageId: MessageIdParam, reactionKey: ReactionKeyParam, senderId: SenderIdParam
) : ChatSessionEvent("ReactionTabLoadFailed", channelUrl, errorCode, errorMessage, isDm, messageId, reactionKey, senderId)
