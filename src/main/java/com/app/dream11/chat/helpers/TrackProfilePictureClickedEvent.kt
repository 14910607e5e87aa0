/*
 * When invoked, sends one ProfilePictureClicked event with the source, the viewed user id and a
 * timestamp read at call time.
 */
package com.app.dream11.chat.helpers

import com.app.dream11.model.EventCategory
import com.app.dream11.model.NewEvents
import fonts.TimeProvider
import kotlin.jvm.internal.Lambda

internal class TrackProfilePictureClickedEvent(
  private val source: String,
  private val userId: Int,
  private val helper: ChatEventHelper
) : Lambda<Unit>(0), Function0<Unit> {
  override operator fun invoke() {
    val propertiesEvent =
      NewEvents("ProfilePictureClicked", EventCategory.`$UNKNOWN`).addProperty("source", source)
        .addProperty("useridviewed", userId)
        .addProperty("timestamp", TimeProvider.now())
    // Common properties are added to this same event object before it is tracked, so they are
    // included in what is sent.
    helper.addCommonProperties(propertiesEvent)
    helper.feature.trackEvent(propertiesEvent)
  }
}
