package o

import app.StorylyTracker
import com.fentavio.storyly.analytics.AnalyticsEvent

/** Sends an event of the stories with its snapshot's group to the listener, then runs [callback]. */
object EventSender {
    @JvmStatic
    fun send(listener: StorylyTracker?, analyticsEvent: AnalyticsEvent, snapshot: StyleHelper.Snapshot, callback: (() -> Unit)?) {
        listener?.trackEvent(analyticsEvent, snapshot.group, snapshot.group.stories.firstOrNull())
        callback?.invoke()
    }
}
