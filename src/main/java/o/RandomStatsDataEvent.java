/*
 * Analytics event that carries five wrapped values and flattens them into a map keyed by field
 * name and tagged with the event name. Two values are required. The other three are optional, and
 * when absent they are left out of the map rather than stored as null. Equality, hashing and the
 * text form cover all five values, with absent ones counting as null.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

public final class RandomStatsDataEvent implements AnalyticsEvent {
    private final DreamCoinsValue dreamCoins;
    private final ErrorMessageValue errorMessage;
    private final JsonValue json;
    private final RequestedEndTimeValue requestedEndTime;
    private final RequestedStartTimeValue requestedStartTime;

    public RandomStatsDataEvent(DreamCoinsValue dreamCoins, ErrorMessageValue errorMessage, JsonValue json, RequestedEndTimeValue requestedEndTime, RequestedStartTimeValue requestedStartTime) {
        // Only dreamCoins and json are checked here. The other three may be null, and every later
        // method guards them.
        Intrinsics.checkNotNullParameter(dreamCoins, "_dreamCoins");
        Intrinsics.checkNotNullParameter(json, "_json");
        this.dreamCoins = dreamCoins;
        this.errorMessage = errorMessage;
        this.json = json;
        this.requestedEndTime = requestedEndTime;
        this.requestedStartTime = requestedStartTime;
    }

    @Override
    public Map<String, Object> toMap() {
        Map map = new HashMap();
        map.put("eventName", "RandomStatsData");
        map.put("dreamCoins", this.dreamCoins.getValue());
        ErrorMessageValue error = this.errorMessage;
        if (error != null) {
            map.put("errorMessage", error.getValue());
        }
        // Unlike the other values, json is read through its value field rather than through a
        // getter.
        map.put("json", this.json.value);
        RequestedEndTimeValue endTime = this.requestedEndTime;
        if (endTime != null) {
            map.put("requestedEndTime", endTime.getValue());
        }
        RequestedStartTimeValue startTime = this.requestedStartTime;
        if (startTime != null) {
            map.put("requestedStartTime", startTime.getValue());
        }
        return map;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof RandomStatsDataEvent)) {
            return false;
        }
        RandomStatsDataEvent randomStatsDataEvent = (RandomStatsDataEvent)object;
        if (!Intrinsics.areEqual(this.dreamCoins, randomStatsDataEvent.dreamCoins)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.errorMessage, randomStatsDataEvent.errorMessage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.json, randomStatsDataEvent.json)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.requestedEndTime, randomStatsDataEvent.requestedEndTime)) {
            return false;
        }
        return Intrinsics.areEqual(this.requestedStartTime, randomStatsDataEvent.requestedStartTime);
    }

    public int hashCode() {
        int n = this.dreamCoins.hashCode();
        ErrorMessageValue error = this.errorMessage;
        // n2 starts at 0, so a missing start time adds nothing to the hash.
        int n2 = 0;
        int n3 = error == null ? 0 : error.hashCode();
        int n4 = this.json.hashCode();
        RequestedEndTimeValue endTime = this.requestedEndTime;
        int n5 = endTime == null ? 0 : endTime.hashCode();
        RequestedStartTimeValue startTime = this.requestedStartTime;
        if (startTime != null) {
            n2 = startTime.hashCode();
        }
        // This is a 31-multiplier fold in field order. With all three optional values null, it
        // reduces to ((n * 31 * 31 + n4) * 31) * 31, where n4 is the json hash.
        return ((((n * 31 + n3) * 31 + n4) * 31 + n5) * 31) + n2;
    }

    public String toString() {
        // Labels use the underscore-prefixed parameter names, and absent optional values print as
        // null.
        return "RandomStatsData(_dreamCoins=" + this.dreamCoins + ", _errorMessage=" + this.errorMessage + ", _json=" + this.json + ", _requestedEndTime=" + this.requestedEndTime + ", _requestedStartTime=" + this.requestedStartTime + ')';
    }
}
