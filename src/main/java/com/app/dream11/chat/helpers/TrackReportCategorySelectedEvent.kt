/*
 * When invoked, classifies the reported message as in the message-reported tracker and sends one
 * report-category event with the reason, channel url and type, message type and sender id.
 */
package com.app.dream11.chat.helpers

import com.app.dream11.chat.interfaces.IMessage
import com.app.dream11.chat.models.FileMessage
import com.app.dream11.chat.models.TextMessage
import fonts.ChannelTypeProperty
import fonts.ChannelUrlProperty
import fonts.MessageTypeProperty
import fonts.ReasonProperty
import fonts.ReportCategoryEvent
import fonts.SenderIdProperty
import kotlin.jvm.internal.Lambda

internal class TrackReportCategorySelectedEvent(
  private val message: IMessage,
  private val helper: ChatEventHelper,
  private val reason: String
) : Lambda<Unit>(0), Function0<Unit> {
  override operator fun invoke() {
    // A FileMessage is "image". A TextMessage with a preview whose text is null or contains "****"
    // stays "text". Other types give "".
    val messageType = when {
      message is FileMessage -> "image"
      message is TextMessage && message.linkPreview != null -> {
        // A link preview counts as "url" only when the message text is present and not masked
        if (message.message?.contains("****") != false) {
          if (message is TextMessage) {
            "text"
          } else {
            ""
          }
        } else {
          "url"
        }
      }
      message is TextMessage -> "text"
      else -> ""
    }

    // Channel fields come from helper.chatChannel and are empty when it is null. The sender id is
    // sent as the raw string, or empty if null, and is not parsed to a number.
    helper.feature.trackEvent(
      ReportCategoryEvent(
        reasonProperty = ReasonProperty(reason),
        channelUrlProperty = ChannelUrlProperty(helper.chatChannel?.channelUrl.orEmpty()),
        channelTypeProperty = ChannelTypeProperty(helper.chatChannel?.channelType.orEmpty()),
        messageTypeProperty = MessageTypeProperty(messageType),
        senderIdProperty = SenderIdProperty(message.senderId ?: "")
      )
    )
  }
}
