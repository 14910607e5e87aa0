/*
 * Analytics event holding one required RequestCount: toMap builds a new HashMap with the event
 * name "RequestCount" and the count's value under "request_count", while equals, hashCode and
 * toString all go through the wrapped count.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

public final class RequestCountEvent implements AnalyticsEvent {
    private final RequestCount requestCount;

    public RequestCountEvent(RequestCount requestCount) {
        // Rejecting null here keeps toMap and hashCode, which dereference the count unchecked,
        // from failing later.
        Intrinsics.checkNotNullParameter(requestCount, "_request_count");
        this.requestCount = requestCount;
    }

    @Override
    public Map<String, Object> toMap() {
        // Each call builds a fresh map, so a caller may modify it without touching the event.
        Map map = new HashMap();
        map.put("eventName", "RequestCount");
        map.put("request_count", this.requestCount.value());
        return map;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RequestCountEvent)) {
            return false;
        }
        RequestCountEvent requestCount2 = (RequestCountEvent) obj;
        return Intrinsics.areEqual(this.requestCount, requestCount2.requestCount);
    }

    @Override
    public int hashCode() {
        return this.requestCount.hashCode();
    }

    @Override
    public String toString() {
        return "RequestCount(_request_count=" + this.requestCount + ')';
    }
}
