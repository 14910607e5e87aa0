/*
 * Analytics event RandomStatsDataSwitch carrying one required availability wrapper. getProperties
 * emits the event name and the unwrapped value, and equals, hashCode and toString all derive from
 * that single field.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

public final class RandomStatsDataSwitchEvent implements PropertiesEvent {
    private final RandomStatsDataSwitchIsAvailable isAvailable;

    public RandomStatsDataSwitchEvent(RandomStatsDataSwitchIsAvailable isAvailable) {
        // Null is rejected here, so hashCode and getProperties can call methods on the field
        // without checks.
        Intrinsics.checkNotNullParameter(isAvailable, "_isAvailable");
        this.isAvailable = isAvailable;
    }

    @Override
    public final Map<String, Object> getProperties() {
        Map<String, Object> map = new HashMap<>();
        map.put("eventName", "RandomStatsDataSwitch");
        map.put("isAvailable", this.isAvailable.getValue());
        return map;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            // Identity matches at once; otherwise only another RandomStatsDataSwitchEvent with an
            // equal wrapper counts as equal.
            return (obj instanceof RandomStatsDataSwitchEvent) && Intrinsics.areEqual(this.isAvailable, ((RandomStatsDataSwitchEvent) obj).isAvailable);
        }
        return true;
    }

    public final int hashCode() {
        return this.isAvailable.hashCode();
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("RandomStatsDataSwitch(_isAvailable=");
        sb.append(this.isAvailable);
        sb.append(')');
        return sb.toString();
    }
}
