/*
 * Wraps a long id so that it compares, hashes and prints as that bare number.
 */
package o;

/** The "otherUserId" value of o.BandClickedEvent (getId). */
public final class BandClickedOtherUserId {
    private final long value;

    public BandClickedOtherUserId(long value) {
        this.value = value;
    }

    public long getId() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        // The class is final, so instanceof matches only this exact type, and a null argument
        // fails it and gives false.
        return other instanceof BandClickedOtherUserId && this.value == ((BandClickedOtherUserId) other).value;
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
