package com.fentavio.storyly.storylypresenter

import com.fentavio.storyly.analytics.AnalyticsEvent

/**
 * Records the Closed event for the current item and story, then runs the close callback.
 */
class CloseAnalyticsAction(private val presenter: StoryGroupView) : () -> Unit {
    override fun invoke() {
        presenter.tracker.trackEvent(AnalyticsEvent.Closed, presenter.currentItem(), StoryGroupView.storyOf(presenter))
        presenter.closeCallback().invoke()
    }
}
