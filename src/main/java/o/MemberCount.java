/*
 * Wraps one int, returned unchanged by getCount, value and get; two instances are equal exactly
 * when their ints match.
 */
package o;

/** The "channel_member_count" value of o.GroupExitBlockConfirmedEvent and o.MediaSelectorOpenedEvent, written from their calls. */
public final class MemberCount {
    private final int value;

    public MemberCount(int value) {
        this.value = value;
    }

    public int getCount() {
        return this.value;
    }

    public int value() {
        return this.value;
    }

    public int get() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof MemberCount && this.value == ((MemberCount) other).value;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the int itself, so a count of 12 hashes to 12.
        return Integer.hashCode(this.value);
    }

    @Override
    public String toString() {
        // Prints just the number, e.g. 12 gives "12".
        return String.valueOf(this.value);
    }
}
