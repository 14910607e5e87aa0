/*
 * Immutable int error code whose equals, hashCode and toString all derive from the single stored
 * value.
 */
package o;

/** The "errorCode" value of the ReactionBottomSheetTabLoadFailed event (o.ReactionBottomSheetTabLoadFailedEvent), written from the calls. */
public final class ErrorCodeValue {
    private final int value;

    public ErrorCodeValue(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ErrorCodeValue && this.value == ((ErrorCodeValue) other).value;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the int itself, so a code of 404 hashes to 404 and equal codes
        // always hash alike.
        return Integer.hashCode(this.value);
    }

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
