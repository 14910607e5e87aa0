/*
 * Handles a dismiss. It computes a snapshot from the story's group list and selected position,
 * sends a Dismissed analytics event with it, and then runs the dismiss callback.
 */
package com.fentavio.storyly.storylypresenter

import com.fentavio.storyly.analytics.AnalyticsEvent
import o.EventSender
import o.StyleHelper

internal class DismissHandler(private val story: StoryView) : () -> Unit {
    override fun invoke() {
        // When no snapshot is computed, neither the event nor the dismiss callback runs.
        StyleHelper.computeOf(
            story.storyGroupList(),
            story.selectedPosition()
        )?.also {
            EventSender.send(
                listener = story.eventListener(),
                analyticsEvent = AnalyticsEvent.Dismissed,
                snapshot = it,
                callback = it.callback
            )
            story.dismissCallback().invoke()
        }
    }
}
