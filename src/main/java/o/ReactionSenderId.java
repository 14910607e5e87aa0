/*
 * Wraps one long: equality compares the raw values, hashCode uses Long.hashCode, so for example -1
 * hashes to 0 since its two halves cancel, and toString gives the decimal text.
 */
package o;

/** The "senderId" value of the ChatReactionEdited event (o.ChatReactionEditedEvent), written from the calls. */
public final class ReactionSenderId {
    private final long value;

    public ReactionSenderId(long value) {
        this.value = value;
    }

    public long getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ReactionSenderId && this.value == ((ReactionSenderId) other).value;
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
