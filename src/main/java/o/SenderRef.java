/*
 * Holds a primitive long read through getId. Equality compares the numbers. The hash folds the
 * high 32 bits into the low, so 1L<<32 gives 1.
 */
package o;

/** The "senderId" value of o.ChatReactionLongPressEvent and o.ChatReactionSelectedEvent, written from their calls. */
public final class SenderRef {
    private final long value;

    public SenderRef(long value) {
        this.value = value;
    }

    public long getId() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SenderRef && this.value == ((SenderRef) other).value;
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
