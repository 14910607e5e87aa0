/*
 * Wraps one long so instances compare, hash and print by that number alone.
 */
package app;

/** The "timeSpent" value of app.PhonebookSyncComplete, written from its call. */
public final class TimeSpent {
    private final long value;

    public TimeSpent(long value) {
        this.value = value;
    }

    public long getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        // Compares the raw numbers; another type or null gives false.
        return other instanceof TimeSpent && this.value == ((TimeSpent) other).value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.value);
    }

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
