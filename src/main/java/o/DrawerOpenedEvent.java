package o;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.Event;

/**
 * Custom React Native event emitted by the Drawer view when the drawer is open.
 */
public class DrawerOpenedEvent extends Event<DrawerOpenedEvent> {

    public DrawerOpenedEvent(int surfaceId, int viewTag) {
        super(surfaceId, viewTag);
    }

    @Override
    public String getEventName() {
        // The open event carries no fields, so listeners always receive an empty map under this
        // name.
        return "topDrawerOpen";
    }

    @Override
    public WritableMap getEventData() {
        WritableMap event = Arguments.createMap();

        return event;
    }
}
