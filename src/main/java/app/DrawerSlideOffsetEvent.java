/*
 * React Native view event that carries a drawer's slide offset to JavaScript under the name
 * topDrawerSlide.
 */
package app;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.Event;

public class DrawerSlideOffsetEvent extends Event<DrawerSlideOffsetEvent> {
    private final float offset;

    public DrawerSlideOffsetEvent(int viewId, int screens, float offset) {
        super(viewId, screens);
        this.offset = offset;
    }

    public float getOffset() {
        return offset;
    }

    @Override
    public WritableMap getEventData() {
        WritableMap event = Arguments.createMap();
        // The float offset is widened to double because WritableMap has no float setter.
        event.putDouble("offset", getOffset());
        return event;
    }

    @Override
    public String getEventName() {
        return "topDrawerSlide";
    }
}
