/*
 * Analytics event whose map carries only its event name. The noValue string takes part only in
 * equals, hashCode and toString.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

public final class PluggerExperimentRefreshed implements AnalyticsEvent {
    private final String noValue;

    public PluggerExperimentRefreshed(String inputBuffer, int n) {
        // If bit 0 of n is set, the empty string replaces inputBuffer, so the no-argument
        // constructor (null, 1) ends with "" and never with null.
        this((n & 1) != 0 ? "" : inputBuffer);
    }

    @Override // o.AnalyticsEvent
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("eventName", "PluggerExperimentRefreshed");
        return map;
    }

    public PluggerExperimentRefreshed() {
        this(null, 1);
    }

    @Override
    public String toString() {
        return "PluggerExperimentRefreshed(_no_value=" + this.noValue + ')';
    }

    @Override
    public int hashCode() {
        return this.noValue.hashCode();
    }

    @Override
    public boolean equals(Object object) {
        if (this != object) {
            if (!(object instanceof PluggerExperimentRefreshed)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object)this.noValue, (Object)((PluggerExperimentRefreshed)object).noValue)) {
                return false;
            }
        }
        return true;
    }

    public PluggerExperimentRefreshed(String inputBuffer) {
        // Null is rejected here, which lets hashCode call noValue.hashCode without a null check.
        Intrinsics.checkNotNull(inputBuffer, "_no_value");
        this.noValue = inputBuffer;
    }
}
