/*
 * Wraps one long so instances compare, hash and print by that number alone.
 */
package app;

/** The "timeBeforeRL" value of app.ContestInvitesSentEvent, written from its call. */
public final class TimeBeforeRL {
    private final long value;

    public TimeBeforeRL(long value) {
        this.value = value;
    }

    public long getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TimeBeforeRL && this.value == ((TimeBeforeRL) other).value;
    }

    @Override
    public int hashCode() {
        // Long.hashCode folds the high 32 bits into the low ones, so values beyond int range still
        // spread.
        return Long.hashCode(this.value);
    }

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
