/*
 * Wraps one long as a value: two instances are equal when their longs are, and the hash comes from
 * Long.hashCode, which folds the high 32 bits into the low ones, so 1 hashes to 1.
 */
package o;

/** The "messageId" value of the ChatReactionEdited event (o.ChatReactionEditedEvent), written from the calls. */
public final class ReactionMessageId {
    private final long value;

    public ReactionMessageId(long value) {
        this.value = value;
    }

    public long getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ReactionMessageId && this.value == ((ReactionMessageId) other).value;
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
