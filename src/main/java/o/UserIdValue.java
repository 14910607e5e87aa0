/*
 * Immutable long wrapper that is equal, hashes and prints by its number alone.
 */
package o;

/** The "other_user_id" value of o.JumpToBottomClickedEvent and o.MediaAutoPlayTriggeredEvent, written from the calls. */
public final class UserIdValue {
    private final long value;

    public UserIdValue(long value) {
        this.value = value;
    }

    public long get() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        // instanceof is false for null, so equals(null) returns false without a separate check.
        return other instanceof UserIdValue && this.value == ((UserIdValue) other).value;
    }

    @Override
    public int hashCode() {
        // Long.hashCode folds the high and low 32 bits together.
        return Long.hashCode(this.value);
    }

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
