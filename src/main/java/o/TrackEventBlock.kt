/*
 * Callable block that, on each invocation, builds a NewEvents from name and category, fills its
 * properties through the builder lambda, and sends it with a new EventDispatcher.
 */
package o

import com.app.dream11.model.EventCategory
import com.app.dream11.model.NewEvents
import fonts.EventDispatcher
import java.io.Serializable

class TrackEventBlock(
    private val name: String,
    private val category: EventCategory,
    private val properties: MutableMap<String, Serializable>.() -> Unit
) : () -> Unit {
    override fun invoke() {
        val dispatcher = EventDispatcher()
        val trackEvent = NewEvents(
            name, category
        )
        // A fresh map is made on each call, so properties from earlier invocations never carry
        // over.
        val map = HashMap<String, Serializable>()
        properties(map)
        map.forEach { (key, value) -> trackEvent.addProperty(key, value) }

        dispatcher.track(trackEvent)
    }
}
