package o;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

/**
 * Event payload named "DevLogEvent" that holds a message and a tag. Equality is by value over both
 * fields.
 */
public final class getScaleX implements PropertiesEvent {
    private final getContainer message;
    private final startToStart tag;

    public getScaleX(getContainer _message, startToStart _tag) {
        Intrinsics.checkNotNullParameter(_message, "_message");
        Intrinsics.checkNotNullParameter(_tag, "_tag");
        this.message = _message;
        this.tag = _tag;
    }

    /**
     * Builds a new map on every call. It holds the event name plus one entry per field.
     */
    @Override
    public final Map<String, Object> getProperties() {
        Map<String, Object> map = new HashMap();
        map.put("eventName", "DevLogEvent");
        map.put("message", message.Instrument());
        map.put("tag", tag.values());
        return map;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof getScaleX)) {
            return false;
        }
        getScaleX x = (getScaleX) obj;
        if (!Intrinsics.areEqual(message, x.message)) {
            return false;
        }
        if (!Intrinsics.areEqual(tag, x.tag)) {
            return false;
        }
        return true;
    }

    /**
     * Combines the same two fields that equals compares, so equal events always hash alike.
     */
    public final int hashCode() {
        return (message.hashCode() * 31) + tag.hashCode();
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("DevLogEvent(_message=");
        sb.append(message);
        sb.append(", _tag=");
        sb.append(tag);
        sb.append(')');
        return sb.toString();
    }
}
