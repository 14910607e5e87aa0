/*
 * Holds one long exposed through getId; equals compares the longs, and the hash is Long.hashCode
 * of it.
 */
package o;

/** The "messageId" value of o.ChatReactionLongPressEvent and o.ChatReactionSelectedEvent, written from their calls. */
public final class MessageRef {
    private final long value;

    public MessageRef(long value) {
        this.value = value;
    }

    public long getId() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof MessageRef && this.value == ((MessageRef) other).value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.value);
    }

    @Override
    public String toString() {
        // Prints the bare decimal, e.g. 7 gives "7".
        return String.valueOf(this.value);
    }
}
