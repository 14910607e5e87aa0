package fonts

// The report events of the chat window's messages (chat/helpers/Track*Event), written from their calls.
class ReasonProperty(reason: String) : EventProperty("ReportCategory", reason)
class ChannelUrlProperty(channelUrl: String) : EventProperty("channelUrl", channelUrl)
class ChannelTypeProperty(channelType: String) : EventProperty("channel_custom_type", channelType)
class MessageTypeProperty(messageType: String) : EventProperty("messageType", messageType)
class ActionProperty(action: String) : EventProperty("selection", action)
class UserIdProperty(userId: Long) : EventProperty("senderId", userId)
class SenderIdProperty(senderId: String) : EventProperty("senderId", senderId)

class MessageReportedEvent(
    reason: ReasonProperty, channelUrl: ChannelUrlProperty, channelType: ChannelTypeProperty, isAdmin: o.IsAdminProperty,
    messageType: MessageTypeProperty, action: ActionProperty, senderId: UserIdProperty
) : ChatSessionEvent("MessageReported", reason, channelUrl, channelType, isAdmin, messageType, action, senderId)

class ReportCategoryEvent(
    reasonProperty: ReasonProperty, channelUrlProperty: ChannelUrlProperty, channelTypeProperty: ChannelTypeProperty,
    messageTypeProperty: MessageTypeProperty, senderIdProperty: SenderIdProperty
) : ChatSessionEvent("ReportCategorySelected", reasonProperty, channelUrlProperty, channelTypeProperty, messageTypeProperty,
    senderIdProperty)
