package fonts;

import com.app.dream11.integration.EventTracker;
import com.app.dream11.model.NewEvents;

/**
 * Tracks the events of the signed-up user on the given trackers.
 */
public interface EventManager {
    void trackEvent(NewEvents event, EventTracker... trackers);
}
