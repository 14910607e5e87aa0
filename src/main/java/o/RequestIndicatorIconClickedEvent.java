/*
 * Analytics event for a click on the request indicator icon, which turns its optional request
 * count and required source into a property map. getProperties builds a fresh HashMap on every
 * call. The map always holds eventName and source, and holds request_count only when a count was
 * given.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

public final class RequestIndicatorIconClickedEvent implements PropertiesEvent {
    private final RequestIndicatorRequestCount requestCount;
    private final SourceString source;

    public RequestIndicatorIconClickedEvent(RequestIndicatorRequestCount requestCount, SourceString source) {
        // Only source must be non-null. requestCount may be null, and a null count leaves
        // request_count out of the map.
        Intrinsics.checkNotNullParameter(source, "_source");
        this.requestCount = requestCount;
        this.source = source;
    }

    @Override
    public Map<String, Object> getProperties() {
        Map<String, Object> map = (Map) new HashMap();
        map.put("eventName", "RequestIndicatorIconClicked");
        RequestIndicatorRequestCount requestCount = this.requestCount;
        if (requestCount != null) {
            map.put("request_count", requestCount.getValue());
        }
        map.put("source", this.source.getValue());
        return map;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RequestIndicatorIconClickedEvent)) {
            return false;
        }
        RequestIndicatorIconClickedEvent other = (RequestIndicatorIconClickedEvent) obj;
        if (!Intrinsics.areEqual(this.requestCount, other.requestCount)) {
            return false;
        }
        return Intrinsics.areEqual(this.source, other.source);
    }

    @Override
    public int hashCode() {
        RequestIndicatorRequestCount requestCount = this.requestCount;
        // A null requestCount hashes as 0, which matches equals treating two null counts as equal.
        return ((requestCount == null ? 0 : requestCount.hashCode()) * 31) + this.source.hashCode();
    }

    @Override
    public String toString() {
        return "RequestIndicatorIconClicked(_request_count=" + this.requestCount + ", _source=" + this.source + ')';
    }
}
