/*
 * Invoking the action builds a guidelines-opened event tagged with the source, lets the helper add
 * its common properties, then tracks it through the helper's feature.
 */
package com.app.dream11.chat.helpers

import com.app.dream11.model.EventCategory
import com.app.dream11.model.NewEvents

internal class CommunityGuidelinesOpenedEventAction(
  private val source: String,
  private val helper: ChatEventHelper
) : () -> Unit {
  override fun invoke() {
    track()
  }

  private fun track() {
    val event = NewEvents("CommunityGuidelinesOpened", EventCategory.`$UNKNOWN`)
      .addProperty("source", source)
    helper.addCommonProperties(event)
    helper.feature.trackEvent(event)
  }
}
