/*
 * Holds a primitive long read through getValue. Equal numbers make equal objects, and the hash
 * XORs the high 32 bits into the low, so 5 hashes to 5.
 */
package o;

/** The "senderId" value of the ReactionBottomSheetTabLoadFailed event (o.ReactionBottomSheetTabLoadFailedEvent), written from the calls. */
public final class SenderIdValue {
    private final long value;

    public SenderIdValue(long value) {
        this.value = value;
    }

    public long getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SenderIdValue && this.value == ((SenderIdValue) other).value;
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
