/*
 * Represents a "PluggerInitialized" analytics event whose map carries only the event name. The
 * stored string takes part in equals, hashCode and toString but never reaches toMap, so events
 * with different strings produce identical maps.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

public final class PluggerInitializedEvent implements AnalyticsEvent {
    private final String noValue;

    public PluggerInitializedEvent(String str) {
        Intrinsics.checkNotNull(str, "_no_value");
        this.noValue = str;
    }

    /**
     * Bit 0 of the int selects the default. When it is set, the passed string is ignored and an
     * empty string is used, so the null from the no-argument constructor never reaches the null
     * check. For example, (null, 1) stores an empty string, while (s, 0) stores s.
     */
    public PluggerInitializedEvent(String str, int i) {
        this((i & 1) != 0 ? "" : str);
    }

    @Override // o.AnalyticsEvent
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("eventName", "PluggerInitialized");
        return map;
    }

    public PluggerInitializedEvent() {
        this(null, 1);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PluggerInitializedEvent)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.noValue, (Object) ((PluggerInitializedEvent) obj).noValue)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return (this.noValue.hashCode());
    }

    @Override
    public String toString() {
        return "PluggerInitialized(_no_value=" + this.noValue + ')';
    }
}
