/*
 * Wraps one nullable string as an immutable value; equality, hash and text all come from that
 * string.
 */
package o;

import java.util.Objects;

/** The "previousReactionId" value of the ChatReactionEdited event (o.ChatReactionEditedEvent), written from the calls. */
public final class PreviousReactionId {
    private final String value;

    public PreviousReactionId(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        // Objects.equals treats two null values as equal instead of throwing.
        return other instanceof PreviousReactionId && Objects.equals(this.value, ((PreviousReactionId) other).value);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.value);
    }

    @Override
    public String toString() {
        // A null value prints as "null".
        return String.valueOf(this.value);
    }
}
