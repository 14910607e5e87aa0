package o;

import java.util.HashMap;
import java.util.Map;

public final class RequestCount implements AnalyticsEvent {
    private final RequestCountProperty requestCount;

    public RequestCount(RequestCountProperty requestCount) {
        getVisibleVirtualViews.InstrumentAction(requestCount, "_request_count");
        this.requestCount = requestCount;
    }

    @Override
    public Map<String, Object> toMap() {
        Map map = new HashMap();
        map.put("eventName", "RequestCount");
        map.put("request_count", this.requestCount.getValue());
        return map;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RequestCount)) {
            return false;
        }
        RequestCount requestCount2 = (RequestCount) obj;
        return getVisibleVirtualViews.$values(this.requestCount, requestCount2.requestCount);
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
