/*
 * Analytics event that carries one required CodepushBoolean. toMap emits the fixed event name and
 * the wrapper's value, while equals, hashCode and toString work on the wrapper itself.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import java.util.HashMap;
import java.util.Map;

public final class CodepushSuccessEvent implements AnalyticsEvent {
    private final CodepushBoolean isSuccessful;

    public CodepushSuccessEvent(CodepushBoolean _isSuccessful) {
        // Rejects a null argument up front, which lets toMap and hashCode dereference the field
        // without checks.
        Intrinsics.checkNotNullParameter(_isSuccessful, "_isSuccessful");
        this.isSuccessful = _isSuccessful;
    }

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap();
        map.put("eventName", "DrsCodepushRecievedSuccess");
        // The map stores the raw value of CodepushBoolean, not the wrapper itself.
        map.put("isSuccessful", this.isSuccessful.getValue());
        return map;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CodepushSuccessEvent)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isSuccessful, ((CodepushSuccessEvent) other).isSuccessful)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Safe to call without a null check because the constructor refuses null.
        return this.isSuccessful.hashCode();
    }

    @Override
    public String toString() {
        // The label uses the event name rather than the class name. The result reads
        // "DrsCodepushRecievedSuccess(_isSuccessful=<wrapper>)".
        StringBuilder append = new StringBuilder().append("DrsCodepushRecievedSuccess(").append("_isSuccessful");
        return new StringBuilder().append(append.append("=").append(this.isSuccessful).toString()).append(')').toString();
    }
}
