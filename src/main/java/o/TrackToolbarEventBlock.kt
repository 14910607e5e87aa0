/*
 * Callable block that, each time it runs, builds a NewEvents from name and category, fills
 * properties from a fresh map via the builder lambda, and passes it to the supplied
 * AppStateManager.
 */
package o

import com.app.dream11.model.EventCategory
import java.io.Serializable

class TrackToolbarEventBlock(
    private val thisTrackEvent: AppStateManager,
    private val name: String,
    private val category: EventCategory,
    private val properties: MutableMap<String, Serializable>.() -> Unit
) : () -> Unit {
    override fun invoke() {
        val trackEvent = com.app.dream11.model.NewEvents(
            name, category
        )
        val map = HashMap<String, Serializable>()
        properties(map)
        map.forEach { (key, value) -> trackEvent.addProperty(key, value) }

        thisTrackEvent.trackEvent(trackEvent)
    }
}
