/*
 * React Native event for one view, keyed by surface id and view tag, named "topShow". Each call to
 * getEventData returns a new empty map.
 */
package o;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.Event;

public class ShowEvent extends Event<ShowEvent> {
    public ShowEvent(int surfaceId, int viewTag) {
        super(surfaceId, viewTag);
    }

    @Override // com.facebook.react.uimanager.events.Event
    public WritableMap getEventData() {
        return Arguments.createMap();
    }

    @Override // com.facebook.react.uimanager.events.Event
    public String getEventName() {
        return "topShow";
    }
}
