/*
 * Builds a React Native UI event, named topEndEditing, that carries a view's text when editing
 * ends. The event is tied to a surface id and a view tag.
 */
package app;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.Event;

public class EndEditingEvent extends Event<EndEditingEvent> {
    private static final String EVENT_NAME = "topEndEditing";

    private String mText;

    public EndEditingEvent(int surfaceId, int viewTag, String text) {
        super(surfaceId, viewTag);
        mText = text;
    }

    @Override
    public String getEventName() {
        return EVENT_NAME;
    }

    @Override
    public boolean canCoalesce() {
        // No coalescing, so every end-of-editing event is delivered instead of being merged with a
        // newer one.
        return false;
    }

    @Override
    public WritableMap getEventData() {
        // The payload holds the view tag as target and the text, which may be null.
        WritableMap eventData = Arguments.createMap();
        eventData.putInt("target", getViewTag());
        eventData.putString("text", mText);
        return eventData;
    }
}
