/*
 * Wraps one int count as a value: equality compares the ints and toString gives their decimal
 * text.
 */
package o;

/** The "request_count" value that o.RequestIndicatorIconClickedEvent sends. */
public final class RequestIndicatorRequestCount {
    private final int value;

    public RequestIndicatorRequestCount(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RequestIndicatorRequestCount)) {
            return false;
        }
        RequestIndicatorRequestCount other = (RequestIndicatorRequestCount) obj;
        return this.value == other.value;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the int unchanged, so a count of 7 hashes to 7, which
        // RequestIndicatorIconClickedEvent then multiplies by 31 before adding its source's hash.
        return Integer.hashCode(this.value);
    }

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
