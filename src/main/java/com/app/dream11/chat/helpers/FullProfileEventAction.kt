/*
 * Invoking the action tracks a DmProfileInteracted event tagged with the source, after the helper
 * has added its common properties to it.
 */
package com.app.dream11.chat.helpers

import com.app.dream11.model.EventCategory
import com.app.dream11.model.NewEvents

internal class FullProfileEventAction(private val source: String, private val helper: ChatEventHelper) :
  () -> Unit {
  override fun invoke() {
    track()
  }

  private fun track() {
    val event = NewEvents("DmProfileInteracted", EventCategory.`$UNKNOWN`)
      .addProperty("source", source)
    helper.addCommonProperties(event)
    helper.feature.trackEvent(event)
  }
}
