/*
 * Holds one string, possibly null, as a value: equals and hashCode go through java.util.Objects,
 * so two null values are equal and a null hashes to 0, and toString returns the string itself.
 */
package o;

import java.util.Objects;

/** The "requestedEndTime" value of the "RandomStatsData" event (o.RandomStatsDataEvent). */
public final class RequestedEndTimeValue {
    private final String value;

    public RequestedEndTimeValue(String value) {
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
        if (!(obj instanceof RequestedEndTimeValue)) {
            return false;
        }
        RequestedEndTimeValue other = (RequestedEndTimeValue) obj;
        return Objects.equals(this.value, other.value);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.value);
    }

    @Override
    public String toString() {
        // String.valueOf prints null as "null".
        return String.valueOf(this.value);
    }
}
