/*
 * Passes the map to sendEventToDestinations only while the soft reference still holds a callback.
 * A null reference or a cleared referent sends nothing.
 */
package o

import com.dream.sports.events.IEventCallback
import java.lang.ref.SoftReference
import kotlinx.coroutines.CoroutineScope as ObservableBoolean
import o.Event as JobEvent

class DispatchEventLambda(
    private val eventCallback: SoftReference<IEventCallback>?,
    private val map: HashMap<String, JobEvent>,
) : suspend (ObservableBoolean) -> Unit {
    override suspend fun invoke(ob: ObservableBoolean) {
        eventCallback?.get()?.sendEventToDestinations(map)
    }
}
