/*
 * Immutable wrapper for an int error code. Equality and hash follow the int, and toString gives
 * its decimal digits.
 */
package o;

/** The "errorCode" value of o.GroupOpenFailedEvent, written from its call. */
public final class ErrorCodeProperty {
    private final int value;

    public ErrorCodeProperty(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        // The instanceof check also rejects null, so equals(null) returns false.
        return other instanceof ErrorCodeProperty && this.value == ((ErrorCodeProperty) other).value;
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
