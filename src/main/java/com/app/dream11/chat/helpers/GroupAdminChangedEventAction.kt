/*
 * Invoking the action sends a typed group-admin-changed event with the channel URL (empty when
 * there is no channel), the other user's numeric id and the selection.
 */
package com.app.dream11.chat.helpers

import analytics.ChannelUrlProperty
import analytics.GroupAdminChangedEvent
import analytics.SelectionProperty
import analytics.UserIdProperty

internal class GroupAdminChangedEventAction(
  private val otherUserId: String,
  private val helper: ChatEventHelper,
  private val selection: String
) : () -> Unit {
  override fun invoke() {
    track()
  }

  private fun track() {
    // otherUserId must be a decimal number, because toLong throws NumberFormatException otherwise.
    helper.feature.trackEvent(
      GroupAdminChangedEvent(
        ChannelUrlProperty(helper.chatChannel?.channelUrl ?: ""),
        UserIdProperty(otherUserId.toLong()),
        SelectionProperty(selection)
      )
    )
  }
}
