/*
 * Holds one long id, returned by both value and getValue; equals compares the longs and toString
 * prints the decimal.
 */
package o;

/** The "messageId" value of o.ChatReactionAdded and o.ChatReactionRemovedEvent, written from their calls. */
public final class MessageIdProperty {
    private final long value;

    public MessageIdProperty(long value) {
        this.value = value;
    }

    public long value() {
        return this.value;
    }

    public long getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof MessageIdProperty && this.value == ((MessageIdProperty) other).value;
    }

    @Override
    public int hashCode() {
        // The high and low 32 bits are XORed, so ids 1 and 4294967296 share hash 1 but stay
        // unequal.
        return Long.hashCode(this.value);
    }

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
