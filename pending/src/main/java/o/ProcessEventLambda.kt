/*
 * Runs between the mediator's mutex calls. An in-house destination is dispatched at once as an
 * InHouseEvent. Every other destination gets its own copy of the event in a map, keyed by its
 * name. The map is then handed to DispatchDestinationsLambda through
 * getDefaultComponent.Instrument.
 */
package o

import com.dream.sports.events.IEventCallback
import com.dream.sports.events.filters.EventDestinations
import com.dream.sports.pluggermodule.PluggerLog
import java.lang.ref.SoftReference

// Routes one event to each of its destinations without filtering.
class ProcessEventLambda(
    private val jobEvent: JobEvent,
    private val owner: EventsMediator,
    private val eventCallback: SoftReference<IEventCallback>?,
) : suspend (ObservableBoolean) -> Unit {
    override suspend fun invoke(ob: ObservableBoolean) {
        PluggerLog.log("EventsMediator", "processWithoutFiltering $jobEvent")
        val mutex = EventsMediator.getMutex(owner)
        mutex.values(null)
        try {
            val map = HashMap<String, JobEvent>()
            val list = jobEvent.destinations
            if (list != null) {
                // A repeated destination calls trackDestination again, and for non-in-house ones
                // the copy overwrites the same key. Example: [IN_HOUSE, D] gives one in-house
                // dispatch and the map {D.name: copy}.
                for (destinations in list) {
                    EventsMediator.trackDestination(owner, jobEvent)
                    if (destinations == EventDestinations.IN_HOUSE) {
                        val row = InHouseEvent(true, jobEvent)
                        EventsMediator.dispatchInHouse(owner, row)
                    }
                    if (destinations != EventDestinations.IN_HOUSE) {
                        map[destinations.name] = jobEvent.copy()
                    }
                }
            }
            // Reached even when destinations is null, and then the map passed on is empty.
            getDefaultComponent.Instrument(ob, ObservableList.`$values`(), null, DispatchDestinationsLambda(eventCallback, map), 2)
        } finally {
            mutex.`$values`(null)
        }
    }
}
