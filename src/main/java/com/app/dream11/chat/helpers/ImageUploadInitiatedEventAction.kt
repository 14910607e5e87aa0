/*
 * Invoking the action reports an image upload through EventTracker, filling each channel field
 * from the helper's current channel and falling back to false, an empty string or -1 when the
 * channel or opponent is missing.
 */
package com.app.dream11.chat.helpers

import com.app.dream11.chat.interfaces.IOneToOneChatChannel
import analytics.EventTracker

internal class ImageUploadInitiatedEventAction(private val source: String, private val helper: ChatEventHelper) :
  () -> Unit {
  override fun invoke() {
    track()
  }

  private fun track() {
    var source = source
    // The one-to-one chat flow is reported as "DM"
    if (source.equals("ONE_TO_ONE_CHAT_FLOW_STATE", true)) {
      source = "DM"
    }
    val chatChannel = helper.chatChannel
    EventTracker.trackImageUpload(
      helper.feature,
      chatChannel?.isUserOperator ?: false,
      chatChannel?.channelUrl ?: "",
      chatChannel?.memberCount ?: -1,
      (chatChannel as? IOneToOneChatChannel)?.opponent?.userId?.toLongOrNull() ?: -1L,
      chatChannel?.channelType ?: "",
      source
    )
  }
}
