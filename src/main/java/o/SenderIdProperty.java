/*
 * Wraps a primitive long, so it is never null. Equality compares the numbers. The hash is
 * Long.hashCode, the high 32 bits XORed into the low, so 1L<<32 hashes to 1.
 */
package o;

/** The "senderId" value of o.ChatReactionAdded and o.ChatReactionRemovedEvent, written from their calls. */
public final class SenderIdProperty {
    private final long value;

    public SenderIdProperty(long value) {
        this.value = value;
    }

    public long value() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SenderIdProperty && this.value == ((SenderIdProperty) other).value;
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
