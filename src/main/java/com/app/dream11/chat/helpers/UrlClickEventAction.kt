/*
 * Invoking the action sends a typed url-clicked event that combines the clicked url, its source
 * and group flag with the helper's current channel details, each of which falls back to a default
 * when the channel is missing.
 */
package com.app.dream11.chat.helpers

import com.app.dream11.chat.interfaces.IOneToOneChatChannel
import analytics.AdminFlag
import analytics.ChannelTypeProperty
import analytics.ChannelUrlProperty
import analytics.IsGroupProperty
import analytics.IsInternalUrlProperty
import analytics.MemberCountProperty
import analytics.SourceProperty
import analytics.UrlClickedEvent
import analytics.UrlProperty
import analytics.UserIdProperty

internal class UrlClickEventAction(
  private val url: String,
  private val source: String,
  private val isGroup: Boolean,
  private val helper: ChatEventHelper
) : () -> Unit {
  override fun invoke() {
    track()
  }

  private fun track() {
    // Reading the channel once means every property comes from the same channel object.
    val chatChannel = helper.chatChannel
    // A url counts as internal when it contains the fixed site prefix anywhere, not only at its
    // start. The user id is -1 unless the channel is one-to-one with a numeric opponent id.
    helper.feature.trackEvent(
      UrlClickedEvent(
        ChannelUrlProperty(chatChannel?.channelUrl ?: ""),
        ChannelTypeProperty(chatChannel?.channelType ?: ""),
        MemberCountProperty(chatChannel?.memberCount ?: -1),
        AdminFlag(chatChannel?.isUserOperator ?: false),
        IsInternalUrlProperty(url.contains("https://www.company.example/")),
        IsGroupProperty(isGroup),
        UserIdProperty((chatChannel as? IOneToOneChatChannel)?.opponent?.userId?.toLongOrNull() ?: -1L),
        SourceProperty(source),
        UrlProperty(url)
      )
    )
  }
}
