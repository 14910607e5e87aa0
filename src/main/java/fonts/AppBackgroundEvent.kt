package fonts

import com.app.dream11.model.EventCategory
import com.app.dream11.model.NewEvents
import java.io.Serializable

/**
 * The app went to the background; the screen is given where known.
 */
class AppBackgroundEvent(metadata: EventMetadata, screen: String?) :
    NewEvents("AppBackground", EventCategory.`$UNKNOWN`) {
    init {
        metadata.values.forEach { (key, value) -> if (value is Serializable) addProperty(key, value) }
        if (screen != null) addProperty("screen", screen)
    }
}
