/*
 * Reports a view's new content size as a React Native event under the name topContentSizeChange.
 * getEventData nests width and height in a contentSize map beside the view tag as target.
 */
package o;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.Event;

public class ContentSizeChangeEvent extends Event<ContentSizeChangeEvent> {
    private float width;
    private float height;

    public ContentSizeChangeEvent(int viewTag, int rootTag, float width, float height) {
        super(viewTag, rootTag);
        this.width = width;
        this.height = height;
    }

    @Override // com.facebook.react.uimanager.events.Event
    public WritableMap getEventData() {
        WritableMap event = Arguments.createMap();
        WritableMap contentSize = Arguments.createMap();
        // The float fields widen to double because WritableMap stores numbers with putDouble.
        contentSize.putDouble("width", this.width);
        contentSize.putDouble("height", this.height);
        event.putMap("contentSize", contentSize);
        event.putInt("target", getViewTag());
        return event;
    }

    @Override
    public String getEventName() {
        return "topContentSizeChange";
    }
}
