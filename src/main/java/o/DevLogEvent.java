/*
 * Immutable event value holding a message and a tag; getProperties flattens them into a new map
 * under the keys eventName, message and tag, and equals, hashCode and toString use only these two
 * fields.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

public final class DevLogEvent implements PropertiesEvent {
    private final DevLogMessage message;
    private final LogTagString tag;

    public DevLogEvent(DevLogMessage _message, LogTagString _tag) {
        // Null arguments are rejected here at construction, so getProperties, equals and hashCode
        // can dereference both fields without checks.
        Intrinsics.checkNotNullParameter(_message, "_message");
        Intrinsics.checkNotNullParameter(_tag, "_tag");
        this.message = _message;
        this.tag = _tag;
    }

    @Override
    public final Map<String, Object> getProperties() {
        Map<String, Object> map = new HashMap();
        map.put("eventName", "DevLogEvent");
        map.put("message", message.getValue());
        map.put("tag", tag.getValue());
        return map;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DevLogEvent)) {
            return false;
        }
        DevLogEvent x = (DevLogEvent) obj;
        if (!Intrinsics.areEqual(message, x.message)) {
            return false;
        }
        if (!Intrinsics.areEqual(tag, x.tag)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Combines the two field hashes as message * 31 + tag, using the same fields equals
        // compares, so equal events hash alike.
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
