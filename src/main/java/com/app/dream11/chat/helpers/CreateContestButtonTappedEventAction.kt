/*
 * Invoking the action tracks a create-contest tap with its source and the current channel URL,
 * adding the admin flag only when it is known.
 */
package com.app.dream11.chat.helpers

import com.app.dream11.model.EventCategory
import com.app.dream11.model.NewEvents

internal class CreateContestButtonTappedEventAction(
  private val source: String,
  private val helper: ChatEventHelper,
  private val isAdmin: Boolean?
) : () -> Unit {
  override fun invoke() {
    track()
  }

  private fun track() {
    val event = NewEvents("Create a Contest Button Tapped", EventCategory.`$UNKNOWN`)
      .addProperty("source", source)
      .addProperty("channelUrl", helper.chatChannel?.channelUrl)
    // A null isAdmin leaves the property out entirely rather than sending false.
    if (isAdmin != null) {
      event.addProperty("isAdmin", isAdmin)
    }
    helper.feature.trackEvent(event)
  }
}
