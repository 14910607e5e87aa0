/*
 * Hands the destination map to the callback's sendEventToDestinations. If the reference is null or
 * its referent was cleared by the collector, nothing is sent.
 */
package o

import com.dream.sports.events.IEventCallback
import java.lang.ref.SoftReference
import kotlinx.coroutines.CoroutineScope as ObservableBoolean
import o.Event as JobEvent

class DispatchDestinationsLambda(
    private val eventCallback: SoftReference<IEventCallback>?,
    private val map: HashMap<String, JobEvent>,
) : suspend (ObservableBoolean) -> Unit {
    override suspend fun invoke(ob: ObservableBoolean) {
        eventCallback?.get()?.sendEventToDestinations(map)
    }
}
