/*
 * Invoking the action classifies the reported message as image, url, text or an empty label, then
 * sends a typed message-reported event with channel details read through the helper's getters and
 * the sender's id.
 */
package com.app.dream11.chat.helpers

import com.app.dream11.chat.interfaces.IMessage
import com.app.dream11.chat.models.FileMessage
import com.app.dream11.chat.models.TextMessage
import analytics.AdminFlag
import analytics.ChannelTypeProperty
import analytics.ChannelUrlProperty
import analytics.MemberCountProperty
import analytics.MessageReportedEvent
import analytics.MessageTypeProperty
import analytics.SenderIdProperty
import analytics.UserIdProperty

internal class MessageReportInitiatedEventAction(
  private val message: IMessage,
  private val helper: ChatEventHelper,
  private val isCurrentUserAdmin: Boolean
) : () -> Unit {
  override fun invoke() {
    track()
  }

  private fun track() {
    // File messages count as images. A text message with a link preview counts as url unless its
    // text is null or contains the mask, in which case it falls back to text. Any other message
    // kind gets an empty label.
    val messageType =
      if (message is FileMessage) {
        "image"
      } else if (message is TextMessage && message.linkPreview != null) {
        val text = message.message
        // Text containing the "****" mask is not reported as a url
        if (text != null && !text.contains("****")) {
          "url"
        } else if (message is TextMessage) {
          "text"
        } else ""
      } else if (message is TextMessage) {
        "text"
      } else ""
    helper.feature.trackEvent(
      MessageReportedEvent(
        ChannelUrlProperty(helper.getChannelUrl() ?: ""),
        ChannelTypeProperty(helper.getChannelType() ?: ""),
        MemberCountProperty(helper.getChannelMemberCount()?.toInt() ?: -1),
        AdminFlag(isCurrentUserAdmin),
        MessageTypeProperty(messageType),
        UserIdProperty(helper.getOtherUserId()?.toLong() ?: -1L),
        SenderIdProperty(message.senderId?.toLongOrNull() ?: -1L)
      )
    )
  }
}
