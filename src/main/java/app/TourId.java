/*
 * Wraps one int, readable through getValue or value alike, so instances compare, hash and print by
 * that number alone.
 */
package app;

/** The "tourId" value of app.ContestInvitesSentEvent, written from its call. */
public final class TourId {
    private final int value;

    public TourId(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    public int value() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TourId && this.value == ((TourId) other).value;
    }

    @Override
    public int hashCode() {
        // Returns the int itself, so id 42 hashes to 42.
        return Integer.hashCode(this.value);
    }

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
