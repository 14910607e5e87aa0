package fonts

import com.app.dream11.integration.EventTracker
import com.app.dream11.model.NewEvents
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Publishes the app's events, with their context and the trackers they go to, to whoever
 * listens (the events framework).
 */
class EventPublisher(private val metadata: Map<String, Any>) {
    private val published: PublishSubject<Published> = PublishSubject.create()

    fun getMetadata(): Map<String, Any> = metadata

    fun publish(event: NewEvents, context: Map<String, Any>, trackers: List<EventTracker>) {
        published.onNext(Published(event, context, trackers))
    }

    fun publish(event: NewEvents, context: Map<String, Any>, tracker: EventTracker) {
        publish(event, context, listOf(tracker))
    }

    fun events(): Observable<Published> = published

    class Published(val event: NewEvents, val context: Map<String, Any>, val trackers: List<EventTracker>)
}
