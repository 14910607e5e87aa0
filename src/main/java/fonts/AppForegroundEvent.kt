package fonts

import com.app.dream11.model.EventCategory
import com.app.dream11.model.NewEvents
import java.io.Serializable

/**
 * The app came back to the foreground; the source and screen are given where known.
 */
class AppForegroundEvent(metadata: EventMetadata, source: String?, screen: String?) :
    NewEvents("AppForeground", EventCategory.`$UNKNOWN`) {
    init {
        metadata.values.forEach { (key, value) -> if (value is Serializable) addProperty(key, value) }
        if (source != null) addProperty("source", source)
        if (screen != null) addProperty("screen", screen)
    }
}
