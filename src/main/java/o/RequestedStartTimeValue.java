/*
 * Wraps one possibly null string, read through getValue; two instances are equal exactly when
 * Objects.equals holds for their strings, which includes both being null.
 */
package o;

import java.util.Objects;

/** The "requestedStartTime" value of the "RandomStatsData" event (o.RandomStatsDataEvent). */
public final class RequestedStartTimeValue {
    private final String value;

    public RequestedStartTimeValue(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RequestedStartTimeValue)) {
            return false;
        }
        RequestedStartTimeValue other = (RequestedStartTimeValue) obj;
        return Objects.equals(this.value, other.value);
    }

    @Override
    public int hashCode() {
        // Objects.hashCode gives 0 for null and otherwise the string's own hash, so equal values
        // hash alike.
        return Objects.hashCode(this.value);
    }

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
