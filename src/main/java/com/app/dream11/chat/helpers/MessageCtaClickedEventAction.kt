/*
 * Invoking the action maps the connection status and the flow to analytics labels, then reports a
 * chat bottom-bar CTA click through EventTracker with the helper's current channel details.
 */
package com.app.dream11.chat.helpers

import com.app.dream11.chat.interfaces.IOneToOneChatChannel
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
import analytics.EventTracker

internal class MessageCtaClickedEventAction(
  private val connectionStatus: MyConnectionStatus?,
  private val flow: String,
  private val helper: ChatEventHelper
) : () -> Unit {
  override fun invoke() {
    track()
  }

  private fun track() {
    val userConnections =
      when (connectionStatus) {
        MyConnectionStatus.NOT_CONNECTED -> "none"
        MyConnectionStatus.FOLLOWING -> "one_way_following"
        MyConnectionStatus.FOLLOW -> "one_way_follower"
        MyConnectionStatus.BOTH -> "friends"
        MyConnectionStatus.BLOCKED_BY -> "blocked"
        else -> ""
      }
    // Only the exact flows profile and startdm get their own CTA name, and any other flow, such as
    // startDM, falls back to chat_bottom_bar. The same name is sent as both the CTA name and the
    // action.
    val ctaName =
      if (flow == "profile") "profile_chat_bottom_bar"
      else if (flow == "startdm") "startdm_chat_bottom_bar" else "chat_bottom_bar"
    val chatChannel = helper.chatChannel
    EventTracker.trackCta(
      helper.feature,
      ctaName,
      "",
      // The opponent's id is only sent for one-to-one channels
      if (chatChannel != null && !chatChannel.isGroupChannel) {
        (chatChannel as? IOneToOneChatChannel)?.opponent?.userId?.toLongOrNull() ?: -1L
      } else -1L,
      chatChannel?.memberCount,
      chatChannel?.channelUrl,
      chatChannel?.isUserOperator,
      "",
      chatType = flow,
      userConnections = userConnections,
      action = ctaName,
      sectionName = "",
      channelType = chatChannel?.channelType
    )
  }
}
