package app

import com.fentavio.storyly.Story
import com.fentavio.storyly.StoryGroup
import com.fentavio.storyly.analytics.AnalyticsEvent

/** The stories SDK's analytics: each event the stories report, with the group and story it is about, goes to [onEvent] (the view's listener). */
class StorylyTracker(private val onEvent: (AnalyticsEvent, StoryGroup?, Story?) -> Unit) {
    fun trackEvent(event: AnalyticsEvent, group: StoryGroup?, story: Story?) = onEvent(event, group, story)
}
