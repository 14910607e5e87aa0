/*
 * Callback that records the Complete event for the current group and story, then finishes the
 * presenter.
 */
package com.fentavio.storyly.storylypresenter

import android.content.Context
import com.fentavio.storyly.analytics.AnalyticsEvent
import common.isTablet

class CompleteAnalyticsAction(
    private val presenter: StorylyPresenter,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        presenter.tracker.trackEvent(AnalyticsEvent.Complete, presenter.currentGroup(), presenter.currentStory())

        // On tablets only the event is recorded and the presenter stays open.
        if (!context.isTablet()) {
            presenter.finish()
        }
    }
}
