/*
 * React Native event named topFocus for one view on a surface; coalescing is disabled so each
 * focus event is dispatched separately, and its payload carries only the view tag under target.
 */
package o;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.Event;

public class FocusEvent extends Event<FocusEvent> {
    public FocusEvent(int surfaceId, int viewTag) {
        super(surfaceId, viewTag);
    }

    @Override
    public String getEventName() {
        return "topFocus";
    }

    @Override
    public boolean canCoalesce() {
        return false;
    }

    @Override
    public WritableMap getEventData() {
        WritableMap map = Arguments.createMap();
        map.putInt("target", getViewTag());
        return map;
    }
}
