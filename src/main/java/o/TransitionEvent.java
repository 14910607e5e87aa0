/*
 * React Native UI event that carries a caller-chosen event name and payload map, addressed by the
 * surface ID and view tag passed to the Event base class.
 */
package o;

import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.Event;

public class TransitionEvent extends Event<TransitionEvent>
{
    private final WritableMap eventData;
    private final String eventName;
    
    /**
     * eventData is stored by reference and returned unchanged by getEventData.
     */
    public TransitionEvent(final String eventName, final WritableMap eventData, final int surfaceId, final int viewTag) {
        super(surfaceId, viewTag);
        this.eventName = eventName;
        this.eventData = eventData;
    }
    
    @Override
    public String getEventName() {
        return this.eventName;
    }
    
    @Override
    public WritableMap getEventData() {
        return this.eventData;
    }
}
