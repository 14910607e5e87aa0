/*
 * Carries a required carousel result and an optional source. toMap flattens them into a name-value
 * map, and equals, hashCode and toString compare and print both fields, with a null source handled
 * apart.
 */
package app;
import kotlin.jvm.internal.Intrinsics;

import o.AnalyticsEvent;

import java.util.HashMap;
import java.util.Map;

public final class CarouselLoadedEvent implements AnalyticsEvent {
    private final CarouselResult _result;
    private final CarouselSource _source;

    public CarouselLoadedEvent(CarouselResult result, CarouselSource source) {
        // The result must not be null, because toMap and hashCode dereference it without a check.
        Intrinsics.checkNotNullParameter(result, "_result");
        this._result = result;
        this._source = source;
    }

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("eventName", "CarouselLoaded");
        map.put("result", this._result.getValue());
        CarouselSource source = this._source;
        // With no source, the key is left out of the map rather than stored as null.
        if (source != null) {
            map.put("source", source.getValue());
        }
        return map;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CarouselLoadedEvent)) {
            return false;
        }
        CarouselLoadedEvent other = (CarouselLoadedEvent) obj;
        if (Intrinsics.areEqual(this._result, other._result) && Intrinsics.areEqual(this._source, other._source)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the usual 31 multiplier. A null source adds 0, so two events with the same result
        // and no source hash alike.
        int hashCode = this._result.hashCode() * 31;
        CarouselSource source = this._source;
        return hashCode + (source == null ? 0 : source.hashCode());
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder("CarouselLoaded(_result=");
        stringBuilder.append(this._result);
        stringBuilder.append(", _source=");
        stringBuilder.append(this._source);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
