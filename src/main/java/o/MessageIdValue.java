/*
 * Holds one long read through getValue; instances are equal only when their longs match.
 */
package o;

/** The "messageId" value of the ReactionBottomSheetTabLoadFailed event (o.ReactionBottomSheetTabLoadFailedEvent), written from the calls. */
public final class MessageIdValue {
    private final long value;

    public MessageIdValue(long value) {
        this.value = value;
    }

    public long getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof MessageIdValue && this.value == ((MessageIdValue) other).value;
    }

    @Override
    public int hashCode() {
        // Folds the long's two 32-bit halves into the int hash.
        return Long.hashCode(this.value);
    }

    @Override
    public String toString() {
        // Prints just the number, e.g. 42 gives "42".
        return String.valueOf(this.value);
    }
}
