/*
 * Invoking the action reads the current channel's details with fallbacks, then reports either a
 * mute or an unmute from the chat window through EventTracker.
 */
package com.app.dream11.chat.helpers

import com.app.dream11.chat.interfaces.IOneToOneChatChannel
import analytics.EventTracker

internal class MuteEventAction(private val pushEnabled: Boolean, private val helper: ChatEventHelper) :
  () -> Unit {
  override fun invoke() {
    track()
  }

  private fun track() {
    val chatChannel = helper.chatChannel
    val isOperator = chatChannel?.isUserOperator ?: false
    val channelUrl = chatChannel?.channelUrl ?: ""
    val memberCount = chatChannel?.memberCount ?: -1
    val channelType = chatChannel?.channelType ?: ""
    // Unlike the other fields, the opponent id stays null when the channel is not one-to-one or
    // the id is not numeric.
    val userId = (chatChannel as? IOneToOneChatChannel)?.opponent?.userId?.toLongOrNull()
    // A true pushEnabled sends the mute event and a false one sends the unmute event, both with
    // the same arguments.
    if (pushEnabled)
      EventTracker.trackMute(
        helper.feature,
        channelType,
        memberCount,
        channelUrl,
        isOperator,
        "chat_window",
        userId
      )
    else
      EventTracker.trackUnmute(
        helper.feature,
        channelType,
        memberCount,
        channelUrl,
        isOperator,
        "chat_window",
        userId
      )
  }
}
