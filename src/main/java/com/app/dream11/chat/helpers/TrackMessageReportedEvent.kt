/*
 * When invoked, classifies the reported message and sends one message-reported event through the
 * helper's tracker. The event carries the reason, channel url and type, the admin flag, the
 * message type, a fixed "report" action and the sender id.
 */
package com.app.dream11.chat.helpers

import com.app.dream11.chat.interfaces.IMessage
import com.app.dream11.chat.models.FileMessage
import com.app.dream11.chat.models.TextMessage
import fonts.ActionProperty
import fonts.ChannelTypeProperty
import fonts.ChannelUrlProperty
import fonts.MessageReportedEvent
import fonts.MessageTypeProperty
import o.IsAdminProperty
import fonts.ReasonProperty
import fonts.UserIdProperty
import kotlin.jvm.internal.Lambda

internal class TrackMessageReportedEvent(
  private val message: IMessage,
  private val helper: ChatEventHelper,
  private val isCurrentUserAdmin: Boolean,
  private val reason: String
) : Lambda<Unit>(0), Function0<Unit> {
  override operator fun invoke() {
    // The first match wins. A FileMessage is "image". A TextMessage with a preview whose text is
    // null, or masked like "hi ****", is "text". Any other type gives "".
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

    // The sender id must parse as a Long: "42" becomes 42, while a null or non-numeric id such as
    // "abc" becomes -1. A missing channel url or type is sent as an empty string.
    helper.feature.trackEvent(
      MessageReportedEvent(
        ReasonProperty(reason),
        ChannelUrlProperty(helper.getChannelUrl().orEmpty()),
        ChannelTypeProperty(helper.getChannelType().orEmpty()),
        IsAdminProperty(isCurrentUserAdmin),
        MessageTypeProperty(messageType),
        ActionProperty("report"),
        UserIdProperty(message.senderId?.toLongOrNull() ?: -1L)
      )
    )
  }
}
