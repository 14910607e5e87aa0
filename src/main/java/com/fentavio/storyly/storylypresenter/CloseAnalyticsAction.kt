package com.fentavio.storyly.storylypresenter

import com.fentavio.storyly.analytics.AnalyticsEvent

/**
 * Records the Closed event for the current group and story, then closes the stories.
 */
class CloseAnalyticsAction(private val presenter: StorylyPresenter) : () -> Unit {
    override fun invoke() {
        presenter.tracker.trackEvent(AnalyticsEvent.Closed, presenter.currentGroup(), presenter.currentStory())
        presenter.finish()
    }
}
