package o

import fonts.ChatSessionEvent
import fonts.EventProperty

// The reaction tab's load-failure event (ChatReactionListingPresenter), written from its call like fonts/ChatSessionEvents.kt.
class ChannelUrlParam(channelUrl: String) : EventProperty("channelUrl", channelUrl)
class ErrorCodeParam(errorCode: Int) : EventProperty("errorCode", errorCode)
class ErrorMessageParam(errorMessage: String?) : EventProperty("errorMessage", errorMessage ?: "")
class IsDmParam(isDm: Boolean) : EventProperty("isDM", isDm)
class MessageIdParam(messageId: Long) : EventProperty("messageId", messageId)
class ReactionKeyParam(reactionKey: String) : EventProperty("reactionKey", reactionKey)
class SenderIdParam(senderId: Long) : EventProperty("senderId", senderId)

class TabLoadFailedEvent(
    channelUrl: ChannelUrlParam, errorCode: ErrorCodeParam, errorMessage: ErrorMessageParam, isDm: IsDmParam,
    messageId: MessageIdParam, reactionKey: ReactionKeyParam, senderId: SenderIdParam
) : ChatSessionEvent("ReactionTabLoadFailed", channelUrl, errorCode, errorMessage, isDm, messageId, reactionKey, senderId)
