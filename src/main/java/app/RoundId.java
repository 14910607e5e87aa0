/*
 * Wraps one int round id as an immutable value: equal when the ints match, hashed as the int
 * itself, and printed as the bare number.
 */
package app;

/** The "roundId" value of app.ContestInvitesSentEvent, written from its call. */
public final class RoundId {
    private final int value;

    public RoundId(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Returns the same field as getValue; callers may use either.
     */
    public int value() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof RoundId && this.value == ((RoundId) other).value;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
